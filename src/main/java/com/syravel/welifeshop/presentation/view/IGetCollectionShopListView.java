package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.CollectionShopEntity;

import java.util.List;

/**
 * 功能描述：获取收藏的店铺列表
 */
public interface IGetCollectionShopListView {
    /**
     * 获取收藏的店铺列表成功
     */
    void getCollectionShopListSuccess(List<CollectionShopEntity> list);


    /**
     * 获取收藏的店铺列表失败
     * @param smg
     */
    void getCollectionShopListFailed(String smg);
}
