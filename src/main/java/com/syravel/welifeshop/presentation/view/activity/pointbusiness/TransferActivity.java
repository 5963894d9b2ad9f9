/*
 * Collects a direct transfer's recipient phone, name, amount and SMS code, and passes them to
 * TransferActivityPresenter.gotoAddressModeActivity. onCreate resets a static close flag and finds
 * the inputs. It then fetches transfer parameters to show the maximum-amount hint and inserts a
 * fee view that updates on every edit of the amount. Each focus change of the phone field passes
 * hasFocus and the phone text to the presenter for a real-name lookup. TransferAddressActivity
 * sets the static IsCloseThisActivityWhileOnReStart after a successful transfer, so this screen
 * finishes itself when it restarts.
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

/**
 * 转账界面
 * 如果IsCloseThisActivityWhileOnReStart为true,在onRestart时执行finish
 */
public class TransferActivity extends BaseTitleActivity implements
        ITransferActivityView, View.OnFocusChangeListener {

    /**
     * Built when the field is initialised, with the real-name logic and the transfer logic; init
     * binds the view to it later through setView.
     */
    private TransferActivityPresenter mPresenter = new TransferActivityPresenter(
            ServiceComponent.getUserRealNameLogic(),
            PointbusinessComponent.transferLogic());

    private RelativeLayout mFeeGroup;

    // 输入区域
    private EditText mPhone;
    private EditText mName;
    private EditText mScore;
    private Button mTransfer;
    private TextView mHint;

    private EditText mSms;
    private Button mSendSms;
    private View mSmsGroup;

    private TeansferFeeTool mTeansferFeeTool;

    /**
     * Static, so it is shared by every instance and outlives this one. onCreate clears it, so a
     * value left over from an earlier transfer cannot close a fresh screen.
     */
    public static boolean IsCloseThisActivityWhileOnReStart = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when this screen comes back from a stopped state, for example after
        // returning from TransferAddressActivity.
        if (IsCloseThisActivityWhileOnReStart) {
            finish();
        }
    }

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, TransferActivity.class);
        return intent;
    }

    /**
     * Links the SMS send button to the code field; it is created and given its listener in init.
     */
    TradsferOverTenThousand mTradsferOverTenThousand;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_transfer);
        IsCloseThisActivityWhileOnReStart = false;
        setTitleName("直接转折扣券");
        setLineIsShow(false);
        init();
        setListener();
    }

    @Override
    public void transferSuccess() {

    }

    @Override
    public void transferFailed(String message) {

    }

    /**
     * Stays null until the parameters request succeeds; checkSmsGroupIsShow leaves visibility
     * unchanged while it is null.
     */
    private PointTransferParams mPointTransferParams;
    private void init() {
        mPhone = (EditText) findViewById(R.id.menu_activity_transfer_phone);
        mPhone.setOnFocusChangeListener(this);
        mName = (EditText) findViewById(R.id.menu_activity_transfer_name);
        mScore = (EditText) findViewById(R.id.menu_activity_transfer_score);
        mHint = (TextView) findViewById(R.id.usermanager_activity_transfer_hint);
        // 输入转账金额后改变手续费
        mScore.addTextChangedListener(new transferFeeChange());

        mTransfer = (Button) findViewById(R.id.menu_activity_transfer_button);
        mSms = (EditText) findViewById(R.id.usermanager_activity_transfer_sms_code);
        mSendSms = (Button) findViewById(R.id.usermanager_activity_transfer_sms_code_send);
        mSmsGroup = findViewById(R.id.usermanager_activity_transfer_sms_code_moldue);
        // The helper gets this activity, the SMS field and the send button, then binds its own
        // send listener.
        mTradsferOverTenThousand = new TradsferOverTenThousand(this,mSms,mSendSms);
        mTradsferOverTenThousand.bandSendSmsListener();
        // This activity is passed for both arguments.
        mPresenter.setView(this, this);
        // The parameters request starts before the fee tool is added, so the fee tool can still be
        // null during early text changes; onTextChanged guards against that.
        getParams_2();
        addFeeGroupContext();
    }

    /**
     * On each edit, sends the whole current amount string to the fee tool.
     */
    private class transferFeeChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mTeansferFeeTool != null) {
                mTeansferFeeTool.bandData(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * An empty amount hides the SMS group. Otherwise the amount is compared with
         * transferMaxScore as integers. For example, 12000 against a maximum of 10000 shows the
         * group, while 10000 hides it. Both strings must parse as int, or Integer.valueOf throws
         * NumberFormatException.
         */
        private void checkSmsGroupIsShow(String s) {
            if (TextUtils.isEmpty(s)) {
                mSmsGroup.setVisibility(View.GONE);
                return;
            }
            if ( mPointTransferParams == null) {
                return;
            }

            int number = Integer.valueOf(s);
            int max = Integer.valueOf(mPointTransferParams.transferMaxScore);
            if (number > max) {
                mSmsGroup.setVisibility(View.VISIBLE);
            } else {
                mSmsGroup.setVisibility(View.GONE);
            }

        }
    }

    private void getParams_2(){
        // The subscriber is built with this activity as its context; its callbacks fill
        // mPointTransferParams and the hint.
        PointbusinessComponent.getPointTransferParamsLogic().execute(new GetPointTransferParamsResult(this));
    }

    private class GetPointTransferParamsResult extends ShowLoadingSubscriber<PointTransferParams> {
        public GetPointTransferParamsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(PointTransferParams o) {
            // The parameters are stored before the hint is bound, so checkSmsGroupIsShow can use
            // them from now on.
            mPointTransferParams = o;
            bandHint(o);
        }

        private void bandHint(PointTransferParams params) {
            // Puts transferMaxScore into the %s of the hint, unformatted.
            mHint.setText( String.format("转账最大%s额度，超过的请使用以物易物担保交易",params.transferMaxScore));
        }
    }

    /**
     * Adds the fee tool's view to the fee group and only then assigns mTeansferFeeTool, so the
     * text watcher starts feeding it from that point.
     */
    private void addFeeGroupContext() {
        mFeeGroup = (RelativeLayout) findViewById(R.id.usermanager_activity_transfer_fee_group);
        TeansferFeeTool tool = new TeansferFeeTool(this);
        mFeeGroup.addView( tool.getView());
        mTeansferFeeTool = tool;
    }

    private void setListener() {
        mTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four inputs are trimmed. The SMS text is sent even when its group is hidden,
                // in which case it is usually empty.
                String phone = mPhone.getText().toString().trim();
                String name = mName.getText().toString().trim();
                String score = mScore.getText().toString().trim();
                String sms = mSms.getText().toString().trim();
                mPresenter.gotoAddressModeActivity(phone, name, score,sms);
            }
        });

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus; the presenter receives hasFocus to tell the two
        // apart.
        mPresenter.getNameByPhone(hasFocus, mPhone.getText().toString());
    }

    @Override
    public void getRealNameFaild(String message) {
    }

}
