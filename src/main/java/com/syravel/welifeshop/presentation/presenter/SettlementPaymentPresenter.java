/*
 * Submits a settlement payment through PaymentLogic and reports the outcome to the view. The
 * face-to-face and express entry points build identical requests except for the mode string passed
 * to setParams, "1" or "2". setView must be called first, since each request's subscriber takes
 * the stored context and reports to mView. A true result means success; false or an error means
 * failure, with a fixed message or the error's own message.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlementPaymentView;

public class SettlementPaymentPresenter {

    private ISettlementPaymentView mView;
    private Context mContext;
    private final PaymentLogic mPaymentLogic;
    /**
     * Failure text sent to the view when the logic emits false rather than an error.
     */
    private static final String ERROR_MESSAGE = "结算支付失败s";

    public SettlementPaymentPresenter(PaymentLogic paymentLogic) {
        mPaymentLogic = paymentLogic;
    }

    public void setView(ISettlementPaymentView mView, Context context) {
        this.mContext = context;
        this.mView = mView;
    }

    //----------------------------face to face start
    public void settlementPaymentFaceToFaceTrade(String paymentType, String customerId, String customerInformationId, String cashAmount, String time,
                                                 String workSerialNo, String invoiceSerialNo, String oldInvoiceSerialNo, String useScoreNum) {
        // paymentType must be an integer string: for "abc" or null, Integer.valueOf throws, the
        // catch only prints the trace, nothing is executed and the view gets no callback.
        try {
            mPaymentLogic.setParams(Integer.valueOf(paymentType), customerId, customerInformationId, cashAmount, "1", time,
                    workSerialNo, invoiceSerialNo, oldInvoiceSerialNo, useScoreNum);
            mPaymentLogic.execute(new SettlementPaymentSubscriber(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //----------------------------face to face end


    //----------------------------Express start
    public void settlementPaymentExpress(String paymentType, String customerId, String customerInformationId, String cashAmount, String time,
                                         String workSerialNo, String invoiceSerialNo, String oldInvoiceSerialNo, String useScoreNum
    ) {
        try {
            // Mode "2" is the only difference from the face-to-face call, which passes "1".
            mPaymentLogic.setParams(Integer.valueOf(paymentType), customerId, customerInformationId, cashAmount, "2", time,
                    workSerialNo, invoiceSerialNo, oldInvoiceSerialNo, useScoreNum);
            mPaymentLogic.execute(new SettlementPaymentSubscriber(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //----------------------------Express end

    private class SettlementPaymentSubscriber extends ShowLoadingSubscriber<Boolean> {

        public SettlementPaymentSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // getMessage may be null, so the view can receive a null failure message.
            mView.settlementPaymentFailed(e.getMessage());
        }

        @Override
        public void onNext1(Boolean s) {
            // The Boolean is unboxed, so a null result would throw NullPointerException here.
            if (s) {
                mView.settlementPaymentSuccess();
            } else {
                mView.settlementPaymentFailed(ERROR_MESSAGE);
            }
        }
    }

}
