/*
 * Use case that submits a channel registration. setParams stores six fields, and building the
 * Observable validates them with checkParams. If validation passes, the fields go to the
 * repository's register call in the same order. If it fails, the result is an error Observable
 * carrying the message of the first failed check.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class RegisterLogic extends BaseChannelLogic {

    private String mContactPerson;
    private String mContactPhone;
    private String mServiceAddress;
    private String mNote;
    private String mLevel;
    private String mAreaId;
    /**
     * Written only by checkParams when a check fails, and read only right after it returns false.
     */
    private String mErrorMessage;

    public RegisterLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    public void setParams(String contactPerson, String contactPhone, String serviceAddress, String note,
                          String level, String areaId) {
        mContactPerson = contactPerson;
        mContactPhone = contactPhone;
        mServiceAddress = serviceAddress;
        mNote = note;
        mLevel = level;
        mAreaId = areaId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Because mErrorMessage is read only after a false result, it always holds the message of
        // the check that just failed. On any failure, register is not called.
        if (!checkParams())
            return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));
        return mDataRepository.register(mContactPerson, mContactPhone, mServiceAddress, mNote, mLevel, mAreaId);
    }

    /**
     * Checks run in a fixed order and the first failure wins: contact person, address, note, area
     * ID, phone, then level. For example, an empty note together with a 10-digit phone reports
     * only the note message.
     */
    private boolean checkParams() {
        if (isEmpty(mContactPerson)) {
            mErrorMessage = "联系人信息不能为空";
            return false;
        }
        if (isEmpty(mServiceAddress)) {
            mErrorMessage = "联系人地址不能为空";
            return false;
        }
        if (isEmpty(mNote)) {
            mErrorMessage = "备注信息不能为空";
            return false;
        }
        if (isEmpty(mAreaId)) {
            mErrorMessage = "注册区域ID不能为空";
            return false;
        }
        // The phone is checked only by length. Any 11-character string passes, while null, "" and
        // "1380013800" (10 characters) fail.
        if (mContactPhone == null || mContactPhone.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }
        // 检查申请等级是否为有效级别
        List<String> legalList = Arrays.asList("1", "2", "3", "4");
        // Matching uses exact string equality, so "01" and "5" fail. A null level also fails,
        // because the list holds no null.
        if (!legalList.contains(mLevel)) {
            mErrorMessage = "注册申请级别错误";
            return false;
        }
        return true;
    }

    private boolean isEmpty(String object) {
        return object == null || object.isEmpty();
    }
}
