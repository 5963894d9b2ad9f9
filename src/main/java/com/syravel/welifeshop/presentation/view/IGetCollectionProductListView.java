package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;

import java.util.List;

/**
 * <p>
 * 功能描述：获取收藏的商品列表
 */
public interface IGetCollectionProductListView {
    /**
     * 获取收藏的商品列表成功
     * @param list
     */
    void GetCollectionProductListSuccess(List<CollectionProductEntity> list);
    /**
     * 获取收藏的商品列表失败
     */
    void GetCollectionProductListFailed(String msg);
}
