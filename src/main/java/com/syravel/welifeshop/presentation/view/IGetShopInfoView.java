package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;

/**
 * <p>
 * 功能描述：获取商店信息界面
 */


public interface IGetShopInfoView {

    //获取店铺信息的ui接口
    void onGetShopSuccess(ShopInfoEntity shopInfoEntity);

    //获取店铺信息失败
    void onGetShopFailed(String msg);
}
