package com.syravel.welifeshop.presentation.view;

/**
 * 功能描述：支付宝是否显示
 */
public interface IZhiFuIsShowBaoView {
    /**
     * 显示支付宝支付
     */
    void isShowZhiFuBao(boolean isShow);

}
