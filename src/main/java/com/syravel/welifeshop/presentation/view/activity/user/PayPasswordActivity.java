/*
 * Sets the payment password after the user solves an on-screen verification challenge. Two inner
 * helpers split the form. Code generates a Verification, shows it and checks the typed answer. Pay
 * reads the phone, the old password and the new password twice, then runs SetPayPasswordLogic from
 * UserComponent only if Code's check and its own field checks both pass. A subscriber toasts the
 * outcome, and the pending request is unsubscribed when the activity is destroyed.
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

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.SetPayPasswordLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.Verification;

public class PayPasswordActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PayPasswordActivity.class);
    }

    private Code mCode;
    private Pay mPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_pay_password);
        setTitleName("初始化支付密码");
        // Both helpers look up their views in their constructors, so they must be created after
        // setContentView. Pay's click listener reads mCode only when the button is tapped.
        mCode = new Code();
        mPay = new Pay();
    }

    private class Pay {

        private SetPayPasswordLogic mSetPayPasswordLogic;

        private EditText mPhone;
        private EditText mOldPassword;
        private EditText mNewPassword;
        private EditText mAgainNewPassword;
        private Button mSetPayPassWord;

        public Pay() {
            mPhone = (EditText) findViewById(R.id.login_activity_pay_password_phone);
            mOldPassword = (EditText) findViewById(R.id.login_activity_pay_password_old_password);
            mNewPassword = (EditText) findViewById(R.id.login_activity_pay_password_new_password);
            mAgainNewPassword = (EditText) findViewById(R.id.login_activity_pay_password_again_new_password);
            mSetPayPassWord = (Button) findViewById(R.id.login_activity_pay_password_set_password);
            setPayPassWord();
        }

        public void setPayPassWord() {

            mSetPayPassWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = mPhone.getText().toString();
                    String oldPassword = mOldPassword.getText().toString();
                    String newPassWord = mNewPassword.getText().toString();
                    String againNewPassWord = mAgainNewPassword.getText().toString();

                    // The challenge answer is checked before the field checks, so a wrong answer
                    // toasts only the challenge message even if fields are empty.
                    if (!mCode.checkVer()) {
                        return;
                    }

                    if (!check(phone, oldPassword, newPassWord, againNewPassWord)) {
                        return;
                    }
                    // The arguments go in the order new password, phone, old password, which is
                    // not the order the fields are read above.
                    mSetPayPasswordLogic = UserComponent.getSetPayPasswordLogic();
                    mSetPayPasswordLogic.setParams(newPassWord, phone, oldPassword);
                    mSetPayPasswordLogic.execute(new SetPayPassWordSubscriber(PayPasswordActivity.this));
                }
            });

        }

        /**
         * Called from onDestroy, and does nothing if no request was ever started. Only the most
         * recent logic object is held, because each tap replaces mSetPayPasswordLogic.
         */
        public void unSubscriber() {
            if (mSetPayPasswordLogic != null) {
                mSetPayPasswordLogic.unsubscribe();
            }
        }

        /**
         * Tests the phone, old, new and confirm fields in that order and returns at the first
         * failure with its own toast. For example, new "1234" and confirm "1243" pass the empty
         * checks but fail the final equals. Values are compared as typed, without trimming.
         */
        private boolean check(String phone, String oldPassword, String newPassWord, String againNewPassWord) {

            if (TextUtils.isEmpty(phone)) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "手机号不能为空");
                return false;
            }
            if (TextUtils.isEmpty(oldPassword)) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "之前密码不能为空");
                return false;
            }
            if (TextUtils.isEmpty(newPassWord)) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "支付密码不能为空");
                return false;
            }
            if (TextUtils.isEmpty(againNewPassWord)) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "确认密码不能为空");
                return false;
            }

            if (!newPassWord.equals(againNewPassWord)) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "二次输入支付密码不一样");
                return false;
            }

            return true;
        }

        class SetPayPassWordSubscriber extends ShowLoadingSubscriber<Boolean> {

            public SetPayPassWordSubscriber(Context mContext) {
                super(mContext);
            }

            @Override
            public void onCompleted1() {
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(PayPasswordActivity.this, "修改支付密码失败！" + e.getMessage());
            }

            /**
             * A true result toasts success and closes the screen. False toasts failure and returns
             * before finish, so the user can retry.
             */
            @Override
            public void onNext1(Boolean aBoolean) {
                if (aBoolean) {
                    ErrorHandler.toastShort(PayPasswordActivity.this, "修改支付密码成功！");
                } else {
                    ErrorHandler.toastShort(PayPasswordActivity.this, "修改支付密码失败！");
                    return;
                }
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the last password request started from this screen.
        mPay.unSubscriber();
    }

    private class Code {

        private EditText mCodeEd;
        private TextView mCodeText;

        public Code() {
            mCodeEd = (EditText) findViewById(R.id.login_activity_pay_password_code_ed);
            mCodeText = (TextView) findViewById(R.id.login_activity_pay_password_code_text);
            bandVer();
        }

        Verification mVerification;

        private void bandVer() {
            // The challenge is generated once per Code instance, so the same one stays shown until
            // the activity is recreated. toString gives the shown text and value() gives the
            // expected answer.
            mVerification = new Verification();
            mVerification.gen();
            mCodeText.setText(mVerification.toString());
        }

        protected boolean checkVer() {
            String code = mCodeEd.getText().toString().trim();
            // The expected value is turned into a string and compared with the trimmed input, so
            // surrounding spaces are ignored but any other formatting difference fails.
            if (String.valueOf(mVerification.value()).equals(code)) {
                return true;
            }
            ErrorHandler.toastShort(PayPasswordActivity.this, "计算结果不正确！");
            return false;
        }
    }


}
