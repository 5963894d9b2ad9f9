/*
 * Declares the data-layer contract for point operations as rx Observables: point transfers, point
 * purchases, rebate payments, listed orders and their fees, voucher flags, and goods exchange.
 * Every amount, score and id except the int payment types is passed as a String, so callers format
 * numbers before a call and parse any numbers they need afterwards. Action calls such as transfer,
 * payment and the order calls emit a Boolean, buyPoint emits a String, and the parameter reads
 * emit entities whose fields are mapped with Gson annotations. PointBusinessDataSourceImpl fulfils
 * it by delegating each method to one of two REST API objects.
 */
package com.syravel.welifeshop.data.pointbusiness;

import com.syravel.welifeshop.data.pointbusiness.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterOrderEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtorParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;

import rx.Observable;

/**
 * Implementations must keep each method's parameter order exactly, because nearly every parameter
 * is a String and the compiler cannot catch two swapped arguments.
 */
public interface PointBusinessDataSource {
    /**
     * 积分转赠
     */
    Observable<Boolean> transfer(String barcode, String shopAccountId, String recipientAccount, String score,
                             String money, String vouchersNumber, String useScore, String buyHighVolume, String unionId,
                             String accountId, String vouchersText);

    /**
     * 获取积分转赠参数
     */
    Observable<PointTransferParams> getPointTransferParams();


    /**
     * 购点接口
     */
    Observable<String> buyPoint(String accountId, String score, String ovId);

    /**
     * 更新购点订单状态
     */
    Observable<Boolean> updateBuyPointOrder(String ovId, String status);

    /**
     * （是否显示）两倍收益参数
     */
    Observable<Boolean> isShowTwoMultiple();

    /**
     * （是否显示）三倍收益参数
     */
    Observable<Boolean> isShowThreeMultiple();

    /**
     * 返佣相关参数
     */
    Observable<PaymentParamsEntity> getPaymentParams(String accountId);

    /**
     * 返佣接口
     */
    Observable<Boolean> payment(int type, String score, String salesAsWhole, String offName, String offFloat, String set,
                                String buckleTheRebates, String incomeScore, String accountId,
                                String shopPayment, String maxScoreAccount, String minScoreAccount);

    /**
     * 获取返佣照片说明和城市合伙人信息
     */
    Observable<PaymentPictureDescEntity> getPaymentPicture();

    /**
     * 返佣相关参数
     */
    Observable<PaymentParamsAllEntity> getPaymentParamsbyAll();

    /**
     * 城市合伙人返佣
     */
    Observable<Boolean> paymentByVip(int type, String score, String buckleTheRebates, String maxScoreAccount,
                                     String salesAsWhole, String shopPayment, String incomeScore, String minScoreAccount, String specialEnd, String set);

    /**
     * 提交挂单
     */
    Observable<Boolean>  submitOrder(int paymentType, String price, String name, String orderId, String accountId,
                       String boxNumber, String actualPayScore, String uid, String mchId);

    /**
     * 取消挂单
     */
    Observable<Boolean> cancelOrder(String orderId);

    /**
     * Takes only the order id, unlike submitOrder, and emits a Boolean for the outcome.
     */
    Observable<Boolean> delayOrder(String orderId);

    /**
     * Needs the order id plus a uid, the same parameter name that submitOrder accepts.
     */
    Observable<Boolean> confirmOrder(String orderId, String uid);

    /**
     * Takes no order id or account id, so the caller cannot choose which order is described; the
     * emitted BaterOrderEntity has its local alert flag false unless the JSON sets it.
     */
    Observable<BaterOrderEntity> getOrderStatus();

    /**
     * 获取手续费
     */
    Observable<BaterFeeParamsEntity> getBaterFee();

    /**
     * 是否显示转赠
     */
    Observable<Boolean> isShowVoucher();

    /**
     *商品兑换接口
     *
     */
    Observable<Boolean> tradeDebts(String ovid, String account_id,String exchange_type,String pay_score,String exchange_data);

    /**
     * 商品兑换券信息接口
     */
    Observable<DebtsInfoEntity> getDebtsInfo();

    /**
     * 获取APP商品兑换状态
     */
    Observable<DebtorParamsEntity> getDebtorParams();
}
