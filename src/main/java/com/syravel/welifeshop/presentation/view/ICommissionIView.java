/*
 * Callback that delivers commission records as a list of CommissionBean items on success, or an
 * error message string on failure.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.user.model.CommissionBean;

import java.util.List;

/**
 * 查询佣金赚取记录
 */
public interface ICommissionIView {
    void getProductOrderListSuccess(List<CommissionBean.Item> data) ;

    void getProductOrderListFailed(String errorMsg);
}
