/*
 * Runs the forgot-password screen, where the user resets a password with a phone number, an SMS
 * code and a new password typed twice. onCreate builds three inner helpers, each owning part of
 * the layout: password fields with area-code picker, SMS and arithmetic-check fields, and a close
 * button. SmsCode reads UpdatePassWord's phone field and area-code view when sending a code, and
 * UpdatePassWord reads SmsCode's code field when saving. Saving validates input, encrypts both
 * passwords, and runs FindPasswordLogic with a loading subscriber, which shows a success dialog
 * leading to login or toasts an error.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.FindPasswordLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SendSmsCodePresenter;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.Verification;
import com.syravel.welifeshop.util.constant.StringConstant;
import com.syravel.welifeshop.util.view.InternationalPhoneView;

public class UserForGetActivity extends BaseActivity {

    /**
     * Each helper binds its own views in init, so these fields are non-null only after onCreate
     * has run.
     */
    private UpdatePassWord mUpdatePassWord;
    private SmsCode mSmsCode;
    private CloseActivity mCloseActivity;


    /**
     * Builds a plain Intent for this activity with no extras, so the screen needs no input from
     * its caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserForGetActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_forget);

        // UpdatePassWord is built first, so by the time any click can reach sendSms the phone
        // field and area-code view it reads already exist.
        mUpdatePassWord = new UpdatePassWord();
        mUpdatePassWord.init();
        mSmsCode = new SmsCode();
        mSmsCode.init();
        mCloseActivity = new CloseActivity();
        mCloseActivity.init();
    }

    private RelativeLayout mInternationalPhoneCodeGroup;


    /**
     * Binds the close icon, which just finishes the activity without saving anything.
     */
    private class CloseActivity{
        private ImageView mClose;
        public void init(){
            mClose = (ImageView) findViewById(R.id.login_activity_user_forget_close);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }


    /**
     * 更新密码
     */
    private class UpdatePassWord {
        private EditText mPhone;
        private EditText mNewPassWord;
        private EditText mSurePassWord;
        private Button mSave;
        private RelativeLayout mInternationalPhoneCodeGroup;
        private InternationalPhoneView mInternationalPhoneView;

        public void init() {

            // The area-code view is created here, so mInternationalPhoneView exists before save or
            // sendSms can call getSelectAreaCode on it.
            addInternationalPhoneCodeView();

            mPhone = (EditText) findViewById(R.id.login_activity_user_forget_phone);
            mNewPassWord = (EditText) findViewById(R.id.login_activity_user_forget_new_password);
            mSurePassWord = (EditText) findViewById(R.id.login_activity_user_forget_sure_password);

            mSave = (Button) findViewById(R.id.login_activity_user_forget_save);

            mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }

                private void save() {

                    // The phone is trimmed, so input of only spaces counts as empty in check.
                    String phone = mPhone.getText().toString().trim();
                    // 验证验证码

                    if(mSmsCode == null){
                        // Stops the save with a prompt to send a code first when the SmsCode
                        // helper has not been created.
                        ErrorHandler.toastLong(UserForGetActivity.this, "请先发送验证码");
                        return;
                    }
                    String sms = mSmsCode.getSmscode();
                    // Both passwords go through PasswordEncryptionTool before validation, so the
                    // empty check and the match check in check see the encrypted strings, not the
                    // typed text.
                    String newPWD = PasswordEncryptionTool.encryption(mNewPassWord.getText().toString().trim());
                    String surePWD = PasswordEncryptionTool.encryption(mSurePassWord.getText().toString().trim());

                    // check toasts its own message on failure, so returning here is enough.
                    if (!check(phone, sms, newPWD, surePWD)) return;

                    // getSelectAreaCode().code is read only after check has confirmed
                    // getSelectAreaCode() is non-null.
                    FindPasswordLogic findPasswordLogic = UserComponent.findPasswordLogic();
                    findPasswordLogic.setParamsByFindPassword(phone, sms, newPWD,
                            mInternationalPhoneView.getSelectAreaCode().code);
                    // The subscriber is bound to this activity, so its result callbacks can show
                    // dialogs, navigate and finish this screen.
                    SetPassWordShowLoadingSubscriber subscriber = new SetPassWordShowLoadingSubscriber(UserForGetActivity.this);
                    findPasswordLogic.execute(subscriber);

                }

                // Tests run in a fixed order and only the first failure is shown; for example,
                // with an empty code and an empty phone the user sees only the code prompt.
                private boolean check(String phone, String sms, String newPWD, String surePWD) {

                    if (TextUtils.isEmpty(sms)) {
                        ErrorHandler.toastLong(UserForGetActivity.this, "请填写验证码");
                        return false;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ErrorHandler.toastLong(UserForGetActivity.this, "请填写电话号码");
                        return false;
                    }
                    if (TextUtils.isEmpty(newPWD)) {
                        ErrorHandler.toastLong(UserForGetActivity.this, "请填写修改密码");
                        return false;
                    }
                    // A blank confirmation field only passes if its encrypted value equals the new
                    // password's encrypted value.
                    if (!newPWD.equals(surePWD)) {
                        ErrorHandler.toastLong(UserForGetActivity.this, "2次填写的密码不一致");
                        return false;
                    }
                    // Guards the .code read in save, since the area-code picker may not have a
                    // selection.
                    if (mInternationalPhoneView.getSelectAreaCode() == null) {
                        ErrorHandler.toastLong(UserForGetActivity.this, StringConstant.获取数据失败);
                        return false;
                    }
                    return true;
                }
            });
        }


        private void addInternationalPhoneCodeView() {

            // Only the inner view returned by getView() goes into the layout container; this
            // helper keeps the InternationalPhoneView object for later queries.
            mInternationalPhoneCodeGroup = (RelativeLayout) findViewById(R.id.login_activity_user_forget_phone_international_phone_view);

            mInternationalPhoneView = new InternationalPhoneView(UserForGetActivity.this);

            mInternationalPhoneCodeGroup.addView(mInternationalPhoneView.getView());
        }


    }


    private class SmsCode implements ISendSmsCodeView{

        /**
         * The presenter reports back through sendSmsCodeSuccess and failed, because setView
         * registers this helper as its view.
         */
        private SendSmsCodePresenter mSmsCodePresenter;
        private EditText mEdCode;
        private TextView mSendCode;
        private TextView mCalculationResultText;
        private EditText mCalculationResult;

        /**
         * Holds the arithmetic check that sendSms demands before requesting a code.
         */
        private Verification mVerification;

        public void init() {
            mSmsCodePresenter = new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());
            mSmsCodePresenter.setView(SmsCode.this);

            mEdCode = (EditText) findViewById(R.id.login_activity_user_forget_ed_code);
            mSendCode = (TextView) findViewById(R.id.login_activity_user_forget_send_sms);
            mSendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendSms();
                }
            });
            bandCalculationResult();
        }

        private void bandCalculationResult(){
            mCalculationResultText = (TextView) findViewById(R.id.login_activity_user_forget_calculation_text);
            mCalculationResult = (EditText) findViewById(R.id.login_activity_user_forget_calculation);

             mVerification = new Verification();
            // gen runs only here, so the same question stays on screen for the life of the
            // activity, even after a wrong answer.
            mVerification.gen();
            mCalculationResultText.setText(mVerification.toString());
        }



        /**
         * 获取验证码
         */
        private void sendSms(){

            // Checked first because the send call below reads .code from the selected area code.
            if(mUpdatePassWord.mInternationalPhoneView.getSelectAreaCode() == null){
                showToastMessage(StringConstant.获取数据失败);
                return;
            }
            String mobile = mUpdatePassWord.mPhone.getText().toString().trim();

            // Needs a non-empty phone and a correct arithmetic answer; either failure toasts and
            // aborts.
            if (!checkParams(mobile)) return;

            // The code is sent for the trimmed phone plus the selected area code, and the result
            // arrives asynchronously in the callbacks below.
            mSmsCodePresenter.sendSmsByForGetPassword(mobile,
                    mUpdatePassWord.mInternationalPhoneView.getSelectAreaCode().code);

        }



        private boolean checkParams(String mobile) {
            if (TextUtils.isEmpty(mobile)) {
                ErrorHandler.toastLong(UserForGetActivity.this, "请先填写手机号");
                return false;
            }
            // The answer is compared as text: if value() is 7, the trimmed input must be exactly
            // "7", so "07" or "7.0" fails.
            if(!String.valueOf(mVerification.value()).equals(mCalculationResult.getText().toString().trim())){
                ErrorHandler.toastLong(UserForGetActivity.this, "计算结果不正确");
                return false;
            }
            return true;

        }

        /**
         * Called by save in UpdatePassWord; returns the trimmed code field, so an untouched field
         * gives an empty string that check rejects.
         */
        private String getSmscode(){
            return mEdCode.getText().toString().trim();
        }

        /**
         * Only confirms sending; the user still has to type the received code into the code field.
         */
        @Override
        public void sendSmsCodeSuccess() {
            ErrorHandler.toastLong(UserForGetActivity.this, "验证短信发送成功");
        }

        /**
         * Shows the presenter's message unchanged.
         */
        @Override
        public void failed(String msg) {
            ErrorHandler.toastLong(UserForGetActivity.this, msg);

        }
    }



    /**
     * 设置密码显示加载
     */
    private class SetPassWordShowLoadingSubscriber
            extends ShowLoadingSubscriber<Boolean> {

        /**
         * The context goes to ShowLoadingSubscriber, which uses it as the host for the loading
         * indicator.
         */
        public SetPassWordShowLoadingSubscriber(Context context) {
            super(context);
        }


        @Override
        public void onError1(Throwable e) {
            // Network or logic errors surface as the throwable's message in a long toast.
            ErrorHandler.toastLong(UserForGetActivity.this,
                    e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A true result means the reset worked; false gets a generic failure toast and the
            // user stays on the form.
            if (aBoolean) {
                showDialogMessage("修改密码成功", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        // Login opens before this screen finishes, so going back from login does
                        // not return here.
                        new Navigator().navigateToUserLogin(UserForGetActivity.this, null);
                        finish();
                    }
                });
            } else {
                ErrorHandler.toastLong(UserForGetActivity.this, "修改密码失败");
            }
        }


        /**
         * Left empty because all user-facing handling happens in onNext1 and onError1.
         */
        @Override
        public void onCompleted1() {

        }
    }

}
