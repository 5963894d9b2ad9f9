package com.syravel.welifeshop.presentation.view;

/**
 * <p>
 * 功能描述：删除收货地址接口
 */
public interface IAddressRemoveView {
    /**
     * 删除收货地址成功
     * @param id        成功的id
     */
    void removeAddressSuccess(String id);
    /**
     * 删除收货地址失败
     */
    void removeAddressFailed(String msg);
}
