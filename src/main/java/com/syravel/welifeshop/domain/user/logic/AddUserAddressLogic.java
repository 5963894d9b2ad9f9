/*
 * Adds a delivery contact address. Callers store the seven fields with setParams, then
 * buildUseCaseObservable validates them. It either returns an error observable carrying a Chinese
 * message or hands all seven strings to the repository's addUserAddress. The reason for a failure
 * travels through the field mErrorMessage, so verifyParams must run before the error is built.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 添加用户地址的 Case
 */
public class AddUserAddressLogic extends BaseUserLogic {

    private String mAddress;  //联系人地址
    private String mContactName;  //联系人姓名
    private String mTelephone;   //  手机号码
    private String mIsDefault;  // 是否为默认
    private String mProvinceID;  //省
    private String mCityID;  //市
    private String mAreaID; //区域

    /**
     * Written only when a check fails, so after a successful run it still holds whatever an
     * earlier failed run left there.
     */
    private String mErrorMessage;

    public AddUserAddressLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * 设置参数
     *
     * @param mAddress     联系人地址
     * @param mContactName 联系人姓名
     * @param mTelephone   手机号码
     * @param mIsDefault   是否为默认
     * @param mProvinceID  省
     * @param mCityID      市
     * @param mAreaID      区域
     */
    public void setParams(String mAddress, String mContactName, String mTelephone, String mIsDefault, String mProvinceID, String mCityID, String mAreaID) {
        this.mAddress = mAddress;
        this.mContactName = mContactName;
        this.mTelephone = mTelephone;
        this.mIsDefault = mIsDefault;
        this.mProvinceID = mProvinceID;
        this.mCityID = mCityID;
        this.mAreaID = mAreaID;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Validation happens when the observable is built, so bad input arrives as an onError with
        // IllegalArgumentException instead of being thrown to the caller.
        if (!verifyParams())
            return Observable.error(new IllegalArgumentException(mErrorMessage));

        return mUserDataRepository.addUserAddress(mAddress, mContactName, mTelephone, mIsDefault, mProvinceID, mCityID, mAreaID);
    }

    /**
     * 验证参数
     *
     * @return 值都不为空返回true ，否则返回false
     */
    private boolean verifyParams() {

        // Checks run in a fixed order and stop at the first failure, and mIsDefault is not checked
        // at all. A 10-character phone such as 1380013800 fails at the telephone step. A province,
        // city or area ID of "0" counts as not chosen.
        if (mAddress == null || mAddress.isEmpty()) {
            mErrorMessage = "联系人地址不能为空";
            return false;
        }

        if (mContactName == null || mContactName.isEmpty()) {
            mErrorMessage = "联系人信息不能为空";
            return false;
        }

        if (mTelephone == null || mTelephone.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }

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
