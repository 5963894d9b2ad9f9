/*
 * Submits an order in one of two modes, cart or buy-now, chosen by whichever of
 * setShoppingCartParams or setNowBuyParams ran last. setParamsM supplies amount, receiver and pay
 * type, setParamsO supplies merchant number and note, and buildUseCaseObservable runs checkParams
 * before passing all twelve values to otherpaySubmitOrder. All settings live in instance fields,
 * so values from an earlier mode stay set when the other mode is chosen and are still sent.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 *  提交订单业务操作的逻辑处理
 *
 */
public class OtherpaySubmitOrderLogic extends BaseOrderLogic {

    private String mOrderAmount;  //订单金额
    private String mReceiver;     //收货人
    private String mReceiverPhone;
    private String mReceiverAddress;
    private String mPayType;      //支付类型
    /**
     * Null until one of the two mode setters runs; checkParams rejects any other value, so
     * building with neither setter called fails.
     */
    private String mAction;       //两个值，购物车addCart，立即购买buyNow
    private String mGoodsId;      //商品ID
    /**
     * Sent as a decimal string; in cart mode it keeps its default 0 unless buy-now was set
     * earlier, so the request then carries "0".
     */
    private int mGoodsQuantity;   //商品数量
    private String mCartInfo;
    private String mMerchantNo; //商户号
    private String mNote;       //留言
    private String mTag;
    private String mErrorMessage;
    private final String kActionCart = "addCart";
    private final String kActionBuyNow = "buyNow";

    public OtherpaySubmitOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数 购物车
     *
     * @param cartInfo 购物车参数
     */
    @SuppressWarnings("unused")
    public void setShoppingCartParams(String cartInfo) {
        this.mAction = kActionCart;
        this.mCartInfo = cartInfo;
    }

    /**
     * 设置请求参数 立即购买
     *
     * @param goodsID       ID
     * @param goodsQuantity 商品数量
     */
    @SuppressWarnings("unused")
    public void setNowBuyParams(String goodsID, int goodsQuantity, String tag) {
        this.mAction = kActionBuyNow;
        this.mGoodsId = goodsID;
        this.mGoodsQuantity = goodsQuantity;
        this.mTag = tag;
    }

    /**
     * 设置请求参数(m)
     *
     * @param orderAmount     @订单金额
     * @param receiver        收货人
     * @param receiverPhone   电话号码
     * @param receiverAddress 地址
     * @param payType 　　    支付方式
     */
    @SuppressWarnings("unused")
    public void setParamsM(String orderAmount, String receiver, String receiverPhone, String receiverAddress, String payType) {
        //订单金额
        this.mOrderAmount = orderAmount;
        //联系人
        this.mReceiver = receiver;
        //联系人电话
        this.mReceiverPhone = receiverPhone;
        //联系人地址
        this.mReceiverAddress = receiverAddress;
        this.mPayType = payType;
    }

    /**
     * 设置请求参数(o)
     *
     * @param merchantNo   商户号
     * @param note      留言
     */
    @SuppressWarnings("unused")
    public void setParamsO(String merchantNo, String note) {
        this.mMerchantNo = merchantNo;
        this.mNote = note;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!checkParams()) return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));
        // The quantity is turned into text by concatenation, e.g. 3 becomes "3"; mPayType,
        // mMerchantNo, mNote and mTag are sent without any check.
        return mDataRepository.otherpaySubmitOrder(mOrderAmount, mReceiver, mReceiverPhone, mReceiverAddress,
                mPayType, mAction, mGoodsId, "" + mGoodsQuantity, mCartInfo, mMerchantNo, mNote, mTag);
    }

    private boolean checkParams() {
        boolean isOk = true;
        // Common fields are checked in the order amount, receiver, address, phone, and the first
        // empty one decides the message; with both receiver and address empty, only the receiver
        // message is reported.
        if (ArgumentChecker.isEmpty(mOrderAmount)) {
            mErrorMessage = "订单金额不能为空";
            return false;
        } else if (ArgumentChecker.isEmpty(mReceiver)) {
            mErrorMessage = "联系人信息不能为空";
            return false;
        } else if (ArgumentChecker.isEmpty(mReceiverAddress)) {
            mErrorMessage = "联系人地址不能为空";
            return false;
        } else if (ArgumentChecker.isEmpty(mReceiverPhone)) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        // Mode-specific checks follow: buy-now needs a goods id and a quantity of at least 1, so a
        // quantity of 0 or -2 fails; cart needs non-empty cart info.
        if (kActionBuyNow.equals(mAction)) {
            if (ArgumentChecker.isEmpty(mGoodsId)) {
                mErrorMessage = "商品ID不能为空";
                return false;
            } else if (mGoodsQuantity <= 0) {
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

        return isOk;
    }
}
