/*
 * Declares the point-business operations as RxJava 1 Observables, so each call hands back a stream
 * carrying a typed result instead of a direct value: a Boolean outcome, a String, or a data
 * entity. The implementation in this document forwards every method to a data source unchanged.
 * Almost all inputs are plain Strings; only payresult and payamount are ints, so any conversion or
 * formatting of amounts is left to callers.
 */
package com.syravel.welifeshop.domain.pointbusiness.repository;

import com.syravel.welifeshop.data.pointbusiness.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterOrderEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtorParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;

import rx.Observable;

public interface PointBusinessDataRepository {

    /**
     * All eleven parameters are Strings, so the compiler cannot catch two arguments passed in
     * swapped positions; callers must match this order exactly.
     */
    Observable<Boolean> transfer(String k, String rv, String vc, String vn, String nn, String ic, String rid, String pa,
                                String pp, String rpa, String rpp);

    Observable<PointTransferParams> getPointTransferParams();

    Observable<String> buyPoint(String retr, String bpid, String exinfo);

    Observable<Boolean> updateBuyPointOrder(String orderid, String exinfo);

    Observable<Boolean> isShowTwoMultiple();

    Observable<Boolean> isShowThreeMultiple();

    Observable<PaymentParamsEntity> getPaymentParams(String paymentid);

    /**
     * paymentByVip below takes the same leading arguments but drops um and pn, so the two are not
     * interchangeable.
     */
    Observable<Boolean> payment(int payresult, String paymentid, String paymentname, String paytime, String total,
                                String retramount, String orderid, String wpcurp, String payway, String um,
                                String ic, String pn);

    Observable<PaymentPictureDescEntity> getPaymentPicture();

    /**
     * payamount is an int while amount is a String; both go through unchanged.
     */
    Observable<Boolean> submitOrder(int payamount, String paymentid, String amount, String bankid, String cardno,
                                    String payid, String openid, String vcquantity, String foodlist);

    Observable<Boolean> cancelOrder(String extinfo);

    Observable<Boolean> delayOrder(String extinfo);

    Observable<Boolean> confirmOrder(String orderid, String extinfo);

    Observable<BaterOrderEntity> getOrderStatus();

    Observable<BaterFeeParamsEntity> getBaterFee();

    Observable<PaymentParamsAllEntity> getPaymentParamsbyAll();

    Observable<Boolean> paymentByVip(int payresult, String paymentid, String paymentname, String paytime, String total,
                                     String retramount, String orderid, String wpcurp, String payway, String ic);

    Observable<Boolean> isShowVoucher();

    Observable<DebtorParamsEntity> getDebtorParams();

    Observable<DebtsInfoEntity> getDebtsInfo();

    Observable<Boolean> tradeDebts(String debtbrief, String usrcashpwd, String confirmpwd, String cloudpwd,
                                   String banknumber);
}
