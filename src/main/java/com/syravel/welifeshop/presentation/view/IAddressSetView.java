package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;

/**
 * <p>
 * 功能描述：保存收货地址的接口
 */
public interface IAddressSetView {
    /**
     * 收货地址设置成功
     */
    void addressSetSuccess(UserAddressEntity ue);

    /**
     * 收货地址设置失败
     */
    void addressSetFailed(String msg);
}
