/*
 * Callback for the product order list: a list of ProductOrderEntity on success, or an error
 * message on failure.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;

import java.util.List;

public interface IGetProductOrderListView {

    void getProductOrderListSuccess(List<ProductOrderEntity> list);

    void getProductOrderListFailed(String errorMsg);
}
