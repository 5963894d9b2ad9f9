package com.syravel.welifeshop.presentation.view;

/**
 * Success carries no data, and only failure receives a message.
 */
public interface ISelectBankPayIsSuccessView {
    /**
     * 查询支付订单成功
     */
    void selectBankPaySuccess();

    /**
     * 查询支付订单失败
     *
     * @param msg 错误信息
     */
    void selectBankPayFailed(String msg);
}
