/*
 * Builds a point transfer and sends it to the repository's transfer call. setParamsHaveMessage
 * calls setParams and then overwrites the message, so both setters leave every field set.
 * buildUseCaseObservable sends the fields as they stand, with no checks here. A setter must
 * therefore run first, or every field except the message goes out null.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

public class TransferLogic extends BasePointBusinessLogic {

    /**
     * Every value, including the scores and amount, is kept and sent as a String, with no parsing
     * or range check in this class.
     */
    private String mTransferScore;
    private String mTransferNumber;
    private String mTransferUserName;
    private String mPassword;
    private String mScoreAmount;
    private String mPickupWay;
    private String mReceiver;
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mBuyerNote;
    /**
     * Starts as "", so a plain setParams call sends an empty message rather than null. setParams
     * resets it to "", so a message from an earlier setParamsHaveMessage call on the same instance
     * is not sent again.
     */
    private String mMessage = "";

    public TransferLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository pointBusinessDataRepository) {
        super(threadExecutor, postExecutionThread, pointBusinessDataRepository);
    }

    public void setParams(String transferScore
            , String transferNumber
            , String transferUserName
            , String password
            , String scoreAmount
            , String pickupWay
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote){
        this.mTransferScore = transferScore;
        this.mTransferNumber = transferNumber;
        this.mTransferUserName = transferUserName;
        this.mPassword = password;
        this.mScoreAmount = scoreAmount;
        this.mPickupWay = pickupWay;
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        this.mBuyerNote = buyerNote;
        this.mMessage = "";
    }

    public void setParamsHaveMessage(String transferScore
            , String transferNumber
            , String transferUserName
            , String password
            , String scoreAmount
            , String pickupWay
            , String receiver
            , String receiverPhone
            , String receiverAddress
            , String buyerNote
            , String message){

        // setParams must run before the assignment below because it resets mMessage to "". If the
        // two were swapped, the caller's message would be replaced by "".
        setParams(transferScore, transferNumber, transferUserName, password, scoreAmount
                , pickupWay, receiver, receiverPhone, receiverAddress, buyerNote);

        mMessage = message;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No validation happens here: null or empty values reach the repository unchanged, so any
        // error surfaces from the repository's Observable.
        return mDataRepository.transfer(mTransferScore, mTransferNumber, mTransferUserName, mPassword, mScoreAmount
                , mPickupWay, mReceiver, mReceiverPhone, mReceiverAddress, mBuyerNote, mMessage);
    }
}
