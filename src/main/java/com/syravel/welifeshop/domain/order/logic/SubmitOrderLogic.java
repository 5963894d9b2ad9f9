/*
 * Collects the fields of an order submission through several setters, validates them, signs them
 * and hands them to the order repository as one Observable. Callers pick the order mode with
 * setShoppingCartParams or setNowBuyParams, which set mAction. They then supply the common fields
 * through setParamsM, and optionally setParamsO and setConsignee, all before
 * buildUseCaseObservable runs. That method calls checkParams first, which turns the first broken
 * rule into an error Observable. Only on success does it compute mSignMsg and call submitOrder.
 */
package com.syravel.welifeshop.domain.order.logic;

import android.text.TextUtils;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * 描述：提交订单
 */
public class SubmitOrderLogic extends BaseOrderLogic {
    //------------------------------SubmitOrderLogic 的请求参数
    private String mOrderAmount;
    private String mReceiver;
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mPayType;
    private String mAction;
    private String mPassword;
    private String mGoodsId;
    private int mGoodsQuantity;
    private String mCartInfo;
    private String mMerchantNo;
    private String mNote;
    private String mSourceApp;
    private String mReqTime;
    private String mSignMsg;
    private String mTag;

    /**
     * Holds the message of the first rule checkParams finds broken; it is set only on failure and
     * read only by buildUseCaseObservable to build the error.
     */
    private String mErrorMessage;

    /**
     * These two values are what checkParams switches on and what is sent as the action; any other
     * mAction, including null when neither mode setter ran, fails validation.
     */
    private final String kActionCart = "addCart";
    private final String kActionBuyNow = "buyNow";
    private String mConsignee;

    public SubmitOrderLogic(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * Whichever mode setter is called last decides mAction; the other mode's fields keep whatever
     * values they already had.
     */
    public void setShoppingCartParams(String cartInfo) {
        mAction = kActionCart;
        mCartInfo = cartInfo;
    }

    public void setNowBuyParams(String goodsId, int goodsQuantity, String tag) {
        mAction = kActionBuyNow;
        mGoodsId = goodsId;
        mGoodsQuantity = goodsQuantity;
        mTag = tag;
    }

    public void setConsignee(String consignee) {
        this.mConsignee = consignee;
    }

    /**
     * Besides storing the fields, fixes the source to "2" and stamps mReqTime with the current
     * time, so the request time is when this setter ran, not when the Observable is built.
     */
    public void setParamsM(String orderAmount, String receiver,
                           String receiverPhone, String receiverAddress,
                           String password, String payType) {
        mOrderAmount = orderAmount;
        mReceiver = receiver;
        mReceiverPhone = receiverPhone;
        mReceiverAddress = receiverAddress;
        mPassword = password;
        mPayType = payType;

        mSourceApp = "2";
        mReqTime = DateTool.getCurrentTime();
    }

    public void setParamsO(String merchantNo, String note) {
        mMerchantNo = merchantNo;
        mNote = note;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!checkParams()) {
            return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));
        }
        // The signature is computed only after validation, from the final field values; mGoodsId
        // or mCartInfo may still be null here, since only the one matching mAction is required.
        mSignMsg = EncryptionModeTool.toCreateOrderEncryption(mGoodsId, mCartInfo, mReceiverPhone, mPassword,
                mOrderAmount, mSourceApp, mReqTime);
        // The quantity is sent as text by concatenation, e.g. 3 becomes "3", and a quantity never
        // set sends "0".
        return mDataRepository.submitOrder(mOrderAmount, mReceiver, mReceiverPhone,
                mReceiverAddress, mPayType, mAction, mPassword, mGoodsId,
                "" + mGoodsQuantity, mCartInfo, mMerchantNo, mNote, mSourceApp,
                mReqTime, mSignMsg, mTag, mPayType, mConsignee);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is reported.
     * A consignee of exactly "YES" skips every check, e.g. an empty amount then passes.
     */
    private boolean checkParams() {
        if (!TextUtils.isEmpty(mConsignee) && mConsignee.equals("YES")) {
            return true;
        }
        if (ArgumentChecker.isEmpty(mOrderAmount)) {
            mErrorMessage = "订单金额不能为空";
            return false;
        }
        if (ArgumentChecker.isEmpty(mReceiver)) {
            mErrorMessage = "联系人信息不能为空";
            return false;
        }
        if (ArgumentChecker.isEmpty(mReceiverAddress)) {
            mErrorMessage = "联系人地址不能为空";
            return false;
        }
        if (ArgumentChecker.isEmpty(mPassword)) {
            mErrorMessage = "密码不能为空";
            return false;
        }
        if (ArgumentChecker.isEmpty(mReceiverPhone)) {
            mErrorMessage = "电话号码错误";
            return false;
        }
        // Only the fields of the chosen mode are checked: buy-now needs a goods id and a positive
        // quantity, cart mode needs cart info.
        if (kActionBuyNow.equals(mAction)) {
            if (ArgumentChecker.isEmpty(mGoodsId)) {
                mErrorMessage = "商品ID不能为空";
                return false;
            }
            // Zero or negative quantities are rejected, e.g. setNowBuyParams("g1", 0, tag) fails
            // with the invalid-quantity message.
            if (mGoodsQuantity <= 0) {
                mErrorMessage = "商品数量无效";
                return false;
            }
        } else if (kActionCart.equals(mAction)) {
            if (ArgumentChecker.isEmpty(mCartInfo)) {
                mErrorMessage = "购物车信息不能为空";
                return false;
            }
        } else {
            mErrorMessage = "Action异常";
            return false;
        }
        return true;
    }
}
