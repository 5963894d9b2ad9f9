/*
 * Callback for adding a shipping address: success hands back the saved address entity, and failure
 * hands back an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.user.entity.UserAddressEntity;

public interface IAddressAddView {
    /**
     * 收货地址设置成功
     */
    void onAddressAddSuccess(UserAddressEntity userAddressEntity);
    /**
     * 收货地址设置失败
     */
    void onAddressAddFailed(String msg);
}
