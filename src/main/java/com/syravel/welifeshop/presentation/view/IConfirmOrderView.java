/*
 * Callback reporting whether confirming an order worked; only the failure carries a message.
 */
package com.syravel.welifeshop.presentation.view;

public interface IConfirmOrderView {
    /**
     * 确定订单成功
     */
    void ConfirmOrderSuccess();

    /**
     * 确定订单失败
     */
    void ConfirmOrderFailed(String msg);


}
