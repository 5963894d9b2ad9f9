/*
 * Runs the screen for transferring discount coupons to another user, identified by phone and name.
 * init wires the views and registers the score watcher. It then starts an asynchronous load of the
 * transfer limits and builds the fee widget, while setListener attaches the transfer button. Each
 * score edit updates the fee widget and shows the SMS-code row only when the score exceeds the
 * loaded maximum. A click passes non-empty score, phone and name to a pay-password dialog, whose
 * OK hands all fields to TransferActivityPresenter. The presenter reports back through
 * getRealNameFaild, transferSuccess and transferFailed.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.TransferActivityPresenter;
import com.syravel.welifeshop.presentation.view.ITransferActivityView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.common.TeansferFeeTool;
import com.syravel.welifeshop.presentation.view.activity.pointbusiness.common.TradsferOverTenThousand;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.ErrorHandler;

/**
 * @类名 MyAccountTransferScoreActivity
 * @描述 用于 转账
 */

public class MyAccountTransferScoreActivity extends BaseTitleActivity implements ITransferActivityView, View.OnFocusChangeListener {


    private EditText mPhone;
    private TextView mSendSms;
    private EditText mSms;
    private EditText mName;
    private EditText mScore;
    private EditText mMessage;
    /**
     * Built when the activity object is constructed. It only receives this activity as its view in
     * init, through setView.
     */
    private TransferActivityPresenter mPresenter =
            new TransferActivityPresenter(ServiceComponent.getUserRealNameLogic(), PointbusinessComponent.transferLogic());
    private RelativeLayout mFeeGroup;
    private TeansferFeeTool mTeansferFeeTool;
    private PayPassWordDialog mPassWordDialog;
    private TradsferOverTenThousand mTradsferOverTenThousand;
    /**
     * SMS-code row; its visibility is switched by checkSmsGroupIsShow, never by init.
     */
    private View mSmsGroup;
    private Button mTransfer;
    /**
     * Null until GetPointTransferParamsResult delivers; while null, typing a score never changes
     * the SMS row.
     */
    private PointTransferParams mPointTransferParams;
    private TextView mHint;

    /**
     * The intent carries no extras; everything the screen needs is loaded after it starts.
     */
    public static Intent getCallingIntent(Context context) {

        return new Intent(context, MyAccountTransferScoreActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_transfer);
        setTitleName("折扣券转账");
        setLineIsShow(false);
        // init must come first, because setListener uses mTransfer, which init looks up.
        init();
        setListener();
    }

    private void init() {
        mPhone = (EditText) findViewById(R.id.usermanager_activity_transfer_phone);
        mPhone.setOnFocusChangeListener(this);
        mName = (EditText) findViewById(R.id.usermanager_activity_transfer_name);
        mScore = (EditText) findViewById(R.id.usermanager_activity_transfer_score);
        mMessage = (EditText) findViewById(R.id.usermanager_activity_transfer_message);
        mSms = (EditText) findViewById(R.id.usermanager_activity_transfer_sms_code);
        mSendSms = (TextView) findViewById(R.id.usermanager_activity_transfer_sms_code_send);
        mSmsGroup = findViewById(R.id.usermanager_activity_transfer_sms_code_moldue);
        mHint = (TextView) findViewById(R.id.usermanager_activity_transfer_hint);

        // The watcher is attached before addFeeGroupContext creates mTeansferFeeTool, so the
        // watcher null-checks the tool.
        mScore.addTextChangedListener(new transferFeeChange());
        mTransfer = (Button) findViewById(R.id.usermanager_activity_transfer_button);
        // Asynchronous: the result arrives later in GetPointTransferParamsResult.onNext1 and fills
        // mPointTransferParams and the hint.
        getParams_2();
        mPresenter.setView(this, this);

        mTradsferOverTenThousand = new TradsferOverTenThousand(this, mSms, mSendSms);
        mTradsferOverTenThousand.bandSendSmsListener();
        addFeeGroupContext();
    }

    private void getParams_2() {

        PointbusinessComponent.getPointTransferParamsLogic().execute(new GetPointTransferParamsResult(this));

    }

    private void addFeeGroupContext() {
        mFeeGroup = (RelativeLayout) findViewById(R.id.usermanager_activity_transfer_fee_group);
        mTeansferFeeTool = new TeansferFeeTool(this);
        mFeeGroup.addView(mTeansferFeeTool.getView());
    }

    private class transferFeeChange implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mTeansferFeeTool != null) {
                mTeansferFeeTool.bandData(s.toString());
            }
            checkSmsGroupIsShow(s.toString());
        }

        /**
         * Clearing the field always hides the row. Otherwise, with a limit of "10000", typing
         * "10001" shows it and "10000" hides it.
         */
        private void checkSmsGroupIsShow(String s) {
            if (TextUtils.isEmpty(s)) {
                mSmsGroup.setVisibility(View.GONE);
                return;
            }
            // Limits not loaded yet: leave the row as it is.
            if(mPointTransferParams == null){
                return;
            }
            try {
                if (Integer.valueOf(s) > Integer.valueOf(mPointTransferParams.transferMaxScore)) {
                    mSmsGroup.setVisibility(View.VISIBLE);
                } else {
                    mSmsGroup.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                return;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    private void setListener() {
        mTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty required field makes the click do nothing, with no message shown.
                if (!checkParams()) {
                    return;
                }
                // Stored in a field so the OK callback can read the typed password from this same
                // dialog instance.
                mPassWordDialog = new PayPassWordDialog(MyAccountTransferScoreActivity.this);
                mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                    @Override
                    public void onClick() {
                        // Fields are read when OK is pressed, so edits made while the dialog is
                        // open are the ones sent. Score, phone and name are untrimmed; SMS code
                        // and message are trimmed.
                        String score = mScore.getText().toString();
                        String phone = mPhone.getText().toString();
                        String name = mName.getText().toString();
                        String password = mPassWordDialog.getPassword();
                        String smsCode = mSms.getText().toString().trim();
                        String message = mMessage.getText().toString().trim();
                        // The five empty strings fill presenter parameters this screen does not
                        // collect; the message goes last.
                        mPresenter.transfer(score, phone, name, password, smsCode, "", "", "", "", "", message);
                    }
                });
            }

            private boolean checkParams() {

                String score = mScore.getText().toString();
                String phone = mPhone.getText().toString();
                String name = mName.getText().toString();

                if (TextUtils.isEmpty(score)) {
                    return false;
                }

                if (TextUtils.isEmpty(phone)) {
                    return false;
                }

                if (TextUtils.isEmpty(name)) {
                    return false;
                }

                return true;
            }
        });
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mPresenter.getNameByPhone(hasFocus, mPhone.getText().toString());
    }

    @Override
    public void getRealNameFaild(String msg) {
        ErrorHandler.toastShort(this, msg);
    }

    @Override
    public void transferSuccess() {
        ErrorHandler.toastShort(this, "转账成功！");
        // Closes the screen only after a successful transfer; a failure keeps the entered data for
        // a retry.
        finish();
    }

    @Override
    public void transferFailed(String msg) {
        ErrorHandler.toastShort(this, msg);
    }

    /**
     * Receives the transfer limits. onNext1 and onError1 are the hooks the parent
     * ShowLoadingSubscriber calls.
     */
    private class GetPointTransferParamsResult extends ShowLoadingSubscriber<PointTransferParams> {

        public GetPointTransferParamsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(PointTransferParams pointTransferParams) {
            mPointTransferParams = pointTransferParams;
            bandHint(pointTransferParams);
        }

        private void bandHint(PointTransferParams pointTransferParams) {
            // transferMaxScore is inserted as the raw string; the same string is the threshold
            // parsed in checkSmsGroupIsShow.
            String text = String.format("转账最大%s额度，超过的请使用以物易物担保交易",pointTransferParams.transferMaxScore);
            mHint.setText(text);
        }
    }
}
