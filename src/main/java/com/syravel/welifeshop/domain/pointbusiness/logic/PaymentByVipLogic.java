/*
 * Builds a VIP point payment request and sends it to the repository's paymentByVip call. Each of
 * the four setters fills every field at once. Each fixes the multiple and the pickup way from its
 * own name rather than taking them as arguments. buildUseCaseObservable then checks the
 * phone/number and password and either returns an error Observable or the repository's Observable.
 * A setter has to run before buildUseCaseObservable: without one, mPhoneOrNumber is still null and
 * the result is the phone/number error.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

public class PaymentByVipLogic extends BasePointBusinessLogic{

    /**
     * Shared state for buildUseCaseObservable, overwritten in full by whichever setter ran last,
     * so no value from an earlier call on the same instance is left behind.
     */
    private int mScore;
    private String mPhoneOrNumber;
    private String mPassword;
    /**
     * mMultiple and mPickupWay never come from the caller: the setters store "3" or "2" for the
     * multiple and "1" or "2" for the pickup way, as their names state.
     */
    private String mMultiple;
    private String mPickupWay;
    private String mReceiver;
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mBuyerNote;
    private String mRealName;

    /**
     * Written only by verifyParams when a check fails, and read straight after to build the
     * IllegalArgumentException, so an older message is always replaced before use.
     */
    private String mErrorMessage;

    public PaymentByVipLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             PointBusinessDataRepository pointBusinessDataRepository) {
        super(threadExecutor, postExecutionThread, pointBusinessDataRepository);
    }

    /**
     * Stores multiple "3" and pickup way "1"; the other arguments are kept as given, with no
     * trimming or null checks at this point.
     */
    public void setParamsBy3MultipleAndFaceToFaceTrade(int score
            , String phoneOrNumber
            , String password
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = "3";
        this.mPickupWay = "1";
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
    }

    /**
     * Same as the method above except the pickup way is "2".
     */
    public void setParamsBy3MultipleAndExpress(int score
            , String phoneOrNumber
            , String password
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = "3";
        this.mPickupWay = "2";
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
    }

    public void setParamsBy2MultipleAndFaceToFaceTrade(int score
            , String phoneOrNumber
            , String password
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = "2";
        this.mPickupWay = "1";
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
    }

    public void setParamsBy2MultipleAndExpress(int score
            , String phoneOrNumber
            , String password
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String realName){
        this.mScore = score;
        this.mPhoneOrNumber = phoneOrNumber;
        this.mPassword = password;
        this.mMultiple = "2";
        this.mPickupWay = "2";
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mRealName = realName;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // A failed check does not throw here: the returned Observable only delivers onError with
        // the message, and the repository is never called.
        if(!verifyParams()){
            return Observable.error(new IllegalArgumentException(mErrorMessage));
        }

        // mScore is sent without any range check in this class, unlike in SubmitOrderLogic, where
        // it must be above zero.
        return mDataRepository.paymentByVip(mScore, mPhoneOrNumber, mPassword, mMultiple, mPickupWay,
                mReceiver, mReceiverPhone, mReceiverAddress, mBuyerNote, mRealName);
    }

    private boolean verifyParams(){

        // Checks stop at the first failure, so with both the phone/number and the password empty
        // only the phone/number message is reported.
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
