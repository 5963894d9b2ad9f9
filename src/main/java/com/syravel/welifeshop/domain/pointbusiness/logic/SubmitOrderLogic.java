/*
 * Builds an order submission and sends it to the repository's submitOrder call. setParams stores
 * nine values, and buildUseCaseObservable first runs verifyParams. On a failed check it returns an
 * error Observable; otherwise it returns the repository's Observable. setParams must come first:
 * until then mScore is 0, which fails the first check.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

public class SubmitOrderLogic extends BasePointBusinessLogic {

    private int mScore;
    private String mPhoneOrNumber;
    /**
     * Kept apart from mPhoneOrNumber. Only mPhoneOrNumber is checked; mPhone, the trade user name,
     * message and the three account fields go to the repository as given, even when null.
     */
    private String mPhone;
    private String mPassword;
    private String mTradeUserName;
    private String mMessage;
    private String mAccountName;
    private String mAccountBank;
    private String mAccountCardNum;

    private String mErrorMessage;

    public SubmitOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository pointBusinessDataRepository) {
        super(threadExecutor, postExecutionThread, pointBusinessDataRepository);
    }

    public void setParams(int score
            , String phoneOrNumber
            , String phone
            , String password
            , String tradeUserName
            , String message
            , String accountName
            , String accountBank
            , String accountCardNum) {
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPhone = phone;
        this.mPassword = password;
        this.mTradeUserName = tradeUserName;
        this.mMessage = message;
        this.mAccountName = accountName;
        this.mAccountBank = accountBank;
        this.mAccountCardNum = accountCardNum;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A failed check returns an Observable that only emits onError with the stored message, so
        // submitOrder is not called.
        if (!verifyParams()) {
            return Observable.error(new IllegalArgumentException(mErrorMessage));
        }

        return mDataRepository.submitOrder(mScore, mPhoneOrNumber, mPhone, mPassword, mTradeUserName
                , mMessage, mAccountName, mAccountBank, mAccountCardNum);
    }

    /**
     * The score must be positive, so 0 or -5 fail before anything else is checked. The
     * phone/number check rejects null and an empty string, as does the password check.
     */
    private boolean verifyParams() {

        // The score is tested first, so a score of 0 with an empty password reports the score
        // message and not the password one.
        if(mScore <= 0){
            mErrorMessage = "积分不符";
            return false;
        }

        if (mPhoneOrNumber == null || mPhoneOrNumber.isEmpty()) {
            mErrorMessage = "对方手机号或者会员编号不能为空";
            return false;
        }

        if (mPassword == null || mPassword.isEmpty()) {
            mErrorMessage = "支付密码不能为空";
            return false;
        }

        return true;
    }
}
