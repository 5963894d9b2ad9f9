/*
 * Declares the remote calls for score payment, score transfer, buying points and debt trading as
 * RxJava Observables, with a nested url helper that maps remote method names to endpoint addresses
 * through RestApiUrl. The builders choose among four RestApiUrl factories, public or regular
 * address, each with or without a token. Flag and parameter lookups use addresses without a token,
 * except debts info. Calls that pay, transfer, buy, update or trade use token-bearing addresses.
 */
package com.syravel.welifeshop.data.pointbusiness.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtorParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;

import rx.Observable;

public interface PointBusinessRestApi {
    Observable<Boolean> paymentByVip(int score, String phoneOrNumber, String phone, String password, String toUserName,
                                     String message, String accountName, String accountBank, String accountCardNum,
                                     String remark);
    /**
     * Each flag comes back as one Boolean.
     */
    Observable<Boolean> isShowVoucher();
    Observable<Boolean> isShowTwoMultiple();
    Observable<Boolean> isShowThreeMultiple();
    Observable<PaymentParamsEntity> getPaymentParams(String key);
    Observable<PointTransferParams> getPointTransferParams();
    Observable<PaymentParamsAllEntity> getPaymentParamsbyAll();
    Observable<PaymentPictureDescEntity> getPaymentPicture();
    /**
     * Unlike paymentByVip, this call also carries an order number and a page value. The score is
     * an int here, while transfer takes its score as a String that callers format themselves.
     */
    Observable<Boolean> payment(int score, String phoneOrNumber, String phone, String password,
                                String toUserName, String message, String accountName,
                                String accountBank, String accountCardNum, String orderNumber,
                                String page, String remark);
    /**
     * This is the only operation declared to emit a String rather than a Boolean or an entity.
     */
    Observable<String> buyPoint(String score, String bankName, String payeeName);
    Observable<Boolean> updateBuyPointOrder(String payeeCard, String walletOrderId);
    Observable<Boolean> transfer(String transferScore, String phone, String patPhone, String payPassword,
                                 String transferMessage, String payeeName, String bankName,
                                 String payeeCard, String orderNumber, String page, String remark);
    Observable<DebtsInfoEntity> getDebtsInfo();
    Observable<DebtorParamsEntity> getDebtorParams();
    Observable<Boolean> tradeDebts(String debtorId, String cashAmount, String cashPoint,
                                   String remark,String accountPassword);

    /**
     * makePublicUrl and makePublicUrlNeedToken build public addresses, and makeUrl and
     * makeUrlNeedToken build regular ones. Choosing the wrong factory changes both the host path
     * and whether a token is attached.
     */
    class url {
        static String kApiUrlPointTransfer() {
            return RestApiUrl.makePublicUrlNeedToken("transfer.score");
        }
        static String kApiUrlGetPointTransferParams() {
            return RestApiUrl.makePublicUrl("transfer.params");
        }
        static String kApiUrlBuyPoint() {
            return RestApiUrl.makeUrlNeedToken("score.buy");
        }
        static String kApiUrlUpdateBuyPointOrder() {
            return RestApiUrl.makeUrlNeedToken("score.update");
        }
        static String kApiUrlIsShowTwoMultiple() {
            return RestApiUrl.makeUrl("account.isShowTwoMultiple");
        }
        static String kApiUrlIsShowThreeMultiple() {
            return RestApiUrl.makeUrl("account.isShowThreeMultiple");
        }
        static String kApiUrlGetPaymentParams() { return RestApiUrl.makePublicUrl("account.params"); }
        static String kApiUrlPayment() {
            return RestApiUrl.makePublicUrlNeedToken("account.pay");
        }
        static String kApiUrlPaymentVip() {
           return RestApiUrl.makePublicUrlNeedToken("account.terminalPay");
        }
        static String kApiUrlGetPaymentPicture() { return RestApiUrl.makeUrl("pic.get");}
        static String kApiUrlIsShowVoucher() {
            return RestApiUrl.makePublicUrl("account.showlevels");
        }
        static String kApiUrlGetDebtorParams() { return RestApiUrl.makePublicUrl("debtor.getDebtorParams");}
        /**
         * Although it is a read, debts info uses a token-bearing public address, whereas the
         * debtor parameters just above use the tokenless public factory.
         */
        static String kApiUrlGetDebtsInfo() { return RestApiUrl.makePublicUrlNeedToken("debtor.getDebtsInfo");}
        static String kApiUrlTradeDebts() { return RestApiUrl.makePublicUrlNeedToken("debtor.tradeDebts");}
    }
}
