/*
 * Callback for loading one product order's details by order ID: success passes a
 * ProductOrderDetailEntity, and failure passes an error string.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;

public interface IOrderBuyProductDecActivityView {
    //按商品订单ID获取订单详情成功
    void getOrderBuyProductDecSuccess(ProductOrderDetailEntity orderDetailEntity);
    //按商品订单ID获取订单详情失败
    void getOrderBuyProductDecFailed(String error);
}
