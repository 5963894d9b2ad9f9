/*
 * Collects bank card details, amount, pay password and an SMS code for withdrawing small change to
 * a bank card, and submits them as a withdrawal request. On creation the activity binds its views,
 * wires the two buttons and asks the presenter for the last withdrawal, whose success callback
 * prefills the bank fields and resets the amount hint. Submitting copies the form into a params
 * holder, checks that no field is empty, then hands the values to a logic object from
 * CommonComponent. Results come back through loading-aware subscribers that show toasts or a
 * confirmation dialog.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.SmallChangeMgr;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.model.LastMoneyWithdrawBean;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.user.SmallChangeGetCashPresenter;
import com.syravel.welifeshop.presentation.view.ISmallChangeGetCashView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.NumberTool;
import com.syravel.welifeshop.util.constant.StringConstant;

public class SmallChangeGetCashActivity extends BaseTitleActivity implements ISmallChangeGetCashView {
    
    private Button mClickSendSms;
    private TextView mPhoneHintInfo;
    private EditText mBankName;
    private EditText mBankPeopleName;
    private EditText mBankNumber;
    private EditText mMoney;
    private EditText mPayPassword;
    private EditText mGetCashSms;
    private Button mSure;
    private TextView mMaxGetCash;
    private EditText mBank;
    private EditText mCityName;
    
    /**
     * Builds the launch intent; the extras are read back by key in bindViews, so the key strings
     * here must match those reads exactly.
     */
    public static Intent getCallingIntent(Context context, String maxGetCash, String minGetCash, String withdrawNotice){
        Intent intent = new Intent(context, SmallChangeGetCashActivity.class);
        intent.putExtra("maxGetCash", maxGetCash);
        intent.putExtra("minGetCash", minGetCash);
        intent.putExtra("withdrawNotice", withdrawNotice);
        return intent;
    }
    
    /**
     * Created with the activity, but it cannot report back until setParams in onCreate has given
     * it this activity as its view.
     */
    SmallChangeGetCashPresenter presenter = new SmallChangeGetCashPresenter();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_get_cash);
        setTitleName("银行卡提现");
        // Views must be bound before the presenter call below, because its success callback writes
        // straight into these fields.
        bindViews();
        setListener();

        // Registers this activity with the presenter before the fetch, so the request has a view
        // to deliver its callback to.
        presenter.setParams(this,this);
        presenter.getLastMoneyWithdraw();
    }

    @Override
    public void getLastMoneyWithdrawSuccess(LastMoneyWithdrawBean.Resp resp) {
        if (resp.data!=null) {
            mCityName.setText(resp.data.province_city);
            mBank.setText(resp.data.yinhang_name);
            mBankName.setText(resp.data.bank_name);
            mBankPeopleName.setText(resp.data.bank_username);
            mBankNumber.setText(resp.data.bank_cardno);
        }
        // Runs even when data is null and replaces the hint set from the intent extra in bindViews
        // with the minimum sent by the server.
        mMoney.setHint(String.format(StringConstant.最小提现金额, Integer.valueOf(resp.min)));
    }

    @Override
    public void getLastMoneyWithdrawFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    private void bindViews() {
        mCityName = (EditText) findViewById(R.id.user_activity_small_change_get_cash_city_name);
        mBank = (EditText) findViewById(R.id.user_activity_small_change_get_cash_bank);
        mClickSendSms = (Button) findViewById(R.id.user_activity_small_change_get_cash_click_send_sms);
        mPhoneHintInfo = (TextView) findViewById(R.id.user_activity_small_change_get_cash_phone_info);
        mBankName = (EditText) findViewById(R.id.user_activity_small_change_get_cash_bank_name);
        mBankPeopleName = (EditText) findViewById(R.id.user_activity_small_change_get_cash_bank_people_name);
        mBankNumber = (EditText) findViewById(R.id.user_activity_small_change_get_cash_bank_number);
        mMoney = (EditText) findViewById(R.id.user_activity_small_change_get_cash_money);
        // Initial hint built from the launch extra; it stays only until the server reply
        // overwrites it.
        mMoney.setHint(String.format(StringConstant.最小提现金额, getIntent().getStringExtra("minGetCash")));
        mPayPassword = (EditText) findViewById(R.id.user_activity_small_change_get_cash_pay_password);
        mGetCashSms = (EditText) findViewById(R.id.user_activity_small_change_get_cash_sms);
        mSure = (Button) findViewById(R.id.user_activity_small_change_get_cash_sure);
        mMaxGetCash = (TextView) findViewById(R.id.user_activity_small_change_get_cash_max);
        String noticeStr = getIntent().getStringExtra("withdrawNotice");
        // The view named for the maximum amount shows the notice text passed in at launch.
        mMaxGetCash.setText(noticeStr);
        
        // Show the phone number with its middle digits masked
        String phoneStr = UserSession.getInstance().getUserModel().getPhone();
        mPhoneHintInfo.setText(String.format("请输入手机号%s收到的验证码", NumberTool.encryptionString(phoneStr, 3, 7)));
    }
    
    private void setListener() {
        // Each button gets its own listener instance; either one dispatches by view id, so sharing
        // a single instance would behave the same.
        mSure.setOnClickListener(new SmallChangeGetCashActivityClickListener());
        mClickSendSms.setOnClickListener(new SmallChangeGetCashActivityClickListener());
    }
    
    private class SmallChangeGetCashActivityClickListener implements View.OnClickListener {
        
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_activity_small_change_get_cash_sure:
                    sure();
                    break;
                case R.id.user_activity_small_change_get_cash_click_send_sms:
                    sendSms();
                    break;
                // Any other id is ignored, since only the two buttons above register this
                // listener.
                default:
                    break;
            }
        }
    }
    
    /**
     * Validation runs first and shows the first missing-field message, so nothing is sent while
     * any field is empty.
     */
    private void sure() {
        SmallChangeGetCashParams params = createParams();
        if (!params.checkParamsBySure()) {
            showToastMessage(params.errorMessage);
            return;
        }
        SmallChangeMgr.SmallChangeGetCashLogic logic = CommonComponent.SmallChangeGetCashLogic();
        // Arguments are passed positionally, so their order must match the logic's setParams
        // signature; the second one is always an empty string here.
        logic.setParams(params.money, "", params.bankName, params.bankPeopleName, params.bankNumber, params.getCashSms,
                params.payPassword, params.province_city, params.bank);
        // The subscriber takes this activity as its context so that it can show loading while the
        // request runs.
        logic.execute(new SmallChangeGetCashResult(this));
    }
    
    /**
     * Reads every field as raw text with no trimming, so input made only of spaces counts as
     * filled.
     */
    private SmallChangeGetCashParams createParams() {
        SmallChangeGetCashParams params = new SmallChangeGetCashParams();
        params.bankName = mBankName.getText().toString();
        params.bankPeopleName = mBankPeopleName.getText().toString();
        params.bankNumber = mBankNumber.getText().toString();
        params.money = mMoney.getText().toString();
        params.payPassword = mPayPassword.getText().toString();
        params.getCashSms = mGetCashSms.getText().toString();
        params.bank = mBank.getText().toString();
        params.province_city = mCityName.getText().toString();
        return params;
    }

    /**
     * Receives the Boolean outcome of the withdrawal request; an error and a false result both
     * stay on this screen with a toast.
     */
    private class SmallChangeGetCashResult extends ShowLoadingSubscriber<Boolean> {
        public SmallChangeGetCashResult(Context context) {
            super(context);
        }
        
        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }
        
        @Override
        public void onNext1(Boolean success) {
            if (success) {
                showDialogMessage("提现申请提交成功，请耐心等待系统审核", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        // The refresh flag is set before finish so that the small-change info
                        // screen sees it and reloads its balance when it is shown again.
                        NeedRefData.setSmallChangeInfoActivityIsRefData(true);
                        finish();
                    }
                });
            } else {
                showToastMessage("抱歉！提现失败");
            }
        }
    }

    /**
     * Reports whether the verification SMS was sent. The phone number is not passed in; the logic
     * object works that out itself.
     */
    private class SmallChangeGetCashSendSmsCodeResult extends ShowLoadingSubscriber<Boolean> {
        public SmallChangeGetCashSendSmsCodeResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage("发送手机验证码失败:" + e.getMessage());
        }

        @Override
        public void onNext1(Boolean isSuccess) {
            if (isSuccess) {
                showToastMessage("发送手机验证码成功");
            } else {
                showToastMessage("发送手机验证码失败");
            }
        }
    }
    
    /**
     * Fires on every tap with no cooldown, so repeated taps send repeated requests.
     */
    public void sendSms() {
        CommonComponent.SmallChangeGetCashSendSmsCodeLogic().execute(new SmallChangeGetCashSendSmsCodeResult(this));
    }
    
    /**
     * Plain holder that createParams fills from the form; errorMessage is written only when
     * checkParamsBySure fails and is read by sure right after.
     */
    public static class SmallChangeGetCashParams {
        public String bankName;
        public String bankPeopleName;
        public String errorMessage;
        public String bankNumber;
        public String money;
        public String payPassword;
        public String getCashSms;
        public String bank;
        public String province_city;
        
        /**
         * Checks fields in a fixed order and stops at the first empty one, whose prompt goes into
         * errorMessage. For example, with the city filled but the bank left blank, it returns
         * false with the bank-name prompt and never looks at the amount. TextUtils.isEmpty treats
         * null and "" alike, and only emptiness is checked here, not number format or range.
         */
        private boolean checkParamsBySure() {
            if (TextUtils.isEmpty(province_city)) {
                errorMessage = "请填写城市名";
                return false;
            }
            if (TextUtils.isEmpty(bank)) {
                errorMessage = "请填写银行名称";
                return false;
            }
            if (TextUtils.isEmpty(bankName)) {
                errorMessage = "请填写开户行";
                return false;
            }
            if (TextUtils.isEmpty(bankPeopleName)) {
                errorMessage = "请填写开户姓名";
                return false;
            }
            if (TextUtils.isEmpty(bankNumber)) {
                errorMessage = "请填写卡号";
                return false;
            }
            if (TextUtils.isEmpty(money)) {
                errorMessage = "请填写提现金额";
                return false;
            }
            if (TextUtils.isEmpty(payPassword)) {
                errorMessage = "请填写支付密码";
                return false;
            }
            if (TextUtils.isEmpty(getCashSms)) {
                errorMessage = "请填写验证码";
                return false;
            }
            // Reached only when all eight fields are non-empty; errorMessage then keeps its
            // earlier value, which is null for a freshly built instance.
            return true;
        }
    }
}
