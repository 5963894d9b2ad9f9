/*
 * Loads the two account pictures for a payment mode and, once they arrive, passes both to the view
 * and builds a dialog from the view's dialog view, resized through DialogTool. setView must run
 * before showDecDialog, because the subscriber is built with the stored context. Its callback also
 * reads mView and casts that context to Activity.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentPictureLogic;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlementPayModeView;

public class SettlementPayModePresenter {

    public ISettlementPayModeView mView;
    private final GetPaymentPictureLogic mGetPaymentPictureLogic;
    private Context mContext;

    public SettlementPayModePresenter(GetPaymentPictureLogic getPaymentPictureLogic) {
        mGetPaymentPictureLogic = getPaymentPictureLogic;
    }

    public void setView(ISettlementPayModeView view, Context context) {
        mView = view;
        mContext = context;
    }

    /**
     * The dialog is not built here; it is created in the subscriber's onNext1 only after the
     * pictures come back.
     */
    public void showDecDialog() {
        mGetPaymentPictureLogic.execute(new GetPaymentPictureSubscriber(mContext));
    }


    private class GetPaymentPictureSubscriber extends ShowLoadingSubscriber<PaymentPictureDescEntity> {

        public GetPaymentPictureSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(PaymentPictureDescEntity paymentPictureDescEntity) {
            mView.setDecImage1(paymentPictureDescEntity.getAccountFirstPicture());
            mView.setDecImage2(paymentPictureDescEntity.getAccountSecondPicture());

            Dialog mPayDesDialog = DialogTool.getViewDialog(mContext, mView.getDialogView());
            // The stored context is cast to Activity, so setView must be given an Activity or this
            // callback throws ClassCastException.
            DialogTool.DialogSize((Activity) mContext, mPayDesDialog, 1.0, 0.8);

            mPayDesDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

        }

        /**
         * Completion and errors are both ignored, so a failed request shows no dialog and sends
         * nothing to the view.
         */
        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
        }
    }
}
