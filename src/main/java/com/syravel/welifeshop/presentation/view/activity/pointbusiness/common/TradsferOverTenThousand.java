/*
 * Wires a send button so that it requests an SMS verification code for a points transfer and
 * reports the outcome as a long toast. The constructor only stores the context, input field and
 * button. No click handling exists until bandSendSmsListener is called. Each click builds a fresh
 * presenter, attaches SendSmsCodeResult as its view and sends the trimmed text of the input field.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness.common;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.presentation.presenter.SendSmsCodePresenter;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;
import com.syravel.welifeshop.util.ErrorHandler;

/**
 * 积分转赠，发送短信验证码
 */

public class TradsferOverTenThousand {

    private EditText mInputSms;
    private View mSendSms;
    private Context mContext;

    public TradsferOverTenThousand(Context context, EditText inputSms, View sendSms) {

        mContext = context;
        mInputSms = inputSms;
        mSendSms = sendSms;
    }

    public void bandSendSmsListener() {
        setListenre();
    }

    private void setListenre() {
        mSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new presenter is made on every click, so repeated taps send repeated requests.
                SendSmsCodePresenter presenter = new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());
                presenter.setView(new SendSmsCodeResult());
                presenter.sendSmsByForTransferScore(mInputSms.getText().toString().trim());
            }
        });
    }

    private class SendSmsCodeResult implements ISendSmsCodeView {

        @Override
        public void sendSmsCodeSuccess() {
            ErrorHandler.toastLong(mContext, OK);
        }

        @Override
        public void failed(String msg) {
            // The presenter's failure message fills the %s slot of ERROR.
            ErrorHandler.toastLong(mContext, String.format(ERROR, msg));
        }
    }

    private static final String ERROR = "发送短信失败：%s";
    private static final String OK = "发送短信成功";
}
