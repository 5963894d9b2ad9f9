/*
 * Builds a point payment request and sends it to the repository's payment call, with an optional
 * barter id and note. setParams or setParamsByBarter stores every field. The multiple and pickup
 * way come from the caller here, not fixed as in PaymentByVipLogic. buildUseCaseObservable checks
 * the phone/number and password first and only then calls the repository. The last setter called
 * decides what is sent, so the barter values go out only after setParamsByBarter.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

public class PaymentLogic extends BasePointBusinessLogic {

    private int mScore;
    private String mPhoneOrNumber;
    private String mPassword;
    private String mMultiple;
    private String mPickupWay;
    private String mReceiver;
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mBuyerNote;
    private String mRealName;
    /**
     * Null unless setParamsByBarter was the latest setter; they are passed to the repository even
     * when null, so one repository method serves both kinds of payment.
     */
    private String mBarterId;
    private String mBarterNote;

    private String mErrorMessage;

    public PaymentLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository pointBusinessDataRepository) {
        super(threadExecutor, postExecutionThread, pointBusinessDataRepository);
    }

    /**
     * Clears mBarterId and mBarterNote, so barter values from an earlier setParamsByBarter call
     * are not sent.
     */
    public void setParams(int score
            , String phoneOrNumber
            , String password
            , String multiple
            , String pickupWay
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = multiple;
        this.mPickupWay = pickupWay;
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
        this.mBarterId = null;
        this.mBarterNote = null;
    }

    /**
     * Writes the same ten fields as setParams plus the barter id and note, which are stored as
     * given, including null.
     */
    public void setParamsByBarter(int score
            , String phoneOrNumber
            , String password
            , String multiple
            , String pickupWay
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName
            , String barterId
            , String barterNote
    ){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = multiple;
        this.mPickupWay = pickupWay;
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
        this.mBarterId = barterId;
        this.mBarterNote = barterNote;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // On failure the repository is not called; subscribers get onError with an
        // IllegalArgumentException holding mErrorMessage.
        if(!verifyParams()){
            return Observable.error(new IllegalArgumentException(mErrorMessage));
        }

        return mDataRepository.payment(mScore, mPhoneOrNumber, mPassword, mMultiple, mPickupWay,
                mReceiver, mReceiverPhone, mReceiverAddress, mBuyerNote, mRealName, mBarterId, mBarterNote);
    }

    private boolean verifyParams(){

        // The phone/number is checked before the password, so when both are missing only the first
        // message is reported.
        if(mPhoneOrNumber == null || mPhoneOrNumber.isEmpty()){
            mErrorMessage = "对方手机号或者会员编号不能为空";
            return false;
        }

        if(mPassword == null || mPassword.isEmpty()){
            mErrorMessage = "支付密码不能为空";
            return false;
        }

        return true;
    }
}
