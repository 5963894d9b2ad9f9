/*
 * Validates the address fields stored by setParams, then forwards all eight to the repository's
 * setUserAddress when the observable is built. If a check fails, an error observable carrying the
 * message recorded by verifyParams is returned and the repository is not called.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 添加/编辑通讯地址
 */
public class SetUserAddressLogic extends BaseUserLogic {

    private String mId;
    private String mContact_person;
    private String mContact_tel;
    private String mAddress;
    private String mIsDefault;
    private String mProvinceID;
    private String mCityID;
    private String mAreaID;
    private String mErrorMessage;

    public SetUserAddressLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    public void setParams(String id, String contact_person, String contact_tel, String address, String isDefault, String provinceID, String cityID, String areaID) {
        mId = id;
        mContact_person = contact_person;
        mContact_tel = contact_tel;
        mAddress = address;
        mIsDefault = isDefault;
        mProvinceID = provinceID;
        mCityID = cityID;
        mAreaID = areaID;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!verifyParams()) return Observable.error(new IllegalArgumentException(mErrorMessage));

        return mUserDataRepository.setUserAddress(mId, mContact_person, mContact_tel, mAddress, mIsDefault, mProvinceID, mCityID, mAreaID);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: address, contact person, a phone
     * of exactly 11 characters, then the province, city and area ids. Each id fails when it is
     * null or equals "0". mId and mIsDefault are never checked. For example, a complete form with
     * cityID "0" passes the first four checks and fails on the city.
     */
    private boolean verifyParams() {
        if (mAddress == null || mAddress.isEmpty()) {
            mErrorMessage = "联系人地址不能为空";
            return false;
        }

        if (mContact_person == null || mContact_person.isEmpty()) {
            mErrorMessage = "联系人信息不能为空";
            return false;
        }

        if (mContact_tel == null || mContact_tel.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        // All three region checks write the same message, so the subscriber cannot tell which of
        // the three ids was unset.
        if (mProvinceID == null || mProvinceID.equals("0")) {
            mErrorMessage = "请选择省市区";
            return false;
        }

        if (mCityID == null || mCityID.equals("0")) {
            mErrorMessage = "请选择省市区";
            return false;
        }

        if (mAreaID == null || mAreaID.equals("0")) {
            mErrorMessage = "请选择省市区";
            return false;
        }

        return true;
    }
}
