package com.syravel.welifeshop.presentation.view;

import android.widget.Adapter;

/**
 * The list content arrives as a ready Adapter, so the view only binds it.
 */
public interface IShoppingCartNotProductView {
    /**
     * 设置Listview的适配器
     */
    void bandProduct(Adapter adapter);

    /**
     * 绑定listview数据错误
     * @param msg 错误信息
     */
    void bandProductFaild(String msg);

    /**
     *  这里是用来判断是否显示登录的模块
     * 如果显示，就表示没有登录，如果消失，就代表登录
     * @param isShow true 显示，false 隐藏
     */
    void isShowLoginMoudle(boolean isShow);
}
