/*
 * Callback for an add-to-cart result: success gives a message and the new cart total, and failure
 * gives an error message.
 */
package com.syravel.welifeshop.presentation.view;

public interface IAddShopCardView {
    /**
     * 添加到购物车成功
     *
     */
    void addShopCardSuccess(String msg,int cardTotal);
    /**
     * 添加到购物车失败
     *
     * @param msg 错误信息
     */
    void addShopCardFailed(String msg);
}
