/*
 * Class used only as a namespace for four cart listener interfaces; each pairs a completion
 * callback with a failure callback that carries an error string, and only the get listener returns
 * data, as a ShoppingCartProductModel list.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.List;

/**
 * <p>
 * 功能描述：购物车
 */
public class IShoppingCartView {
    /**
     * 获取数据的接口回调
     */
    public interface OnGetDataListener {
        void onGetCompleted(List<ShoppingCartProductModel> list);

        void onGetFailed(String error);
    }

    /**
     * 添加购物车数据的接口回调
     */
    public interface OnAddProductListener {
        void onAddCompleted();

        void onAddFailed(String error);
    }

    /**
     * 删除购物车商品的接口回调
     */
    public interface OnRemoveProductListener {
        void onRemoveCompleted();

        void onRemoveFailed(String error);
    }

    /**
     * Callback pair for clearing the cart.
     */
    public interface OnClearListener {
        void onClearCompleted();

        void onClearFailed(String error);
    }


}
