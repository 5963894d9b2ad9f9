/*
 * Callback for a deduction order list: items arrive as OrderDeductionBean.Item, a refund result
 * arrives as a string, and errors arrive as a message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.beans.OrderDeductionBean;

import java.util.List;

public interface IGetDeductionOrderListView {

    void getProductOrderListSuccess(List<OrderDeductionBean.Item> list);
    void getRefund(String result);

    void getProductOrderListFailed(String errorMsg);
}
