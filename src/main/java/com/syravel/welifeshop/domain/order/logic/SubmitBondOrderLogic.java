/*
 * Submits a buy-now order paid with a password and signed: setParams stores the caller's values,
 * fills in fixed pay type, action, empty cart info and source app, and computes mSignMsg right
 * away from a subset of them. buildUseCaseObservable then passes everything, the signature
 * included, to submitBondOrder with no validation step, so empty values reach the repository as
 * given.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 *  提交订单业务操作的逻辑处理
 *
 */
public class SubmitBondOrderLogic extends BaseOrderLogic {

    private String mOrderAmount;
    private String mReceiver;
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mPayType;
    private String mAction;
    private String mGoodsId;
    private int mGoodsQuantity;
    private String mCartInfo;
    private String mMerchantNo; //商户号
    private String mNote;       //留言
    private String mTag;

    /**
     * Used twice: once as an input to the signature and once as a plain argument to
     * submitBondOrder.
     */
    private String mPassword;
    private String mSourceApp;//来源App
    private String mReqTime;//时间戳
    private String mSignMsg;//签名
    public SubmitBondOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param orderAmount     @订单金额
     * @param receiver        联系人
     * @param receiverPhone   联系人电话号码
     * @param receiverAddress 地址
     * @param paypwd          支付密码
     * @param GoodsID         商品ID
     * @param goodsQuantity   商品数量
     * @param MerchantNo       商户号
     * @param note         留言
     * @param reqTime         时间戳
     */
    public void setParams(String orderAmount,
                          String receiver,
                          String receiverPhone,
                          String receiverAddress,
                          String paypwd,
                          String GoodsID,
                          String goodsQuantity,
                          String MerchantNo,
                          String note,
                          String reqTime,String tag) {
        this.mOrderAmount = orderAmount;
        this.mReceiver = receiver;
        this.mReceiverPhone = receiverPhone;
        this.mReceiverAddress = receiverAddress;
        // Pay type, action and source app are fixed strings rather than caller input, so this
        // class always submits in buy-now mode with empty cart info.
        this.mPayType="6";
        this.mAction="buyNow";

        this.mPassword=paypwd;
        this.mGoodsId=GoodsID;
        // Integer.valueOf parses the quantity text, so a non-numeric or null value throws
        // NumberFormatException here and the later fields are not updated by this call; "3"
        // becomes 3 and is turned back into "3" at submit time.
        this.mGoodsQuantity=Integer.valueOf(goodsQuantity);
        this.mCartInfo="";//购物车参数

        this.mMerchantNo= MerchantNo;  //商户号
        this.mNote=note;                 //留言

        this.mSourceApp="2";  //来源App
        this.mReqTime=reqTime;  //时间戳
         this.mTag=tag;
        // The signature covers goods id, cart info, phone, password, amount, source app and
        // request time, in that order; receiver, address, merchant number, note and tag are not
        // part of it.
        this.mSignMsg= createSignMsg(mGoodsId, mCartInfo, mReceiverPhone, mPassword, mOrderAmount, mSourceApp, reqTime);
    }
    /**
     * 加签
     *
     */
    public String createSignMsg(String goodsId,
                                String cartinfo,
                                String phone,
                                String paypwd,
                                String orderAmount,
                                String sourceApp,
                                String reqTime) {
        // Delegates entirely to EncryptionModeTool, with the arguments in the same order they were
        // received.
        return  EncryptionModeTool.toCreateOrderEncryption(goodsId, cartinfo, phone, paypwd, orderAmount, sourceApp, reqTime);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.submitBondOrder(mOrderAmount, mReceiver, mReceiverPhone, mReceiverAddress, mPayType, mAction,
                 mPassword, mGoodsId, "" + mGoodsQuantity, mCartInfo, mMerchantNo,
                mNote, mSourceApp, mReqTime,  mSignMsg,mTag);
    }
}
