/*
 * Payment-method screen contract for a buy flow: a presenter sets and reads the bank card, WeiXin
 * and ZhiFuBao tick states, shows or hides the bank option, and reports the bank purchase result
 * or a failure message.
 */
package com.syravel.welifeshop.presentation.view;

public interface IIntegralBuyView {
    /**
     * 更换银行卡勾选的状态
     */
    void setBankCheck(boolean isCheck);
    /**
     * 更换微信支付勾选的状态
     */
    void setWeninCheck(boolean isCheck);
    /**
     * 更换支付宝支付勾选的状态
     */
    void setZhiFuBaoCheck(boolean isCheck);
    /**
     * 获取银行卡是否勾选的状态
     */
    boolean getBankCheck();
    /**
     * 获取微信是否勾选的状态
     */
    boolean getWeixinCheck();
    /**
     * 获取支付宝是否勾选的状态
     */
    boolean getZhiFuBaoCheck();
    /**
     * 设置银行卡是否可以勾选
     */
    void setBankMoudleIsShow(boolean isShow);
    /**
     * 银行卡支付成功后的状态
     */
    void BankBuySuccess();
    /**
     * 进行银行卡购买失败
     * @param msg       错误信息
     */
    void BuyFailed(String msg);

}
