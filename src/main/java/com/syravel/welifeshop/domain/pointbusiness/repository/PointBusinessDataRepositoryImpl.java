/*
 * Implements the point-business repository by pure delegation: each method passes its arguments,
 * in the same order, to the PointBusinessDataSource given at construction and returns that
 * source's Observable as is. No caching, mapping, validation or thread switching happens here, so
 * errors, emission timing and result values all come straight from the data source. The one piece
 * of state is the final data-source reference, set once and shared by every call.
 */
package com.syravel.welifeshop.domain.pointbusiness.repository;

import com.syravel.welifeshop.data.pointbusiness.PointBusinessDataSource;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterOrderEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtorParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;

import rx.Observable;

public class PointBusinessDataRepositoryImpl implements PointBusinessDataRepository {

    /**
     * Set once in the constructor and never reassigned; every method depends on it, so a null
     * source fails with a NullPointerException only when a method is first called, not at
     * construction.
     */
    private final PointBusinessDataSource mDataSource;

    public PointBusinessDataRepositoryImpl(PointBusinessDataSource pointBusinessDataSource) {
        mDataSource = pointBusinessDataSource;
    }

    @Override
    public Observable<Boolean> transfer(String k, String rv, String vc, String vn, String nn, String ic, String rid, String pa, String pp, String rpa, String rpp) {
        // Arguments are forwarded positionally; since all eleven are Strings, reordering either
        // signature without the other would silently swap values rather than fail to compile.
        return mDataSource.transfer( k,  rv,  vc,  vn,  nn,  ic,  rid,  pa,  pp,  rpa,  rpp);
    }

    @Override
    public Observable<PointTransferParams> getPointTransferParams() {
        return mDataSource.getPointTransferParams();
    }

    @Override
    public Observable<String> buyPoint(String retr, String bpid, String exinfo) {
        // The emitted String is passed through untouched, with no parsing at this layer.
        return mDataSource.buyPoint(retr,bpid,exinfo);
    }

    @Override
    public Observable<Boolean> updateBuyPointOrder(String orderid, String exinfo) {
        return mDataSource.updateBuyPointOrder(orderid,exinfo);
    }

    @Override
    public Observable<Boolean> isShowTwoMultiple() {
        return mDataSource.isShowTwoMultiple();
    }

    @Override
    public Observable<Boolean> isShowThreeMultiple() {
        return mDataSource.isShowThreeMultiple();
    }

    @Override
    public Observable<PaymentParamsEntity> getPaymentParams(String paymentid) {
        return mDataSource.getPaymentParams(paymentid);
    }

    @Override
    public Observable<Boolean> payment(int payresult, String paymentid, String paymentname, String paytime, String total, String retramount, String orderid, String wpcurp, String payway,String um, String ic, String pn) {
        // Twelve arguments, with um between payway and ic; this order must match the data source's
        // signature, which the compiler only partly checks since eleven of them are Strings.
        return mDataSource.payment(payresult,  paymentid,  paymentname,  paytime,  total,  retramount,  orderid,  wpcurp,  payway,um,  ic,  pn);
    }

    @Override
    public Observable<PaymentPictureDescEntity>  getPaymentPicture() {
        return mDataSource.getPaymentPicture();
    }

    @Override
    public Observable<Boolean> submitOrder(int payamount, String paymentid, String amount, String bankid, String cardno, String payid, String openid, String vcquantity, String foodlist) {
        // payamount stays an int and every other value a String, exactly as the data source
        // expects.
        return mDataSource.submitOrder(payamount,paymentid,amount,bankid,cardno,payid,openid,vcquantity,foodlist);
    }

    @Override
    public Observable<Boolean> cancelOrder(String extinfo) {
        return mDataSource.cancelOrder(extinfo);
    }

    @Override
    public Observable<Boolean> delayOrder( String extinfo) {
        return mDataSource.delayOrder(extinfo);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderid, String extinfo) {
        return mDataSource.confirmOrder(orderid, extinfo);
    }

    @Override
    public Observable<BaterOrderEntity> getOrderStatus(){
        return mDataSource.getOrderStatus();
    }

    @Override
    public Observable<BaterFeeParamsEntity> getBaterFee() {
        return mDataSource.getBaterFee();
    }

    @Override
    public Observable<PaymentParamsAllEntity>  getPaymentParamsbyAll() {
        return mDataSource.getPaymentParamsbyAll();
    }

    @Override
    public Observable<Boolean> paymentByVip(int payresult, String paymentid, String paymentname, String paytime, String total, String retramount, String orderid, String wpcurp, String payway, String ic) {
        // Same call shape as payment minus um and pn; the remaining ten arguments keep their
        // relative order.
        return mDataSource.paymentByVip(payresult,paymentid,paymentname,paytime,total,retramount,orderid,wpcurp,payway,ic);    }

    @Override
    public Observable<Boolean> isShowVoucher() {
        return mDataSource.isShowVoucher();
    }

    @Override
    public Observable<DebtorParamsEntity> getDebtorParams() {
        return mDataSource.getDebtorParams();
    }

    @Override
    public Observable<DebtsInfoEntity> getDebtsInfo(){
        return mDataSource.getDebtsInfo();
    }

    @Override
    public Observable<Boolean> tradeDebts(String debtbrief, String usrcashpwd, String confirmpwd, String cloudpwd, String banknumber){
        // The three password values and the bank number are handed on unchanged; no trimming, and
        // no comparison of usrcashpwd with confirmpwd, happens at this layer.
        return mDataSource.tradeDebts(debtbrief, usrcashpwd,  confirmpwd,  cloudpwd, banknumber);
    }
}
