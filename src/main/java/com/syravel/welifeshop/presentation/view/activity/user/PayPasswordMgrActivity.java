/*
 * Lets the user change their payment password from the personal center by entering phone number,
 * old password, new password twice, and an answer to a challenge shown on screen. onCreate sets
 * the layout, then builds Code (challenge) and Pay (fields, submit button and modify logic), then
 * wires text watchers through SureButtonIsCanUse. The watchers keep one "filled" flag per input
 * and turn the submit button on or off after every edit. On click, Pay re-checks the challenge and
 * the inputs, then runs ModifyPayPasswordLogic and closes the page only when it reports true.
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

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.ModifyPayPasswordLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.Verification;

/**
 * 个人中心,修改支付密码的页面
 */
public class PayPasswordMgrActivity extends BaseTitleActivity{

    /**
     * Owns the phone and password fields, the submit button and the modify logic; its constructor
     * looks up views, so it can only be built after setContentView.
     */
    private Pay mPay;
    /**
     * Owns the challenge text and answer field; Pay's click handler reads it only when clicked,
     * but setEditViewWacth reads it immediately, so it must exist before that call.
     */
    private Code mCode;

    /**
     * Created together with the activity, but it touches no views until setEditViewWacth runs at
     * the end of onCreate.
     */
    private SureButtonIsCanUse mSureButtonIsCanUse = new SureButtonIsCanUse();

    /**
     * Builds an explicit intent with no extras; this page reads nothing from its intent.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PayPasswordMgrActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before Code and Pay are built, because their constructors call findViewById on
        // this layout.
        setContentView(R.layout.login_activity_pay_password_mgr);
        setTitleName("修改支付密码");
        setLineIsShow(false);

        mCode = new Code();
        mPay = new Pay();
        // Comes last because it registers watchers on fields held by both mCode and mPay and,
        // through checkSureIsCanUse, changes mPay's button; calling it earlier would dereference
        // null.
        mSureButtonIsCanUse.setEditViewWacth();
    }

    /**
     * 判断确定按钮是否可用
     */
    private class SureButtonIsCanUse {
        /**
         * One flag per input, each true while its field is non-empty; the code flag also requires
         * the answer to be correct.
         */
        private boolean mPhoneIsFill;
        private boolean mOldPasswordIsFill;
        private boolean mNewPasswordIsFill;
        private boolean mAgainNewPasswordIsFill;
        private boolean mCodeEdIsFill;

        /**
         * Shows the wrong-answer message under the code field; bound in setEditViewWacth.
         */
        private TextView mErrorHint;

        /**
         * All five watchers act in onTextChanged only. Each recomputes its flag from the field's
         * full current text, so deleting back to empty clears it, and then re-evaluates the
         * button.
         */
        private void setEditViewWacth(){
            mErrorHint = (TextView) findViewById(R.id.login_activity_pay_password_set_error_hint);

            mPay.mPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())){
                        mPhoneIsFill = true;
                    }else {
                        mPhoneIsFill = false;
                    }
                    checkSureIsCanUse();
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });

            mPay.mOldPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())){
                        mOldPasswordIsFill = true;
                    }else {
                        mOldPasswordIsFill = false;
                    }
                    checkSureIsCanUse();
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });

            mPay.mNewPassword.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())){
                        mNewPasswordIsFill = true;
                    }else {
                        mNewPasswordIsFill = false;
                    }
                    checkSureIsCanUse();
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });

            mPay.mAgainNewPassword.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())){
                        mAgainNewPasswordIsFill = true;
                    }else {
                        mAgainNewPasswordIsFill = false;
                    }
                    checkSureIsCanUse();
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });

            mCode.mCodeEd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Updates the hint on every edit of the code field, deletions included, using
                    // checkVer on the field's current text.
                    if (mCode.checkVer()){
                        mErrorHint.setVisibility(View.GONE);
                        mErrorHint.setText("");
                    }else {
                        mErrorHint.setVisibility(View.VISIBLE);
                        mErrorHint.setText("计算结果不正确");
                    }

                    // The flag needs both a non-empty field and a correct answer, so a wrong
                    // answer keeps the button disabled even though the field is filled.
                    if (!TextUtils.isEmpty(s.toString()) && mCode.checkVer()){
                        mCodeEdIsFill = true;
                    }else {
                        mCodeEdIsFill = false;
                    }

                    checkSureIsCanUse();
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });
        }

        /**
         * 检查确定按钮是否可用
         */
        private void checkSureIsCanUse(){
            // Non-short-circuit & on booleans gives the same result as && here. All five flags
            // must be true: for example, four filled fields with a wrong answer give false and a
            // grey, disabled button.
            if ((mPhoneIsFill & mOldPasswordIsFill & mNewPasswordIsFill & mAgainNewPasswordIsFill & mCodeEdIsFill)){
                mPay.mSetPayPassWord.setBackgroundResource(R.drawable.common_long_red_button_bg);
                mPay.mSetPayPassWord.setEnabled(true);
            }else {
                mPay.mSetPayPassWord.setEnabled(false);
                mPay.mSetPayPassWord.setBackgroundResource(R.drawable.common_long_hui_se_button_bg);
            }
        }
    }


    private class Pay{
        private EditText mPhone;
        private EditText mOldPassword;
        private EditText mNewPassword;
        private EditText mAgainNewPassword;

        private Button mSetPayPassWord;

        private ModifyPayPasswordLogic mModifyPayPasswordLogic;

        /**
         * Binds the views, fetches the logic, then attaches the click handler; creating Pay is
         * enough to make the button active once it is enabled.
         */
        public Pay(){
            mPhone = (EditText) findViewById(R.id.login_activity_pay_password_phone);
            mOldPassword = (EditText) findViewById(R.id.login_activity_pay_password_old_password);
            mNewPassword = (EditText) findViewById(R.id.login_activity_pay_password_new_password);
            mAgainNewPassword = (EditText) findViewById(R.id.login_activity_pay_password_again_new_password);

            mSetPayPassWord = (Button) findViewById(R.id.login_activity_pay_password_set_password);
            // Taken from UserComponent once per page and reused for every submit, with fresh
            // parameters set before each execute.
            mModifyPayPasswordLogic = UserComponent.modifyPayPasswordLogic();

            setPayPassWord();
        }


        public void setPayPassWord(){
            mSetPayPassWord.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String phone = mPhone.getText().toString();
                    String oldPassword = mOldPassword.getText().toString();
                    String newPassword = mNewPassword.getText().toString();
                    String againNewPassword = mAgainNewPassword.getText().toString();

                    // Re-checks the answer at click time and returns silently; the error hint
                    // already tells the user what is wrong.
                    if (!mCode.checkVer()){
                        return;
                    }

                    // check also enforces that both new passwords match, which the watchers never
                    // test, so mismatched passwords can enable the button but are stopped here.
                    if (!check(phone,oldPassword,newPassword,againNewPassword)){
                        return;
                    }

                    // Argument order is new password, phone, old password.
                    mModifyPayPasswordLogic.setParams(newPassword,phone,oldPassword);
                    // The subscriber receives this activity; failures go to onError1 and the
                    // Boolean result goes to onNext1.
                    mModifyPayPasswordLogic.execute(new ShowLoadingSubscriber<Boolean>(PayPasswordMgrActivity.this) {
                        @Override public void onError1(Throwable e) {
                            ErrorHandler.toastShort(PayPasswordMgrActivity.this,"修改支付密码失败！" + e.getMessage());
                        }

                        @Override public void onNext1(Boolean result) {
                            // Only a true result closes the page; false stays on the page with a
                            // failure toast that carries no reason.
                            if (result){
                                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"修改支付密码成功！");
                                PayPasswordMgrActivity.this.finish();
                            }else {
                                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"修改支付密码失败！");
                            }
                        }

                        @Override public void onCompleted1() {
                        }
                    });
                }
            });
        }

        /**
         * 检查输入的信息
         */
        private boolean check(String phone,String oldPassword,String newPassword,String againNewPassword){

            // Fields are checked in a fixed order and the first failure shows its toast and
            // returns false, so the user sees one message per click.
            if (TextUtils.isEmpty(phone)){
                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"手机号不能为空");
                return false;
            }

            if (TextUtils.isEmpty(oldPassword)){
                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"旧支付密码不能为空");
                return false;
            }

            if (TextUtils.isEmpty(newPassword)){
                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"新支付密码不能为空");
                return false;
            }

            if (TextUtils.isEmpty(againNewPassword)){
                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"确认密码不能为空");
                return false;
            }

            // Exact, case-sensitive comparison: "123456" against "123457" fails and shows the
            // mismatch toast.
            if (!newPassword.equals(againNewPassword)){
                ErrorHandler.toastShort(PayPasswordMgrActivity.this,"二次输入支付密码不一样");
                return false;
            }
            return true;
        }
    }


    /**
     * 处理验证码的输入
     */
    private class Code{

        /**
         * Package-private and created fresh in bandVer; it holds both the displayed challenge and
         * the expected value.
         */
        Verification mVerification;
        private EditText mCodeEd;
        private TextView mCodeText;

        public Code(){

            mCodeEd = (EditText) findViewById(R.id.login_activity_pay_password_code_ed);
            mCodeText = (TextView) findViewById(R.id.login_activity_pay_password_code_text);

            bandVer();
        }

        /**
         * Generates the challenge once, when Code is built; nothing in this class generates a new
         * one later.
         */
        private void bandVer() {
            mVerification = new Verification();
            mVerification.gen();
            mCodeText.setText(mVerification.toString());
        }

        protected boolean checkVer() {
            // Input is trimmed, so spaces around the answer are ignored.
            String input = mCodeEd.getText().toString().trim();

            // Compares text, not numbers: if value() were 12, input " 12 " trims to "12" and
            // matches, while "012" does not.
            if (String.valueOf(mVerification.value()).equals(input)) {
                return true;
            } else {
                return false;
            }
        }

    }
}
