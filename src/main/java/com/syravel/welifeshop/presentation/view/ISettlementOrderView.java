/*
 * Callback for settlement orders: a list of PaymentOrderEntity on success, or an error message on
 * failure.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;

import java.util.List;

public interface ISettlementOrderView {
    void getSettlementOrderSuccess(List<PaymentOrderEntity> list);
    void getSettlementOrderFailed(String msg);

}
