/*
 * Validates order input before handing it to CommonDataRepository.submitOrder. setParams stores
 * nine values, and buildUseCaseObservable then runs verifyParams. Depending on the result, it
 * either forwards all nine fields or returns an Observable that fails with an
 * IllegalArgumentException carrying the recorded message. Because the check happens at build time,
 * bad input shows up as an error emission rather than as a thrown exception.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 提交订单Logic
 */

public class SubmitOrderLogic extends BaseCommonLogic {

    private int mScore;
    private String mPhoneOrNumber;
    private String mPhone;
    private String mPassword;
    private String mTradeUserName;
    private String mMessage;
    private String mAccountName;
    private String mAccountBank;
    private String mAccountCardNum;
    /**
     * Written only by verifyParams when a check fails, and read only to build the error; it keeps
     * the last message across builds.
     */
    private String mErrorMessage;

    public SubmitOrderLogic(
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository
            commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    public void setParams(int score, String phoneOrNumber, String phone, String password, String
            tradeUserName, String message, String accountName, String accountBank, String accountCardNum) {
        mScore = score;
        mPhoneOrNumber = phoneOrNumber;
        mPhone = phone;
        mPassword = password;
        mTradeUserName = tradeUserName;
        mMessage = message;
        mAccountName = accountName;
        mAccountBank = accountBank;
        mAccountCardNum = accountCardNum;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        if (verifyParams()) {
            return mCommonDataRepository.submitOrder
                    (mScore, mPhoneOrNumber, mPhone, mPassword, mTradeUserName, mMessage, mAccountName, mAccountBank, mAccountCardNum);
        }
        return Observable.error(new IllegalArgumentException(mErrorMessage));
    }

    /**
     * Checks run in order and stop at the first failure, so with score 0 and an empty phone only
     * the score message is recorded. Only mScore, mPhoneOrNumber, mPhone and mPassword are
     * checked, and the other five fields may be null or empty.
     */
    private boolean verifyParams() {
        if (mScore <= 0) {
            mErrorMessage = "积分不符";
            return false;
        }
        // Null and an empty string are rejected here, as for phone and password.
        if (mPhoneOrNumber == null || mPhoneOrNumber.isEmpty()) {
            mErrorMessage = "对方手机号或者会员编号不能为空";
            return false;
        }
        if (mPhone == null || mPhone.isEmpty()) {
            mErrorMessage = "手机号不能为空";
            return false;
        }
        if (mPassword == null || mPassword.isEmpty()) {
            mErrorMessage = "支付密码不能为空";
            return false;
        }
        return true;
    }
}
