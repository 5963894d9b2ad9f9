/*
 * Collects the details of a new barter trade and submits it as an order. When the member number
 * and name fields both hold text and either one loses focus, a fee request runs, and its result
 * goes to TradeMoudle, which puts a watcher on the points field to cap the entry and show the
 * deducted commission. Pressing submit opens a pay password dialog, then the fields are validated
 * and a confirm dialog is shown before the order request is sent. A successful order flags the
 * list screens for reloading and finishes the activity.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.Verification;

/**
 * 易物交易第二步
 */

public class TradeInfoSecondStepActivity extends BaseTitleActivity {
    /**
     * Handles the name and member number fields and the fee lookup that depends on them.
     */
    private NameMoudle mNameMoudle;
    private EditText mPeopleID, mInteglar, mPeoplePhone, mCalculationCodeEdit, mMessage;
    private TextView mMinuInteglar, mCalculationCodeText;
    private Button mSbmit;
    /**
     * Owns the submit flow and the points watcher, and receives the fee result from mNameMoudle.
     */
    private TradeMoudle mTradeMoudle;

    /**
     * Plain explicit intent with no extras, so this screen needs no input from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TradeInfoSecondStepActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_trade_info_second_steps);
        setTitleName("发起新的易物交易");
        // Must run before mTradeMoudle.init, which attaches the click listener to mSbmit and would
        // otherwise find it null.
        initview();
        mNameMoudle = new NameMoudle();
        mNameMoudle.init();
        // Created after mNameMoudle, but fee results reach mTradeMoudle.bandParams only after a
        // later focus change, so both exist by then.
        mTradeMoudle = new TradeMoudle();
        mTradeMoudle.init();
    }

    private void initview() {
        mPeopleID = findViewById(R.id.user_activity_small_change_trade_people_id);
        mInteglar = findViewById(R.id.usermanager_activity_trade_people_integral);
        mMinuInteglar = findViewById(R.id.usermanager_activity_trade_people_minu_integral);
        mPeoplePhone = findViewById(R.id.usermanager_activity_trade_people_phone);
        mCalculationCodeText = findViewById(R.id.usermanager_activity_trade_code_text);
        mMessage = findViewById(R.id.usermanager_activity_trade__message);
        mCalculationCodeEdit = findViewById(R.id.usermanager_activity_trade_code_edit);
        mSbmit = findViewById(R.id.usermanager_activity_trade_submit);

    }

    /**
     * Looks up its own views in init rather than using the ones initview finds.
     */
    private class NameMoudle implements View.OnFocusChangeListener {
        private TextView mNameText;
        private EditText mNameEdit;
        private EditText mMemberNumber;

        public void init() {
            mNameText = (TextView) findViewById(R.id.usermanager_activity_trade_people_name_text);
            mNameEdit = (EditText) findViewById(R.id.usermanager_activity_trade_people_name_ed);
            mMemberNumber = findViewById(R.id.usermanager_activity_trade_number);
            mMemberNumber.setOnFocusChangeListener(this);
            addInputPhoneAndMemberNameListener();
        }

        /**
         * Either field losing focus runs the fee check, so the request fires whichever field the
         * user fills last.
         */
        private void addInputPhoneAndMemberNameListener() {
            mMemberNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        checkMemberAndPhone();
                    }
                }
            });
            mNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        checkMemberAndPhone();
                    }
                }
            });
        }

        /**
         * Returns early unless both fields have text, so no fee request is sent with partial
         * input; each qualifying focus loss sends a new request.
         */
        private void checkMemberAndPhone() {
            String s = mMemberNumber.getText().toString();
            String phone = mNameEdit.getText().toString();
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(phone)) {
                return;
            }
            BarterTransferLogicMgr.GetBaterFeeLogic getBaterFeeLogic = CommonComponent.GetBaterFeeLogic();
            getBaterFeeLogic.setParams(mMemberNumber.getText().toString(),
                    mNameEdit.getText().toString(), "1");
            // The subscriber passes the fee entity to mTradeMoudle.bandParams, which rebinds the
            // points watcher.
            getBaterFeeLogic.execute(new GetBaterFee(TradeInfoSecondStepActivity.this));

        }

        private void GetRealNameData(String s, final TextView mNameText) {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!(v instanceof EditText)) return;
            if (!hasFocus) {
                GetRealNameData(mMemberNumber.getText().toString(), mNameText);
            }
        }

        private boolean check() {


            return true;
        }

        /**
         * Errors show the throwable's message as a long toast; completion does nothing.
         */
        private class GetBaterFee extends ShowLoadingSubscriber<BaterFeeParamsEntity> {
            public GetBaterFee(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastLong(TradeInfoSecondStepActivity.this,
                        e.getMessage());

            }

            @Override
            public void onNext1(BaterFeeParamsEntity Result) {
                mTradeMoudle.bandParams(Result);
            }

            @Override
            public void onCompleted1() {

            }
        }
    }


    private class CalculationCode {

        /**
         * Holds a generated Verification and the views that show it and take the user's answer.
         */
        private TextView mCalculationCodeText;
        private EditText mCalculationCodeEdit;
        private Verification mVerification;

        public void init(TextView mCalculationCodeText, EditText mCalculationCodeEdit) {
            this.mCalculationCodeEdit = mCalculationCodeEdit;
            this.mCalculationCodeText = mCalculationCodeText;

            bandVer();
        }

        /**
         * Each call makes and shows a new Verification, so an earlier answer no longer matches.
         */
        private void bandVer() {
            mVerification = new Verification();
            mVerification.gen();
            mCalculationCodeText.setText(mVerification.toString());
        }

        /**
         * Trims the input and compares it as text with String.valueOf of the value, so "12 "
         * matches a value of 12 but "012" does not.
         */
        protected boolean checkVer() {
            String s = mCalculationCodeEdit.getText().toString().trim();
            if (String.valueOf(mVerification.value()).equals(s)) {
                return true;
            } else {
                return false;
            }
        }
    }


    private class TradeMoudle implements View.OnFocusChangeListener {

        /**
         * Built when TradeMoudle is constructed in onCreate and reused for every submit.
         */
        BarterTransferLogicMgr.SubmitBaterOrderLogic mSubmitOrderLogic = CommonComponent.SubmitBaterOrderLogic();
        /**
         * Last fee parameters received, replaced on each fee response.
         */
        private BaterFeeParamsEntity mBaterFeeParamsEntity;
        /**
         * Kept as a field so the quit button and the success handler can dismiss the confirm
         * dialog.
         */
        private Dialog mHint;
        /**
         * Kept so the previous watcher can be removed before a new one is added, which stops
         * watchers from stacking across fee responses.
         */
        private TextWatcher mInteglarWatcher;


        public void init() {
            mSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new password dialog is made on each click; the password is read only when
                    // its OK button is pressed.
                    PayPassWordDialog passWordDialog = new PayPassWordDialog(TradeInfoSecondStepActivity.this);
                    passWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                        @Override
                        public void onClick() {
                            String password = passWordDialog.getPassword();
                            submit(password);
                        }
                    });
                }

                // The password is encrypted before validation, and only the encrypted form is
                // checked and sent.
                private void submit(String inputPassword) {
                    String commission_score = mInteglar.getText().toString().trim();
                    String toUserPhone = mNameMoudle.mMemberNumber.getText().toString().trim();
                    String buy_trade_phone = mPeoplePhone.getText().toString().trim();
                    String password = PasswordEncryptionTool.encryption(inputPassword);
                    String userName = mNameMoudle.mNameEdit.getText().toString().trim();
                    String message = mMessage.getText().toString();
                    // Validation runs before the confirm dialog, so invalid input shows a toast
                    // and no dialog.
                    if (!check(commission_score, toUserPhone, password)) {
                        return;
                    }

                    // The confirm dialog captures the values read above, so edits made while it is
                    // open are not sent, except the people ID field, which is read when the user
                    // confirms.
                    mHint = DialogTool.getNorDialog(getActivity(),
                            "确认提交",
                            "系统将扣除您的折扣券\n自动转入系统账号，\n确认继续？",
                            new DialogTool.onMyClickListener() {
                                @Override
                                public void onClickSure() {
                                    // The empty strings and "1" are passed to the order request as
                                    // they are.
                                    mSubmitOrderLogic.setParams(commission_score, toUserPhone, buy_trade_phone,
                                            password, userName, message, "", "", "", "1" , mPeopleID.getText().toString());
                                    mSubmitOrderLogic.execute(new SubmitOrderSubscriber(TradeInfoSecondStepActivity.this));
                                }

                                @Override
                                public void onClickQuit() {
                                    // Only quitting dismisses here; confirming leaves the dialog
                                    // open until the order succeeds.
                                    mHint.dismiss();
                                }
                            });


                }

                // Checks points, then member number, then password, showing a toast for the first
                // empty one and stopping there.
                private boolean check(String commission_score, String toUserPhone, String password) {


                    if (TextUtils.isEmpty(commission_score)) {
                        ErrorHandler.toastLong(TradeInfoSecondStepActivity.this, "以物交易积分不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(toUserPhone)) {
                        ErrorHandler.toastLong(TradeInfoSecondStepActivity.this, "对方手机号或对方会员编号不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ErrorHandler.toastLong(TradeInfoSecondStepActivity.this, "支付密码不能为空");
                        return false;
                    }

                    if (!mNameMoudle.check()) {
                        return false;
                    }


                    return true;
                }
            });

        }

        /**
         * Stores the fee entity, then rebinds the watcher so later typing uses these limits.
         */
        private void bandParams(BaterFeeParamsEntity baterFeeParamsEntity) {
            mBaterFeeParamsEntity = baterFeeParamsEntity;
            bandMinuInteglar(baterFeeParamsEntity);
        }

        /**
         * The watcher closes over entity, so each fee response must install a new watcher to apply
         * new limits.
         */
        private void bandMinuInteglar(final BaterFeeParamsEntity entity) {
            if (mInteglarWatcher != null) {
                mInteglar.removeTextChangedListener(mInteglarWatcher);
            }
            mInteglarWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Empty input or an empty commission rate clears the deduction display instead
                    // of computing.
                    if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(entity.getCommission())) {
                        mMinuInteglar.setText("");
                        return;
                    }
                    long l = Long.valueOf(charSequence.toString());
                    // An entry over the limit is replaced by the limit; that setText runs this
                    // method again with the limit, which then computes the deduction, and
                    // setSelection moves the cursor to the end.
                    if (l > Long.valueOf(entity.getMaxTradeLimit())) {
                        mInteglar.setText(entity.getMaxTradeLimit() + "");
                        mInteglar.setSelection(mInteglar.getText().length());
                        return;
                    }
                    // The product is truncated to int, e.g. 1000 points at a rate of 0.05 gives
                    // 50; with a max commission of 30 the display shows 30 instead.
                    int i3 = (int) (l * Double.valueOf(entity.getCommission()));
                    if (i3 > Integer.valueOf(entity.getMaxCommission())) {
                        mMinuInteglar.setText(entity.getMaxCommission());
                        return;
                    }
                    mMinuInteglar.setText(i3 + "");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            mInteglar.addTextChangedListener(mInteglarWatcher);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }


        /**
         * Result is a Boolean; errors show the message as a short toast.
         */
        private class SubmitOrderSubscriber extends ShowLoadingSubscriber<Boolean> {
            public SubmitOrderSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(TradeInfoSecondStepActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // Only true dismisses the confirm dialog and finishes; false leaves the screen as
                // it is.
                if (aBoolean) {
                    mHint.dismiss();
                    ErrorHandler.toastShort(TradeInfoSecondStepActivity.this, "提交订单成功");
                    // Flags the first-step and trade screens so they reload when shown again.
                    NeedRefData.setTradeInfoFirstStepActivityIsRefData(true);
                    NeedRefData.setTradeActivityIsRefData(true);
                    finish();
                }

            }

            @Override
            public void onCompleted1() {

            }
        }

        /**
         * Gives DialogTool the outer activity from inside the anonymous click listener.
         */
        TradeInfoSecondStepActivity getActivity() {
            return TradeInfoSecondStepActivity.this;
        }
    }

}
