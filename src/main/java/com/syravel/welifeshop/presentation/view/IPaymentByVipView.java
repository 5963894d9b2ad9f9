/*
 * Callback reporting a VIP payment outcome; only the failure carries a message.
 */
package com.syravel.welifeshop.presentation.view;

public interface IPaymentByVipView {
    /**
     * 支付成功
     */
    void paymentByVipSuccess();

    /**
     * 支付失败
     *
     * @param msg
     */
    void paymentByVipFailed(String msg);
}
