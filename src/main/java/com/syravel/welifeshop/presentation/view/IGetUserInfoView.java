/*
 * Callback for loading user info and shop parameters together; it also exposes an Android Context
 * to whoever drives the request.
 */
package com.syravel.welifeshop.presentation.view;

import android.content.Context;

public interface IGetUserInfoView {
    /**
     * 获取用户信息和商城参数成功
     */
    void onSuccess();

    /**
     * 获取用户信息失败或者商城参数失败
     *
     * @param msg 错误信息
     */
    void onFailed(String msg);

    /**
     * 获取上下文
     */
    Context context();
}
