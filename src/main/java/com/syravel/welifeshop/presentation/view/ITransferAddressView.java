package com.syravel.welifeshop.presentation.view;

/**
 * <p>
 * 功能描述：转账的接口
 */
public interface ITransferAddressView {
    /**
     * 获取真实姓名
     */
    String getTransferName();

    /**
     * 获取转让金额
     */
    String getTransferScore();

    /**
     * 获取交易密码是否被勾选
     */
    boolean getCheck1();

    /**
     * 获取支付密码是否被勾选
     */
    boolean getCheck2();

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
     * 获取转账短信的值
     */
    String getSms();


    /**
     * 获取输入手机
     */
    String getTransferPhone();

    /**
     * 设置二维码或者转账地址消失显示
     *
     * @param isShow true=显示，false=隐藏
     */
    void setTransferAddressIsShow(boolean isShow) ;

    /**
     * 收款人地址
     */
    String getTransferAddressText();

    /**
     * 收款人真实姓名
     */
    String getTransferAddressName();
    /**
     * Paired with getTransferAddressName so the presenter can fill in the payee name.
     */
    void setTransferAddressName(String name);


    /**
     * 收款人电话号码
     */
    String getTransferAddressPhone();
    /**
     * Paired with getTransferAddressPhone so the presenter can fill in the payee phone.
     */
    void setTransferAddressPhone(String phone);

    /**
     * 收款人转账备注
     */
    String getTransferAddressMessage();

    /**
     * 生成二维码
     */
    void setTransferAddress(String text);

    /**
     * 支付成功
     */
    void SuccessTransfer();

    /**
     * 支付失败
     *
     * @param msg
     */
    void failedTransfer(String msg);
}
