/*
 * Settlement screen contract: a presenter writes amount and tip texts, reads the checked multiple
 * option ID along with each option's own ID, and shows or hides the multiple options.
 */
package com.syravel.welifeshop.presentation.view;

public interface ISettlementParamsView {
    /**
     * 设置修仙币可以支付的文字
     *
     * @param moneyTotal
     */
    void setSettlemenTotal(String moneyTotal);

    /**
     * 设置余额提示的文字
     *
     * @param temp2
     */
    void setSettlemenTextension(String temp2);


    /**
     * 设置会员结算的金额显示
     */
    void setSettlementMemberPay(String temp);

    /**
     * 设定扫描二维码后的商城盈利回报显示
     */
    void setSettlementReword(String temp);

    /**
     * 设定扫描二维码后的商城收益
     */
    void setSettlementShopInCome(String temp);

    /**
     * 设置入驻商可消费消费的金额
     */
    void setSettlementMinScore(String temp);

    /**
     * 获取是否选择了2倍回报
     */
    int getSettlementMultiple2ID();

    /**
     * 获取是否选择了1.5倍回报
     */
    int getSettlementMultiple3ID();
    /**
     * 获取是否选择了0.5倍回报
     */
    int getSettlementMultiple5ID();
    /**
     * 获取选中的是哪一个
     */
    int getSettlementMultipleCheckID();

    /**
     * Shows or hides the whole block of multiple options.
     */
    void setSettlementMultipleMoudleIsShow(boolean isShow);

    /**
     * Shows or hides the 2x multiple option.
     */
    void isShow2Multiple(boolean flag);

    /**
     * Shows or hides the option whose ID comes from getSettlementMultiple3ID.
     */
    void isShow3Multiple(boolean flag);

    /**
     * Returns the entered score as a String.
     */
    String getSettlementScore();
}
