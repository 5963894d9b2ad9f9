/*
 * Implements PointBusinessDataSource as a pure pass-through: each method forwards its arguments
 * unchanged and in the same order to one of two injected REST API objects, and returns that API's
 * Observable as is, with no threading, caching or error handling added. The six listed-order and
 * fee methods (submitOrder, cancelOrder, delayOrder, confirmOrder, getOrderStatus, getBaterFee) go
 * to BaterRestApi; the other fifteen go to PointBusinessRestApi. Both APIs are fixed at
 * construction, so the object holds no mutable state.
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
import com.syravel.welifeshop.data.pointbusiness.net.BaterRestApi;
import com.syravel.welifeshop.data.pointbusiness.net.PointBusinessRestApi;

import rx.Observable;

public class PointBusinessDataSourceImpl implements PointBusinessDataSource {

    /**
     * Target of the transfer, point-purchase, rebate, voucher and goods-exchange calls.
     */
    private final PointBusinessRestApi mPointBusinessRestApi;
    /**
     * Target of only the order lifecycle and fee calls.
     */
    private final BaterRestApi mBaterRestApi;

    /**
     * The parameter order is the reverse of the field order: the BaterRestApi comes first. Neither
     * argument is checked, so a null only shows up when a method routed to that API is called.
     */
    public PointBusinessDataSourceImpl(BaterRestApi baterRestApi, PointBusinessRestApi pointBusinessRestApi){
        mBaterRestApi = baterRestApi;
        mPointBusinessRestApi = pointBusinessRestApi;
    }

    @Override
    public Observable<Boolean> transfer(String barcode, String shopAccountId, String recipientAccount, String score,
                                        String money, String vouchersNumber, String useScore, String buyHighVolume,
                                        String unionId, String accountId, String vouchersText) {
        // Forwards all eleven transfer strings by position; the REST method must declare them in
        // this exact order or values land in the wrong fields.
        return mPointBusinessRestApi.transfer(barcode, shopAccountId, recipientAccount, score, money, vouchersNumber,
                useScore, buyHighVolume, unionId, accountId, vouchersText);
    }

    @Override
    public Observable<PointTransferParams> getPointTransferParams() {
        return mPointBusinessRestApi.getPointTransferParams();
    }

    @Override
    public Observable<String> buyPoint(String accountId, String score, String ovId) {
        // buyPoint is the only call here that emits a String rather than a Boolean or an entity;
        // its ovId parameter also appears in updateBuyPointOrder below.
        return mPointBusinessRestApi.buyPoint(accountId, score, ovId);
    }

    @Override
    public Observable<Boolean> updateBuyPointOrder(String ovId, String status) {
        return mPointBusinessRestApi.updateBuyPointOrder(ovId, status);
    }

    @Override
    public Observable<Boolean> isShowTwoMultiple() {
        // Both multiple flags take no arguments and emit a bare Boolean.
        return mPointBusinessRestApi.isShowTwoMultiple();
    }

    @Override
    public Observable<Boolean> isShowThreeMultiple() {
        return mPointBusinessRestApi.isShowThreeMultiple();
    }

    @Override
    public Observable<PaymentParamsEntity> getPaymentParams(String accountId) {
        // Only this parameter read is scoped to an accountId; getPaymentParamsbyAll takes none and
        // returns the double, three and five variants together.
        return mPointBusinessRestApi.getPaymentParams(accountId);
    }

    @Override
    public Observable<Boolean> payment(int type, String score, String salesAsWhole, String offName, String offFloat, String set,
                                       String buckleTheRebates, String incomeScore, String accountId, String shopPayment,
                                       String maxScoreAccount, String minScoreAccount) {
        // type stays an int while the other eleven values pass as Strings, in the interface's
        // order.
        return mPointBusinessRestApi.payment(type, score, salesAsWhole, offName, offFloat, set, buckleTheRebates, incomeScore,
                accountId, shopPayment, maxScoreAccount, minScoreAccount);
    }

    @Override
    public Observable<PaymentPictureDescEntity> getPaymentPicture() {
        return mPointBusinessRestApi.getPaymentPicture();
    }

    @Override
    public Observable<PaymentParamsAllEntity> getPaymentParamsbyAll() {
        return mPointBusinessRestApi.getPaymentParamsbyAll();
    }

    @Override
    public Observable<Boolean> paymentByVip(int type, String score, String buckleTheRebates, String maxScoreAccount, String salesAsWhole,
                                            String shopPayment, String incomeScore, String minScoreAccount, String specialEnd, String set) {
        // This argument order (buckleTheRebates, then maxScoreAccount, then salesAsWhole) differs
        // from payment's, so code that builds both calls from one PaymentParamsEntity must map
        // each getter by name, not by position.
        return mPointBusinessRestApi.paymentByVip(type, score, buckleTheRebates, maxScoreAccount, salesAsWhole, shopPayment,
                incomeScore, minScoreAccount, specialEnd, set);
    }

    @Override
    public Observable<Boolean> submitOrder(int paymentType, String price, String name, String orderId, String accountId,
                                           String boxNumber, String actualPayScore, String uid, String mchId) {
        // submitOrder carries the full order description, while cancel and delay below take just
        // the orderId and confirm adds a uid.
        return mBaterRestApi.submitOrder(paymentType, price, name, orderId, accountId, boxNumber, actualPayScore, uid, mchId);
    }

    @Override
    public Observable<Boolean> cancelOrder(String orderId) {
        return mBaterRestApi.cancelOrder(orderId);
    }

    @Override
    public Observable<Boolean> delayOrder(String orderId) {
        return mBaterRestApi.delayOrder(orderId);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderId, String uid) {
        return mBaterRestApi.confirmOrder(orderId, uid);
    }

    @Override
    public Observable<BaterOrderEntity> getOrderStatus() {
        // Forwarded with no argument, matching the interface.
        return mBaterRestApi.getOrderStatus();
    }

    @Override
    public Observable<BaterFeeParamsEntity> getBaterFee() {
        return mBaterRestApi.getBaterFee();
    }

    @Override
    public Observable<Boolean> isShowVoucher() {
        // Although it sits after the BaterRestApi calls, the voucher flag comes from
        // PointBusinessRestApi.
        return mPointBusinessRestApi.isShowVoucher();
    }

    @Override
    public Observable<DebtorParamsEntity> getDebtorParams() {
        return mPointBusinessRestApi.getDebtorParams();
    }

    @Override
    public Observable<DebtsInfoEntity> getDebtsInfo() {
        return mPointBusinessRestApi.getDebtsInfo();
    }

    @Override
    public Observable<Boolean>  tradeDebts(String ovid, String account_id, String exchange_type, String  pay_score, String exchange_data) {
        // tradeDebts is the only exchange call with arguments; getDebtsInfo and getDebtorParams
        // above take none. Its snake_case parameters are forwarded in the same order.
        return mPointBusinessRestApi.tradeDebts(ovid,account_id,exchange_type,pay_score,exchange_data);
    }
}
