/*
 * Callback delivering a SettlmentShowParams from SettlmentGetParamsByTypePresement on success, or
 * an error message on failure.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.presentation.presenter.SettlmentGetParamsByTypePresement;

public interface ISettlmentGetParamsByTypeView {

    void getParamsSuccess(SettlmentGetParamsByTypePresement.SettlmentShowParams showParams);
    void getParamsFailed(String smg);
}
