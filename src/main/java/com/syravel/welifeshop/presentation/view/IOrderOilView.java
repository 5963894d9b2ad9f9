/*
 * Callback for an order list of OilBean.Item entries, or an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.beans.OilBean;

import java.util.List;

public interface IOrderOilView {

    void getProductOrderListSuccess(List<OilBean.Item> list);

    void getProductOrderListFailed(String errorMsg);
}
