/*
 * Lets a user reset the payment password with a phone number, an SMS code and an arithmetic
 * question. Text watchers on the phone, answer and SMS-code fields update fill flags and re-run
 * the checks that enable the send-SMS and submit buttons. Sending an SMS goes through
 * SendSmsCodePresenter, and submitting hands phone and code to ResetPayPasswordLogic.
 * ResetPayPasswordRestule shows that result in a dialog.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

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

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.ResetPayPasswordLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SendSmsCodePresenter;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.Verification;

import moon.android.util.logging.Logger;

/**
 * 重置支付密码
 */
public class PayPasswordResetActivity extends BaseTitleActivity implements View.OnClickListener{

    private final static String LOG_TAG = PayPasswordResetActivity.class.getSimpleName();

    protected final static String TAG_HINT_SEND_MESSAGE_OK = "发送短信成功";
    /**
     * The failure texts end in a colon because an error message is appended after them.
     */
    protected final static String TAG_HINT_SEND_MESSAGE_FAILED = "发送短信失败：";
    private final static String TAG_RESET_OK = "重置密码成功";
    private final static String TAG_RESET_FAILED = "重置密码失败：";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PayPasswordResetActivity.class);
    }

    EditText mPhone;//注册手机号
    EditText mSmsCode;//验证码
    TextView mCalculationText;//用户验证码，其中包含验证码的问题
    TextView mCalculationEdit;//用户填写的验证计算结果
    TextView mErrorHint;//验证错误提示
    Button mSendSms;//发送短信
    Button mSure;//提交

    /**
     * Holds the current arithmetic question; gen() replaces it and value() is the expected answer
     * that checkCalculationIsSure compares against.
     */
    private Verification mVerification = new Verification();

    /**
     * These three flags record only whether each field is non-empty; the text watchers set them
     * and the enabling checks read them together.
     */
    private boolean mCalculationEditIsFill = false;//填写计算验证码输入框是否有内容
    private boolean mPhoneIsFill = false;     //手机
    private boolean mSmsCodeIsFill = false;        //验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_pay_password_reset);
        ButterKnife.bind(this);

        setTitleName("重置支付密码");
        setLineIsShow(true);

        bandCalculationText();

        //短信验证码发送presenter
        mSmsCodePresenter = new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());

        // buttonIsCanUse only attaches watchers, so no enabling check runs until the first edit;
        // until then both buttons keep the state they have in the layout.
        buttonIsCanUse();
    }

    /**
     * Generates a question and shows its text; answers are checked against this same instance, so
     * the answer must match whichever question was generated last.
     */
    private void bandCalculationText(){
        mVerification.gen();
        mCalculationText.setText(mVerification.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_activity_pay_password_reset_button:
                reset();
                break;
            case R.id.login_activity_pay_password_reset_send_sms:
                sendSms();
                break;
        }
    }

    //发送短信验证码
    private SendSmsCodePresenter mSmsCodePresenter;

    private void sendSms(){
        if(!checkCalculationIsSure()){
            showToastMessage("计算结果错误");
            return;
        }
        if(TextUtils.isEmpty(mPhone.getText().toString().trim())){
            showToastMessage("请填写手机号");
            return;
        }
        // The view callback is replaced on each send, so results go to toasts of this activity;
        // the phone is trimmed the same way for the check above and the request.
        mSmsCodePresenter.setView(new ISendSmsCodeView() {
            @Override
            public void sendSmsCodeSuccess() {
                showToastMessage(TAG_HINT_SEND_MESSAGE_OK);
            }

            @Override
            public void failed(String error) {
                showToastMessage(TAG_HINT_SEND_MESSAGE_FAILED + error);
            }
        });
        mSmsCodePresenter.sendSmsByResetPayPassword(mPhone.getText().toString().trim());
    }

    private boolean checkCalculationIsSure(){
        // Compares the trimmed input with the string form of value(): if value() is 7, an input of
        // " 7 " passes and "07" fails. It also shows or hides mErrorHint, so every caller
        // refreshes the hint.
        if(mCalculationEdit.getText().toString().trim().equals(""+mVerification.value())){
            mErrorHint.setText("");
            mErrorHint.setVisibility(View.GONE);
            return true;
        }
        mErrorHint.setVisibility(View.VISIBLE);
        mErrorHint.setText("计算结果错误!");
        return false;
    }

    private void reset(){
        // No field is validated here; reset relies on mSure being enabled only when
        // checkSureIsCanUse found the answer right and all three fields filled.
        ResetPayPasswordLogic logic = UserComponent.resetPayPasswordLogic();
        logic.setParams(mPhone.getText().toString().trim(), mSmsCode.getText().toString().trim());
        logic.execute(new ResetPayPasswordRestule(this));
    }

    /**
     * 控制按钮是否可以被点击
     */
    private void buttonIsCanUse(){
        // Phone and answer changes re-run both checks because both fields gate the send button as
        // well as the submit button.
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    mPhoneIsFill = true;
                }else{
                    mPhoneIsFill = false;
                }
                checkSendSmsIsCanUse();
                checkSureIsCanUse();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mCalculationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    mCalculationEditIsFill = true;
                }else{
                    mCalculationEditIsFill = false;
                }
                checkSendSmsIsCanUse();
                checkSureIsCanUse();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The SMS code gates only submitting, so its watcher re-runs just checkSureIsCanUse.
        mSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    mSmsCodeIsFill = true;
                }else{
                    mSmsCodeIsFill = false;
                }
                checkSureIsCanUse();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void checkSendSmsIsCanUse(){
        // The single & evaluates both sides, so checkCalculationIsSure always runs and refreshes
        // the hint even when the phone is empty. The SMS-code field is enabled together with the
        // send button, so no code can be typed before the answer is right and a phone is given.
        if(checkCalculationIsSure()&mPhoneIsFill){
            Logger.debug(LOG_TAG, "checkCalculationIsSure()==true&mPhoneIsFill==true");
            setSendSmsButtonIsCanUse(true);
            mSmsCode.setEnabled(true);
        }else{
            Logger.debug(LOG_TAG, "checkCalculationIsSure()==%s||mPhoneIsFill==%s", checkCalculationIsSure(), mPhoneIsFill);
            mSmsCode.setEnabled(false);
            setSendSmsButtonIsCanUse(false);
            checkSureIsCanUse();
        }
    }
    private void checkSureIsCanUse(){
        // A wrong answer disables submit before the flags are read; with a right answer, all three
        // fields must be non-empty, so a filled phone and answer with an empty SMS code keeps it
        // disabled.
        if(!checkCalculationIsSure()){
            Logger.debug(LOG_TAG, "!checkCalculationIsSure()");
            setSureButtonIdCanUse(false);
            return;
        }
        if(mCalculationEditIsFill&mPhoneIsFill&mSmsCodeIsFill){
            Logger.debug(LOG_TAG, "all == true");
            setSureButtonIdCanUse(true);
        }else{
            Logger.debug(LOG_TAG, "mCalculationEditIsFill=%s,mPhoneIsFill=%s,mSmsCodeIsFill=%s", mCalculationEditIsFill,
                    mPhoneIsFill, mSmsCodeIsFill);
            setSureButtonIdCanUse(false);
        }
    }
    /**
     * Enabled state and background always change together, so the button's look matches whether it
     * can be clicked.
     */
    private void setSendSmsButtonIsCanUse(boolean isCanUse){
        if(isCanUse){
            mSendSms.setEnabled(true);
            mSendSms.setBackgroundResource(R.drawable.common_short_red_button_bg);
        }else{
            mSendSms.setEnabled(false);
            mSendSms.setBackgroundResource(R.drawable.common_short_hui_se_button_bg);
        }
    }
    private void setSureButtonIdCanUse(boolean isCanUse){
        if(isCanUse){
            mSure.setEnabled(true);
            mSure.setBackgroundResource(R.drawable.common_long_red_button_bg);
        }else{
            mSure.setEnabled(false);
            mSure.setBackgroundResource(R.drawable.common_long_hui_se_button_bg);
        }
    }

    /**
     * 处理重置支付密码的结果
     */
    private class ResetPayPasswordRestule extends ShowLoadingSubscriber<Boolean> {

        public ResetPayPasswordRestule(Context context) {
            super(context);
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if(aBoolean){
                // Only when the user confirms the success dialog does it open the screen for
                // setting the payment password via the login password, then close this one.
                PayPasswordResetActivity.this.showDialogMessage(TAG_RESET_OK, PayPasswordResetActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        new Navigator().navigateToSetPayPassWordByLoginPassword(PayPasswordResetActivity.this);
                        PayPasswordResetActivity.this.finish();
                    }
                });
            }else{
                // A false result shows the failure text with no reason and no listener, leaving
                // the user on this screen to try again.
                PayPasswordResetActivity.this.showDialogMessage(TAG_RESET_FAILED, PayPasswordResetActivity.class.getName(), null);
            }
        }

        @Override
        public void onError1(Throwable e) {
            PayPasswordResetActivity.this.showDialogMessage(TAG_RESET_FAILED + e.getMessage(), PayPasswordResetActivity.class.getName(), null);
        }
    }
}
