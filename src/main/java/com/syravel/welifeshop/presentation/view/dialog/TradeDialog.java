/*
 * Shows a no-title dialog that lets the user extend or cancel one trade order. The caller sets the
 * order id, type and counterpart phone and name before the dialog is shown. Building the view
 * immediately fetches fee parameters with those values and fills the message text from the result.
 * Tapping extend or cancel opens a second confirmation dialog, and confirming runs the delay or
 * cancel logic for the stored order id. A true result toasts, notifies the optional listener and
 * closes this dialog, while a false result only shows a toast and leaves the dialog open.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.SplicingStringTool;

/**
 * Description: 交易相应操作
 * 1、点击按钮交易延期
 * 2、点击按钮交易撤销
 */
public class TradeDialog extends DialogFragment {
    /**
     * Order type passed to the fee lookup; it is "1" unless setType changes it, and the value "2"
     * switches the second message line to a different string resource.
     */
    private String mType = "1";
    private String mOrderID;
    private String mToUserPhone;
    private String mToUserName;
    /**
     * Optional callback run after a delay or cancel succeeds; when it is null the notification is
     * simply skipped.
     */
    public TradeDialogListener mTradeDialogListener;

    public void setOrderID(String orderId) {
        this.mOrderID = orderId;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Must be called before the view is created, since bindViews reads these values once for the
     * fee request; later changes do not affect that request.
     */
    public void setParams(String toUserPhone, String toUserName) {
        this.mToUserPhone = toUserPhone;
        this.mToUserName = toUserName;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature is requested here, before the inflated content is returned, while the
        // dialog window is still being set up.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.usermanager_layout_trade_sure_dialog,
                container, false);
        bindViews(view);
        return view;
    }

    private TextView mUsermanager_layout_trade_sure_dialog_title;
    private TextView mUsermanager_layout_trade_sure_dialog_message;
    private TextView mUsermanager_layout_trade_sure_dialog_add_time;
    private TextView mUsermanager_layout_trade_sure_dialog_remove;
    private TextView mUsermanager_layout_trade_sure_dialog_quit;

    private void bindViews(View view) {
        mUsermanager_layout_trade_sure_dialog_title = (TextView) view.findViewById(R.id
                .usermanager_layout_trade_sure_dialog_title);
        mUsermanager_layout_trade_sure_dialog_message = (TextView) view.findViewById(R.id
                .usermanager_layout_trade_sure_dialog_message);
        mUsermanager_layout_trade_sure_dialog_add_time = (TextView) view.findViewById(R.id
                .usermanager_layout_trade_sure_dialog_add_time);
        mUsermanager_layout_trade_sure_dialog_remove = (TextView) view.findViewById(R.id
                .usermanager_layout_trade_sure_dialog_remove);
        mUsermanager_layout_trade_sure_dialog_quit = (TextView) view.findViewById(R.id
                .usermanager_layout_trade_sure_dialog_quit);


        // All three buttons share one listener class, which tells them apart by view id.
        mUsermanager_layout_trade_sure_dialog_add_time.setOnClickListener(new
                                                                                  onMyClickListener());
        mUsermanager_layout_trade_sure_dialog_remove.setOnClickListener(new
                                                                                onMyClickListener());
        mUsermanager_layout_trade_sure_dialog_quit.setOnClickListener(new onMyClickListener());
        // The fee request starts as soon as the views exist, and its result writes into the
        // message view, so it has to follow the findViewById calls above.
        BarterTransferLogicMgr.GetBaterFeeLogic getBaterFeeLogic = CommonComponent
                .GetBaterFeeLogic();
        getBaterFeeLogic.setParams(mToUserPhone, mToUserName, mType);
        getBaterFeeLogic.execute(new GetBaterFeeListener(getActivity()));
    }

    private void hintAddTime() {
        SureOrQuitDialogFragment hintDleFragment = new SureOrQuitDialogFragment();
        hintDleFragment.setTitle("提示");
        hintDleFragment.setMessage("确认将该笔交易设置为延时交易？");
        hintDleFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
            @Override
            public void clickSure() {
                addTime();
            }
        });
        // The confirmation is a separate fragment shown over this dialog, which stays open behind
        // it; addTime runs only when the user confirms.
        hintDleFragment.show(getFragmentManager(), "hintAddTime");
    }

    /**
     * Sends the delay request for mOrderID, which should be set through setOrderID first;
     * DelayOrderResult handles the outcome.
     */
    public void addTime() {
        BarterTransferLogicMgr.DelayOrderLogic delayOrderLogicMgr = CommonComponent.DelayOrderLogic();
        delayOrderLogicMgr.setParams(mOrderID);
        delayOrderLogicMgr.execute(new DelayOrderResult(getActivity()));
    }

    private void hintRemove() {
        SureOrQuitDialogFragment hintDleFragment = new SureOrQuitDialogFragment();
        hintDleFragment.setTitle("提示");
        hintDleFragment.setMessage("确认撤销该笔交易？");
        hintDleFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
            @Override
            public void clickSure() {
                remove();
            }
        });
        hintDleFragment.show(getFragmentManager(), "hintRemove");
    }

    /**
     * Same flow as addTime, but with the cancel logic; CancelOrderResult handles the outcome.
     */
    private void remove() {
        BarterTransferLogicMgr.CancelOrderLogic cancelOrderLogic = CommonComponent.CancelOrderLogic();
        cancelOrderLogic.setParams(mOrderID);
        cancelOrderLogic.execute(new CancelOrderResult(getActivity()));

    }

    private class onMyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.usermanager_layout_trade_sure_dialog_add_time) {
                hintAddTime();
            } else if (v.getId() == R.id.usermanager_layout_trade_sure_dialog_remove) {
                hintRemove();
            } else {
                // Any other clicked view, which here is the quit button, just closes the dialog.
                dismiss();
            }
        }
    }

    private class GetBaterFeeListener extends ShowLoadingSubscriber<BaterFeeParamsEntity> {

        public GetBaterFeeListener(Context context) {
            super(context);
        }


        @Override
        public void onError1(Throwable e) {
            // A failed fee request only toasts the exception message and leaves the message view
            // unchanged.
            ErrorHandler.toastShort(getActivity(), e.getMessage());
        }

        @Override
        public void onNext1(BaterFeeParamsEntity baterFeeParamsEntity) {
            // Builds two lines from string resources: the first formats the timeout value and the
            // second formats the revocation hour.
            String firstDec = SplicingStringTool.SplicingString(R.string
                    .usermanager_trade_dialog_dec2, baterFeeParamsEntity.getTimeout());

            String fourDec = SplicingStringTool.SplicingString(R
                    .string.usermanager_trade_dialog_dec, baterFeeParamsEntity.getRevocationHour());

            String fourDec2;
            // Type "2" uses the small-change wording for the second line; every other type,
            // including the default "1", uses the text already built in fourDec.
            if (mType.equals("2")) {
                fourDec2 = SplicingStringTool.SplicingString(R
                        .string.usermanager_trade_dialog_dec_smallchange, baterFeeParamsEntity
                        .getRevocationHour());
            } else {
                fourDec2 = fourDec;
            }

            // With a timeout line T and a revocation line R, the message becomes "T\nR", so each
            // shows on its own line.
            String tip3 = firstDec + "\n" + fourDec2;
            mUsermanager_layout_trade_sure_dialog_message.setText(tip3);
        }
    }

    public void setTradeDialogListener(TradeDialogListener tradeDialogListener) {
        this.mTradeDialogListener = tradeDialogListener;
    }

    public interface TradeDialogListener {
        void operationOrderSuccess();
    }

    private class DelayOrderResult extends ShowLoadingSubscriber<Boolean> {

        public DelayOrderResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(getActivity(), e.getMessage());

        }

        @Override
        public void onNext1(Boolean baseResponse) {
            // Only true counts as success: the listener is notified before dismiss, and a false
            // result keeps the dialog open so the user can retry or quit.
            if (baseResponse) {
                ErrorHandler.toastLong(getActivity(), "延迟交易成功！");
                if (mTradeDialogListener != null) {
                    mTradeDialogListener.operationOrderSuccess();
                }
                dismiss();
            } else {
                ErrorHandler.toastLong(getActivity(), "延迟交易失败！");
            }

        }
    }


    private class CancelOrderResult extends ShowLoadingSubscriber<Boolean> {

        public CancelOrderResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(getActivity(), e.getMessage());
        }

        @Override
        public void onNext1(Boolean baseResponse) {
            // Same handling as DelayOrderResult.onNext1, but with the cancellation messages.
            if (baseResponse) {
                ErrorHandler.toastLong(getActivity(), "撤销交易成功！");
                if (mTradeDialogListener != null) {
                    mTradeDialogListener.operationOrderSuccess();
                }
                dismiss();
            } else {
                ErrorHandler.toastLong(getActivity(), "撤销交易失败！");
            }

        }
    }

}
