/*
 * Lets the user start a guaranteed barter order for the asset kind named by the "type" extra.
 * onCreate binds the views, titles the page by type, then builds two helpers that share the
 * activity's view fields and mType. NameMoudle asks the server for fee parameters once the member
 * number and name fields are both filled and one loses focus. TradeMoudle uses those parameters to
 * show a live fee as the amount is typed, and submits the order through a password dialog, field
 * checks and a confirm dialog. Only a true order result closes this page and opens the trade
 * screen.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.MyInputFilter;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.NumberTool;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.Verification;

/**
 * 以物交易-生成订单
 */
public class SmallChangeTradeActivity extends BaseTitleActivity {
    private EditText mInteglar;
    private TradeMoudle mTradeMoudle;
    private EditText mMessage;
    private EditText mCalculationCodeEdit;
    private TextView mCalculationCodeText;
    private Button mSbmit;
    private EditText mNameEdit;
    private NameMoudle mNameMoudle;
    private TextView mInteglarText;
    private EditText mPeoplePhone;
    private EditText mPeopleID;
    private String mType;
    private TextView mMinuInteglar;
    private EditText mMemberNumber;

    /**
     * The type string put here is read back in onCreate and decides the titles, the confirm
     * wording and the type sent with both server requests.
     */
    public static Intent getCallingIntent(Context context, String type) {
        Intent intent = new Intent(context, SmallChangeTradeActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_trade);
        // The "type" extra is required: mType is dereferenced by equals just below and again in
        // both helpers.
        mType = getIntent().getStringExtra("type");

        initview();
        // Types "4", "6" and "7" get their own title and amount label; any other value, "5"
        // included, falls through to the 链仓宝 wording.
        if (mType.equals("4")) {
            setTitleName("发起可用广隆金资产券担保交易");
            mInteglarText.setText("可用广隆金资产券担保额");
        } else if (mType.equals("6")) {
            setTitleName("发起易通宝担保交易");
            mInteglarText.setText("易通宝资产券担保额");
        } else if (mType.equals("7")) {
            setTitleName("发起额度担保交易");
            mInteglarText.setText("可用额度担保额");
        } else {
            setTitleName("发起链仓宝担保交易");
            mInteglarText.setText("链仓宝资产券担保额");
        }
        mNameMoudle = new NameMoudle();
        mNameMoudle.init();

        // TradeMoudle is built after NameMoudle, but mTradeMoudle.bandParams is only called from a
        // fee response, which needs a later focus change and a network round trip, so this field
        // is set by then.
        mTradeMoudle = new TradeMoudle();
        mTradeMoudle.init();
    }

    /**
     * Caches the view fields TradeMoudle reads; NameMoudle looks up its own fields by the same
     * ids, so both work on the same views.
     */
    private void initview() {
        mPeopleID = (EditText) findViewById(R.id.user_activity_small_change_trade_people_id);
        mInteglar = (EditText) findViewById(R.id.usermanager_activity_trade_people_integral);
        mInteglarText = (TextView) findViewById(R.id.usermanager_activity_trade_people_integral_text);
        mPeoplePhone = (EditText) findViewById(R.id.usermanager_activity_trade_people_phone);

        mCalculationCodeText = (TextView) findViewById(R.id.usermanager_activity_trade_code_text);
        mMessage = (EditText) findViewById(R.id.usermanager_activity_trade__message);
        mCalculationCodeEdit = (EditText) findViewById(R.id.usermanager_activity_trade_code_edit);
        mSbmit = (Button) findViewById(R.id.usermanager_activity_trade_submit);

        mNameEdit = (EditText) findViewById(R.id.usermanager_activity_trade_people_name_ed);
        mMinuInteglar = (TextView) findViewById(R.id.usermanager_activity_trade_people_minu_integral);
        mMemberNumber = (EditText) findViewById(R.id.usermanager_activity_trade_number);
    }

    /**
     * 名字处理
     */
    private class NameMoudle implements View.OnFocusChangeListener {
        private TextView mNameText;
        private EditText mNameEdit;
        private EditText mMemberNumber;

        public void init() {
            mNameText = (TextView) findViewById(R.id.usermanager_activity_trade_people_name_text);
            mNameEdit = (EditText) findViewById(R.id.usermanager_activity_trade_people_name_ed);
            mMemberNumber = (EditText) findViewById(R.id.usermanager_activity_trade_number);
            mMemberNumber.setOnFocusChangeListener(this);
            addInputPhoneAndMemberNameListener();
        }

        /**
         * Both fields get the same handler, so the lookup is tried whenever either one loses focus
         * and succeeds once the user leaves whichever field they fill last.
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
         * Returns early while either field is empty; otherwise sends the member number, the name
         * field's text (held in the variable phone) and mType. Each qualifying focus loss sends a
         * new request, and each result reaches TradeMoudle through GetBaterFee.
         */
        private void checkMemberAndPhone() {
            String memberId = mMemberNumber.getText().toString();
            String phone = mNameEdit.getText().toString();
            if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(phone)) {
                return;
            }
            BarterTransferLogicMgr.GetBaterFeeLogic logic = CommonComponent.GetBaterFeeLogic();
            logic.setParams(mMemberNumber.getText().toString(),
                    mNameEdit.getText().toString(), mType);
            logic.execute(new GetBaterFee(SmallChangeTradeActivity.this));
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v instanceof EditText) {
                if (!hasFocus) {
                    GetRealNameData(mMemberNumber.getText().toString(), mNameText);
                }
            }
        }

        private void GetRealNameData(String s, TextView mNameText) {

        }

        private boolean check() {
            return true;
        }

        /**
         * A failed lookup shows a long toast with the exception message; a result rebinds the fee
         * watcher through TradeMoudle.bandParams.
         */
        private class GetBaterFee extends ShowLoadingSubscriber<BaterFeeParamsEntity> {

            public GetBaterFee(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastLong(SmallChangeTradeActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(BaterFeeParamsEntity baterFeeParamsEntity) {
                mTradeMoudle.bandParams(baterFeeParamsEntity);
            }

            @Override
            public void onCompleted1() {
            }
        }
    }

    /**
     * 计算
     */
    private class CalculationCode {
        private TextView mCalculationCodeText;
        private EditText mCalculationCodeEdit;
        private Verification mVerification;

        public void init(TextView calculationCodeText, EditText calculationCodeEdit) {
            mCalculationCodeEdit = calculationCodeEdit;
            mCalculationCodeText = calculationCodeText;
            bandVer();
        }

        private void bandVer() {
            mVerification = new Verification();
            mVerification.gen();
            mCalculationCodeText.setText(mVerification.toString());
        }

        protected boolean checkVer() {
            String s = mCalculationCodeEdit.getText().toString().trim();

            if (String.valueOf(mVerification.value()).equals(s)) {
                return true;
            }
            return false;
        }
    }


    /**
     * 交易
     */
    private class TradeMoudle {
        /**
         * Fetched once when TradeMoudle is built and reused for every submit; setParams runs right
         * before each execute, so earlier values are overwritten.
         */
        BarterTransferLogicMgr.SubmitBaterOrderLogic mSubmitOrderLogic = CommonComponent.SubmitBaterOrderLogic();
        /**
         * Stays open while the order request runs; it is dismissed by the quit button or by a true
         * order result.
         */
        private Dialog mHint;
        private BaterFeeParamsEntity mBaterFeeParamsEntity;
        private TextWatcher mFeeWatcher;

        public void init() {
            mInteglar.setFilters(new InputFilter[]{new MyInputFilter(4)});
            // The button opens the pay-password dialog; its OK hands the typed password to submit,
            // which checks fields and opens a confirm dialog whose sure button sends the order.
            mSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PayPassWordDialog passWordDialog = new PayPassWordDialog(
                            SmallChangeTradeActivity.this);
                    passWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                        @Override
                        public void onClick() {
                            String payPassWord = passWordDialog.getPassword();
                            submit(payPassWord);
                        }
                    });
                }

                // All fields but the message are trimmed. The password is encrypted before check
                // runs, so check sees the encrypted text. The values are captured as finals, so
                // the confirm callback sends what was on screen when submit ran.
                private void submit(String payPassWord) {
                    final String commission_score = mInteglar.getText().toString().trim();
                    final String toUserPhone = mMemberNumber.getText().toString().trim();
                    final String buy_trade_phone = mPeoplePhone.getText().toString().trim();
                    final String password = PasswordEncryptionTool.encryption(payPassWord);
                    final String userName = mNameEdit.getText().toString().trim();
                    final String message = mMessage.getText().toString();

                    if (!check(commission_score, toUserPhone, password)) {
                        return;
                    }

                    String messageStr = "";
                    // "5", "6" and "7" get their own wording. Type 4 shows the 广隆金 wording.
                    if (mType.equals("5")) {
                        messageStr = "系统将扣除您的链仓宝资产券\n自动转入系统账号，\n确认继续？";
                    } else if (mType.equals("6")) {
                        messageStr = "系统将扣除您的易通宝资产券\n自动转入系统账号，\n确认继续？";
                    } else if (mType.equals("7")) {
                        messageStr = "系统将扣除您的可用额度\n自动转入系统账号，\n确认继续？";
                    } else {
                        messageStr = "系统将扣除您的广隆金资产券\n自动转入系统账号，\n确认继续？";
                    }
                    mHint = DialogTool.getNorDialog(getActivity(), "确认提交",
                            messageStr, new DialogTool.onMyClickListener() {
                                @Override
                                public void onClickSure() {
                                    // Argument order: amount, member number, contact phone,
                                    // encrypted password, name, message, three empty strings, the
                                    // type extra (the same value as mType), then the people ID,
                                    // which is read when sure is pressed rather than when submit
                                    // ran.
                                    mSubmitOrderLogic.setParams(commission_score, toUserPhone, buy_trade_phone, password,
                                            userName, message, "", "", "", getIntent().getStringExtra("type"), mPeopleID.getText().toString());
                                    mSubmitOrderLogic.execute(new SubmitOrderSubscriber(SmallChangeTradeActivity.this));
                                }

                                @Override
                                public void onClickQuit() {
                                    mHint.dismiss();
                                }
                            });

                }

                // Toasts only the first problem, in the order amount, member number, password; the
                // name, phone, people ID and message fields are not checked.
                private boolean check(String commission_score, String toUserPhone, String password) {
                    if (TextUtils.isEmpty(commission_score)) {
                        ErrorHandler.toastLong(SmallChangeTradeActivity.this, "以物交易积分不能为空");
                        return false;
                    } else if (TextUtils.isEmpty(toUserPhone)) {
                        ErrorHandler.toastLong(SmallChangeTradeActivity.this, "对方手机号或对方会员编号不能为空");
                        return false;
                    } else if (TextUtils.isEmpty(password)) {
                        ErrorHandler.toastLong(SmallChangeTradeActivity.this, "支付密码不能为空");
                        return false;
                    }
                    return true;
                }

            });
        }

        /**
         * Keeps the latest fee parameters and rebinds the watcher with them, so the fee shown
         * always comes from the most recent lookup.
         */
        private void bandParams(BaterFeeParamsEntity baterFeeParamsEntity) {
            mBaterFeeParamsEntity = baterFeeParamsEntity;
            bandMinuInteglar(baterFeeParamsEntity);
        }

        /**
         * Removing the previous watcher first keeps one fee watcher on the amount field; otherwise
         * each lookup would add another watcher writing the same label.
         */
        private void bandMinuInteglar(final BaterFeeParamsEntity params) {
            if (mFeeWatcher != null) {
                mInteglar.removeTextChangedListener(mFeeWatcher);
            }
            mFeeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(params.getCommission())) {
                        mMinuInteglar.setText("");
                        return;
                    }
                    double st = Double.valueOf(s.toString());
                    // An amount above the server maximum is replaced by that maximum; setText
                    // re-enters onTextChanged with the capped value, which then computes the fee,
                    // and the cursor is moved to the end. Example: limit 1000, typed 1200, so the
                    // field shows the limit and the fee is computed from 1000.
                    if (st > Double.valueOf(params.getMaxTradeLimit())) {
                        mInteglar.setText(params.getMaxTradeLimit() + "");
                        mInteglar.setSelection(mInteglar.getText().length());
                        return;
                    }
                    // The fee is amount times commission rate, capped at the maximum commission.
                    // Example: rate 0.01, cap 5: amount 200 gives 2, formatted by
                    // NumberTool.getDecimalFormatByFour; amount 800 gives 8, so the cap text is
                    // shown as the server sent it.
                    double aDouble = st * Double.valueOf(params.getCommission());
                    if (aDouble > Double.valueOf(params.getMaxCommission())) {
                        mMinuInteglar.setText(params.getMaxCommission());
                    } else {
                        mMinuInteglar.setText(NumberTool.getDecimalFormatByFour(aDouble) + "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            mInteglar.addTextChangedListener(mFeeWatcher);
        }

        /**
         * Inside TradeMoudle's anonymous listeners this refers to the listener, so they reach the
         * activity through this method.
         */
        final SmallChangeTradeActivity getActivity() {
            return SmallChangeTradeActivity.this;
        }

        /**
         * An error shows a short toast and leaves the confirm dialog open; a false result does
         * nothing here.
         */
        private class SubmitOrderSubscriber extends ShowLoadingSubscriber<Boolean> {

            public SubmitOrderSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(SmallChangeTradeActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // On success the confirm dialog is closed, the trade-page refresh flag in
                // NeedRefData is raised, the trade screen opens and this page finishes, leaving
                // the filled form off the back stack.
                if (aBoolean) {
                    mHint.dismiss();
                    ErrorHandler.toastShort(SmallChangeTradeActivity.this, "提交订单成功");
                    NeedRefData.setTradeActivityIsRefData(true);
                    new Navigator().navigateToTrade(SmallChangeTradeActivity.this);
                    SmallChangeTradeActivity.this.finish();
                }
            }

            @Override
            public void onCompleted1() {

            }
        }
    }
}
