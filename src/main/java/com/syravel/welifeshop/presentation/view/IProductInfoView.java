package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.ProductEntity;

/**
 * 商品的Ui接口
 */
public interface IProductInfoView {
    /**
     * 商品详情成功显示
     *
     * @param productEntity
     */
    void getProductSuccess(ProductEntity productEntity);

    /**
     * 获取商品详情失败
     *
     * @param msg 错误信息
     */
    void getProductFailed(String msg);


}
