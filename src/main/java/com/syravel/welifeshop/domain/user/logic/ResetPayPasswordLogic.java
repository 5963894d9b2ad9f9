/*
 * setParams stores a phone number and mSms_code, and buildUseCaseObservable forwards them to the
 * repository's resetPayPassword. Neither value is checked, so skipping setParams sends nulls to
 * the repository.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 重置支付密码
 */
public class ResetPayPasswordLogic extends BaseUserLogic {

    /**
     * These fields are public, so they can also be assigned directly instead of through setParams.
     */
    public String mTelphone;
    public String mSms_code;

    public ResetPayPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    public void setParams(String telphone, String sms_code) {
        mTelphone = telphone;
        mSms_code = sms_code;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mUserDataRepository.resetPayPassword(mTelphone, mSms_code);
    }
}
