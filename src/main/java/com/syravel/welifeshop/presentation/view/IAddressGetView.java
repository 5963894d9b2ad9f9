package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;

import java.util.List;

/**
 * <p>
 * 功能描述：获取地址
 */
public interface IAddressGetView {
    /**
     * 获取收货地址成功
     */
    void AddressGetSuccess(List<UserAddressEntity> list);

    /**
     * 获取默认收货地址
     */
    void AddressGetDefaultAddress(UserAddressEntity userAddressEntity);
    /**
     * 获取收货地址失败
     */
    void AddressGetFailed(String msg);
}
