package com.syravel.welifeshop.presentation.view;

/**
 * Success carries no data, and failure carries the message.
 */
public interface ISettlementPaymentView {
    /**
     * 支付成功
     */
    void settlementPaymentSuccess();

    /**
     * 支付失败
     *
     * @param msg 错误信息
     */
    void settlementPaymentFailed(String msg);
}
