package com.syravel.welifeshop.presentation.view;

/**
 * <p>
 * 功能描述：结算时候的转账接口
 */
public interface ISettlementAddressView {

    /**
     * The multiple is returned as a string, so callers must parse it.
     */
    String getMultiple();

    /**
     * 得到输入的转让多少积分
     */
    String getSettlemenAddressText();

    /**
     * 获取真实姓名
     */
    String getSettlementRealName();

    /**
     * 获取聚合支付账户
     */
    String getSettlementPaymentPhone();

    /**
     * 获取输入的转让积分
     */
    String getSettlementScore();

    /**
     * 获取交易密码是否被勾选
     */
    boolean getCheck1();

    /**
     * 获取支付密码是否被勾选
     */
    boolean getCheck2();

    /**
     * 获取转账是消耗橙券还是消耗的修仙币支付
     */
    boolean getPayModeIsScoreBuy();

    /**
     * 设置积分使用文字提示
     * @param text
     */
    void setSettlemenAddressText(String text);

    /**
     * 设置二维码或者转账地址消失显示
     *
     * @param isShow true=显示，false=隐藏
     */
    void setSettlemenAddressIsShow(boolean isShow) ;
    /**
     * 收款人真实姓名
     */
    String getSettlemenAddressName();
    /**
     * Paired with getSettlemenAddressName so the presenter can fill in the payee name it read.
     */
    void setSettlemenAddressName(String name);


    /**
     * 收款人电话号码
     */
    String getSettlemenAddressPhone();
    /**
     * Paired with getSettlemenAddressPhone so the presenter can fill in the payee phone.
     */
    void setSettlemenAddressPhone(String phone);

    /**
     * 收款人转账备注
     */
    String getSettlemenAddressMessage();

    /**
     * Paired with getSettlemenAddressMessage, so the remark can be written back.
     */
    void setSettlemenAddressMessage(String message);

    /**
     * 设置交易密码是否被勾选
     * @param flag
     */
    void setCheck1(boolean flag);

    /**
     * 设置支付密码是否被勾选
     * @param flag
     */
    void setCheck2(boolean flag);
    /**
     * 支付成功
     */
    void successTransfer();

    /**
     * 支付失败
     *
     * @param smg
     */
    void failedTransfer(String smg);
}
