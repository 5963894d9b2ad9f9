/*
 * Declares the score trade order operations as RxJava Observables and nests a url helper whose
 * static methods turn a remote method name into an endpoint address through RestApiUrl. Five of
 * the six builders use makeUrlNeedToken; only the fee parameter lookup uses plain makeUrl.
 */
package com.syravel.welifeshop.data.pointbusiness.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterOrderEntity;

import rx.Observable;

public interface BaterRestApi {
    Observable<Boolean> submitOrder(int score, String phoneOrAccountNumber, String phone, String password,
                                    String to_trade_userName, String message, String account_name,
                                    String account_bank, String account_card_num);
    Observable<Boolean> cancelOrder(String orders_id);
    Observable<Boolean> delayOrder(String orders_id);
    Observable<Boolean> confirmOrder(String orders_id, String phone_sms_code);
    Observable<BaterOrderEntity> getOrderStatus();
    Observable<BaterFeeParamsEntity> getBaterFee();


    /**
     * The remote names do not follow the Java names: the status address is built from
     * score.confirmTrade while confirmation uses score.checkTrade, so match on the string, not the
     * method name, when changing an endpoint.
     */
    class url {
        static String kApiUrlOrderSubmit() {
            return RestApiUrl.makeUrlNeedToken("score.trade");
        }
        static String kApiUrlOrderCancel() {
            return RestApiUrl.makeUrlNeedToken("score.revocationTrade");
        }
        static String kApiUrlOrderDelay() {
            return RestApiUrl.makeUrlNeedToken("score.delayedTrade");
        }
        static String kApiUrlOrderConfirm() {
            return RestApiUrl.makeUrlNeedToken("score.checkTrade");
        }
        static String kApiUrlOrderStatus() {
            return RestApiUrl.makeUrlNeedToken("score.confirmTrade");
        }
        static String kApiUrlGetBaterFee() {
            return RestApiUrl.makeUrl("score.tradeParams");
        }
    }
}
