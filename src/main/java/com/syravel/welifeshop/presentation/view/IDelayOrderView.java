/*
 * Callback reporting whether an order delay request worked; only the failure carries a message.
 */
package com.syravel.welifeshop.presentation.view;

public interface IDelayOrderView {
    /**
     * 订单延期成功
     */
    void delayOrderSuccess();

    /**
     * 订单延期失败
     */
    void delayOrderFailed(String msg);
}
