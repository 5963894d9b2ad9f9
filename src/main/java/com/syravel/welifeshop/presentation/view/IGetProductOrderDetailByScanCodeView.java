package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;

/**
 * 功能描述：通过scancode获取商品订单详情
 */
public interface IGetProductOrderDetailByScanCodeView {
    /**
     *设置商品订单详情成功
     */
    void getProductOrderDetailSuccess(ProductOrderDetailEntity entity);
    /**
     * 设置订单详情失败
     * @param msg       错误信息
     */
    void getProductOrderDetailFailed(String msg);
}
