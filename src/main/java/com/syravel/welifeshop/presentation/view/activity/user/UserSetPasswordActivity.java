/*
 * Screen for changing the login password. onCreate wires three inner helpers over one layout:
 * UpdatePassWord handles the fields, the Verification challenge and the save request;
 * CloseActivity handles the close icon; SureButtonIsCanUse enables Save. Text watchers on the five
 * inputs keep one flag per field and enable Save only when all are filled and the challenge answer
 * is correct. Pressing Save validates again, encrypts the new and confirm passwords, and runs
 * ModifyLoginPasswordLogic. A true result shows a dialog whose OK button sets the session login
 * flag to false and closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.ModifyLoginPasswordLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.Verification;

/**
 * 设置密码
 */
public class UserSetPasswordActivity extends BaseActivity{
    //提示框标题
    private static final String HINT_TITLE = "提示";
    //提示框内容
    private static final String HINT_MESSAGE = "修改成功！";

    private CloseActivity mCloseActivity;
    /**
     * Shared with SureButtonIsCanUse, which reaches into its view fields and its
     * checkCalculationResult.
     */
    private UpdatePassWord mUpdatePassWord;
    private SureButtonIsCanUse mSureButtonIsCanUse;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserSetPasswordActivity.class);
    }

    /**
     * Order matters here. UpdatePassWord.init must run before SureButtonIsCanUse.setListener,
     * because the watchers attach to the EditTexts and Save button that init looks up. In the
     * reverse order, setListener would dereference null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_set_password);

        mUpdatePassWord = new UpdatePassWord();
        mUpdatePassWord.init();

        mCloseActivity = new CloseActivity();
        mCloseActivity.init();

        mSureButtonIsCanUse = new SureButtonIsCanUse();
        // No watcher has run before the first edit, so Save keeps whatever enabled state and
        // background the layout gives it.
        mSureButtonIsCanUse.setListener();
    }


    //关闭界面
    private class CloseActivity{

        private ImageView mClose;
        public void init() {
            mClose = (ImageView) findViewById(R.id.login_activity_user_forget_close);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen directly, with no confirmation and nothing saved.
                    finish();
                }
            });
        }
    }

    //更新登录密码
    private class UpdatePassWord{
        private EditText mPhone;
        private EditText mNewPassWord;
        private EditText mSurePassWord;
        private EditText mOldPassword;
        private Button mSave;

        //验证码
        private Verification mVerification;
        //计算结果
        private TextView mCalculationResultText;
        private EditText mCalculationResult;

        /**
         * bandCalculationResult runs first, so mVerification and mCalculationResult exist before
         * the Save listener or the watchers can read them.
         */
        public void init() {
            //验证码
            bandCalculationResult();

            mPhone = (EditText) findViewById(R.id.login_activity_user_forget_phone);

            mNewPassWord = (EditText) findViewById(R.id.login_activity_user_forget_new_password);

            mSurePassWord = (EditText) findViewById(R.id.login_activity_user_forget_sure_password);

            mOldPassword = (EditText) findViewById(R.id.login_activity_user_forget_login_password);

            mSave = (Button) findViewById(R.id.login_activity_user_forget_save);
            mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }

                // Fields are read at click time. The new and confirm passwords are trimmed and
                // encrypted before check, so check compares the encrypted strings for equality,
                // and those same encrypted values are sent. Nothing is requested when check fails.
                private void save() {
                    String mPhoneValue = mPhone.getText().toString().trim();
                    String mNewPassWordValue = PasswordEncryptionTool.encryption(mNewPassWord.getText().toString().trim());
                    String mSurePassWordValue = PasswordEncryptionTool.encryption(mSurePassWord.getText().toString().trim());
                    // The old password is passed on as typed.
                    String mOldPassWordValue = mOldPassword.getText().toString();
                    boolean result = check(mPhoneValue, mNewPassWordValue, mSurePassWordValue, mOldPassWordValue, mCalculationResult.getText().toString());
                    if(!result)
                        return;

                    ModifyLoginPasswordLogic modifyLoginPassword = UserComponent.modifyLoginPassword();
                    modifyLoginPassword.setParams(mPhoneValue,mNewPassWordValue,mSurePassWordValue,mOldPassWordValue);
                    // The result arrives in ModifyLoginPasswordListener, which is built with this
                    // activity as its context.
                    modifyLoginPassword.execute(new ModifyLoginPasswordListener(UserSetPasswordActivity.this));
                }

                //修改密码前检查内容
                private boolean check(String phone, String newPassWord, String surePassWord, String password, String calculationResult) {
                    if(TextUtils.isEmpty(phone)) {
                        ErrorHandler.toastLong(UserSetPasswordActivity.this, "请填写电话号码");
                        return false;
                    } else if(TextUtils.isEmpty(newPassWord)) {
                        ErrorHandler.toastLong(UserSetPasswordActivity.this, "请填写修改密码");
                        return false;
                    }else if(!newPassWord.equals(surePassWord)) {
                        ErrorHandler.toastLong(UserSetPasswordActivity.this, "2次填写的密码不一致");
                        return false;
                    } else if(TextUtils.isEmpty(password)) {
                        ErrorHandler.toastLong(UserSetPasswordActivity.this, "请填写登录密码");
                        return false;
                    } else if(!checkCalculationResult()) {
                        ErrorHandler.toastLong(UserSetPasswordActivity.this, "计算结果不对");
                        return false;
                    }
                    return true;
                }
            });
        }

        //在输入框中显示计算内容
        private void bandCalculationResult(){
            // One challenge is generated each time the screen is created. The text view shows
            // mVerification.toString(), while checkCalculationResult takes the expected answer
            // from value(), so both come from this single gen() call.
            mCalculationResultText = (TextView) findViewById(R.id.login_activity_user_forget_calculation_text);
            mCalculationResult = (EditText) findViewById(R.id.login_activity_user_forget_calculation);

            mVerification = new Verification();
            mVerification.gen();
            mCalculationResultText.setText(mVerification.toString());
        }

        //检验验证码是否计算正确
        private boolean checkCalculationResult() {
            // Exact string match between the decimal form of value() and the raw field text, with
            // no trimming. If value() is 12, then "12" passes but " 12" or "012" fail.
            String calculationResult = ""+mVerification.value();
            if(calculationResult.equals(mCalculationResult.getText().toString()))
                return true;
            return false;
        }

        /**
         * Handles the ModifyLoginPasswordLogic result through the onError1 and onNext1 hooks of
         * ShowLoadingSubscriber. An error shows the throwable's message as a long toast.
         */
        private class ModifyLoginPasswordListener extends ShowLoadingSubscriber<Boolean> {
            public ModifyLoginPasswordListener(Context context) {
                super(context);
            }
            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastLong(UserSetPasswordActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // True shows a mode 2 SureOrQuitDialogFragment. Only its OK callback sets the
                // login flag to false and finishes, so the screen stays open until the user
                // confirms. False gives a generic failure toast.
                if(aBoolean) {
                    SureOrQuitDialogFragment sureOrQuitDialogFragment = new SureOrQuitDialogFragment();
                    sureOrQuitDialogFragment.setTitle(HINT_TITLE);
                    sureOrQuitDialogFragment.setMessage(HINT_MESSAGE);
                    sureOrQuitDialogFragment.setMode(2);
                    sureOrQuitDialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            UserSession.getInstance().setLogin(false);
                            UserSetPasswordActivity.this.finish();
                        }
                    });
                    sureOrQuitDialogFragment.show(getSupportFragmentManager(),UserSetPasswordActivity.class.getName());
                } else {
                    ErrorHandler.toastLong(UserSetPasswordActivity.this, "修改失败：未知错误");
                }
            }
        }
    }

    //确定按钮是否可以使用
    private class SureButtonIsCanUse {

        /**
         * Visible while the challenge answer is wrong, hidden once it is right.
         */
        private TextView mErrorHint;

        //检测手机号是否填写
        private boolean mPhoneFill;
        //验证登录密码是否填写
        private boolean mOldPasswordFill;
        //检测新密码是否填写
        private boolean mNewPassWordFill;
        //检测确认密码是否填写
        private boolean mSurePassWordFill;
        //验证码计算结果是否填写
        private boolean mCalculationResultFill;

        //检测手机号，新密码，确认密码 验证码 登录密码
        private void setListener() {

            // Each watcher updates its own flag in onTextChanged, which runs after the EditText
            // already holds the new text. It then recomputes Save's state from all five flags.
            mErrorHint = (TextView) findViewById(R.id.login_activity_user_forget_error_hint);

            //检测手机号
            mUpdatePassWord.mPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only emptiness is tested here; any non-empty text sets the flag.
                    if(!TextUtils.isEmpty(s.toString())) {
                        mPhoneFill = true;
                    } else {
                        mPhoneFill = false;
                    }
                    checkSureIsCanUse();
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });

            mUpdatePassWord.mCalculationResult.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // checkCalculationResult reads the field rather than s, which works because
                    // the text is already updated at this point. An emptied field also counts as
                    // wrong and shows the hint.
                    if(mUpdatePassWord.checkCalculationResult()) {
                        mErrorHint.setVisibility(View.GONE);
                        mErrorHint.setText("");
                    } else {
                        mErrorHint.setVisibility(View.VISIBLE);
                        mErrorHint.setText("计算结果错误");
                    }
                    // The flag is true only for a non-empty correct answer, so a wrong answer
                    // keeps Save disabled even when every other field is filled.
                    if(!TextUtils.isEmpty(s.toString()) &
                            mUpdatePassWord.checkCalculationResult()) {
                        mCalculationResultFill = true;
                    } else {
                        mCalculationResultFill = false;
                    }
                    checkSureIsCanUse();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            //检测登录密码
            mUpdatePassWord.mOldPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!TextUtils.isEmpty(s.toString())) {
                        mOldPasswordFill = true;
                    } else {
                        mOldPasswordFill = false;
                    }
                    checkSureIsCanUse();
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });

            //检测新密码
            mUpdatePassWord.mNewPassWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!TextUtils.isEmpty(s.toString())) {
                        mNewPassWordFill = true;
                    } else {
                        mNewPassWordFill = false;
                    }
                    checkSureIsCanUse();
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });

            //检测确认密码
            mUpdatePassWord.mSurePassWord.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(!TextUtils.isEmpty(s.toString())) {
                        mSurePassWordFill = true;
                    } else {
                        mSurePassWordFill = false;
                    }
                    checkSureIsCanUse();
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
        }

        //检测确定按钮是否可以使用
        private void checkSureIsCanUse(){
            // The non-short-circuit & on booleans gives the same result as &&. Password equality
            // is not tested here; a mismatch is caught only by check when Save is pressed. The
            // enabled state uses the red background and the disabled state the grey one.
            if(mPhoneFill &
                    mCalculationResultFill &
                    mOldPasswordFill &
                    mNewPassWordFill &
                    mSurePassWordFill){
                mUpdatePassWord.mSave.setEnabled(true);
                mUpdatePassWord.mSave.setBackgroundResource(R.drawable.common_long_red_button_bg);
            } else {
                mUpdatePassWord.mSave.setEnabled(false);
                mUpdatePassWord.mSave.setBackgroundResource(R.drawable.common_long_hui_se_button_bg);
            }
        }
    }
}
