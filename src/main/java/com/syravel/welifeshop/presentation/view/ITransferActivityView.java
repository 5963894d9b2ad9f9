/*
 * Transfer screen callbacks; real-name lookup failures are reported separately through
 * getRealNameFaild.
 */
package com.syravel.welifeshop.presentation.view;

public interface ITransferActivityView {

    //转账成功
    void transferSuccess();

    //转账失败
    void transferFailed(String msg);

    void getRealNameFaild(String msg);
}
