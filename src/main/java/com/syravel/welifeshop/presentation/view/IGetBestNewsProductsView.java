/*
 * Callback for loading a list of BestNewsProductsEntity products; failure arrives through
 * getBestNewsProductsFiled with an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;

import java.util.List;

public interface IGetBestNewsProductsView {
    /**
     * 获取商品成功
     *
     * @param list
     */
    void getBestNewsProductsSuccess(List<BestNewsProductsEntity> list);

    /**
     * 获取商品失败
     * @param msg
     */
    void getBestNewsProductsFiled(String msg);
}
