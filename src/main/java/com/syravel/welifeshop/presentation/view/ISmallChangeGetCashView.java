/*
 * Callback for the last cash withdrawal: success passes a LastMoneyWithdrawBean.Resp, and failure
 * passes an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.user.model.LastMoneyWithdrawBean;

public interface ISmallChangeGetCashView {


    void getLastMoneyWithdrawSuccess(LastMoneyWithdrawBean.Resp userAddressEntity);

    void getLastMoneyWithdrawFailed(String smg);
}
