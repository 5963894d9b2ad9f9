/*
 * Callback for sending an SMS code; failures go to the generic failed(msg).
 */
package com.syravel.welifeshop.presentation.view;

/**
 * ui接口
 */
public interface ISendSmsCodeView {
    void sendSmsCodeSuccess();
    void failed(String msg);
}
