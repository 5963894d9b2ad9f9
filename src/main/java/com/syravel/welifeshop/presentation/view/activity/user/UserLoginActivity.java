/*
 * Login screen that offers username login or phone login, prefilled from the last saved login, and
 * hands the input to UserLoginPresenter. A caller starts it through getCallingIntent, which parks
 * an optional success callback in a static field with a timestamp. onCreate takes that callback
 * only if it arrived within 1500 ms, then clears the static field. After a successful login the
 * presenter calls hasLogined, which runs the callback or opens the main page, and in both cases
 * closes this screen. The presenter can also ask for an SMS code through checkOutLoginSmsCode,
 * which sends the entered code with the session user's phone and returns the result to the
 * presenter.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.my_common.entity.CheckOutLoginSmsCodeEntity;
import com.syravel.welifeshop.domain.common.logic.CheckoutLoginSmsCodeLogic;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.user.UserLoginPresenter;
import com.syravel.welifeshop.presentation.view.NoDoubleClickListener;
import com.syravel.welifeshop.presentation.view.UserLoginView;
import com.syravel.welifeshop.presentation.view.activity.BaseLoginAndRegisterActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.AppInfoTool;
import com.syravel.welifeshop.presentation.view.dialog.EditDialog;

import moon.android.util.logging.Logger;

public class UserLoginActivity extends BaseLoginAndRegisterActivity implements UserLoginView {
    private final String LOG_TAG = "UserLoginActivity";
    /**
     * The static callback carries the listener from getCallingIntent into the new activity
     * instance, because an Intent cannot hold it. The static timestamp records when it was stored.
     */
    private static LoginSucessListener sLoginSucessListener;
    private static long sListenerLastModified;
    //判断回调是否有效的时间限制ms
    private static final long DURATION_LISTENER_INVALID_MILLIS = 1500;
    EditText mUsername;
    EditText mPassword;
    Button mLogin;
    TextView mFindPassword;
    CheckBox mUserNameLogin;
    CheckBox mCheckPhoneLogin;
    CheckBox mCheckRememberPassword;
    LinearLayout mLoginGroup;
    TextView mVersionCode;


    private String mLocalSaveUserName;
    private String mLocalSavePhone;
    /**
     * Set once in onCreate; hasLogined runs mListener only when this is true.
     */
    private boolean mIsListenerValid = false;
    private final UserLoginPresenter mUserLoginPresenter;
    /**
     * Instance copy of the static callback, so a later getCallingIntent call cannot change which
     * listener this screen will run.
     */
    private LoginSucessListener mListener;

    /**
     * The presenter is built here, but it only gets its view later, in onCreate through setView.
     */
    public UserLoginActivity() {
        mUserLoginPresenter = new UserLoginPresenter(UserComponent.getUserLoginLogic());
    }

    /**
     * A null listener clears any earlier one but leaves the old timestamp unchanged. That does no
     * harm, because mListener will then be null anyway.
     */
    public static Intent getCallingIntent(Context context, LoginSucessListener listener) {
        if (listener != null) {
            sLoginSucessListener = listener;
            sListenerLastModified = System.currentTimeMillis();
        } else {
            sLoginSucessListener = null;
        }
        return new Intent(context, UserLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usr_user_login);
        ButterKnife.bind(this);
        // The check has to run before the static field is read and cleared. Example: stored at
        // t=1000 and created at t=2600 gives 1600 > 1500, so the callback is treated as expired.
        mIsListenerValid = isListenerValid();
        mListener = sLoginSucessListener;
        // Clearing the static field right away means a later launch without a listener cannot pick
        // up this one.
        sLoginSucessListener = null;
        mUserLoginPresenter.setView(this, this);
        initViews();
        bandVersionCode();
        getSharedPreferencesInfo();
    }

    private void initViews() {
        mTitle.setText(getString(R.string.usr_btn_login));
        mRight.setText(getString(R.string.usr_text_register));
        mRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new Navigator().navigateToUserRegisterNor(UserLoginActivity.this.context());
            }
        });
        mUserNameLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckUserNameLogin(mLocalSaveUserName);
            }
        });
        mCheckPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckPhoneLogin(mLocalSavePhone);
            }
        });
    }

    /**
     * 绑定版本号
     */
    private void bandVersionCode() {
        mVersionCode.setText("版本号：" + AppInfoTool.getVersion(this));
    }


    /**
     * 获取最后一次登录或注册成功的登录信息
     */
    private void getSharedPreferencesInfo() {
        // All three values come from the presenter's saved last-login data and may be empty on a
        // first run.
        mLocalSaveUserName = this.mUserLoginPresenter.getLocalName();
        String localLoginType = this.mUserLoginPresenter.getLocalLoginType();
        mLocalSavePhone = this.mUserLoginPresenter.getLocalUserPhone();

        // The saved password is filled in whatever the saved login type is, even when no type is
        // stored.
        saveLocalPasswordAndSetIsSelectSavePassword();
        // An empty type selects username mode with a blank field. A non-empty value other than
        // "username" or "phone" matches neither branch, so neither mode method runs and the
        // checkboxes stay as the layout sets them.
        if (TextUtils.isEmpty(localLoginType)) {
            Logger.debug(LOG_TAG, "第一次登陆，没有保存登录信息");
            CheckUserNameLogin("");
        } else {
            Logger.debug(LOG_TAG, "第二次登陆，读取最后一次登录成功的登录信息,用户名:%s,登录类型:%s", mLocalSaveUserName, localLoginType);
            /**
             * 判断上次的登录类型并且填入信息
             * 1、用户名登录
             * 2、手机号码登录
             */
            if (localLoginType.equals("username")) {
                Logger.debug(LOG_TAG, "选择用户名登录");
                CheckUserNameLogin(mLocalSaveUserName);
            } else if (localLoginType.equals("phone")) {
                Logger.debug(LOG_TAG, "选择电话号码登录");
                CheckPhoneLogin(mLocalSavePhone);
            }
        }
    }

    /**
     * 填入本地保存的密码并且设置是否选中记住密码
     */
    private void saveLocalPasswordAndSetIsSelectSavePassword() {
        // An empty saved password leaves the field blank and remember-password unchecked. Any
        // saved value fills the field and checks the box.
        String localSaveLoginPassword = this.mUserLoginPresenter.getLocalSaveLoginPassword();
        mPassword.setText(localSaveLoginPassword);
        if (TextUtils.isEmpty(localSaveLoginPassword)) {
            mCheckRememberPassword.setChecked(false);
        } else {
            mCheckRememberPassword.setChecked(true);
        }
    }

    /**
     * 选中用户登录 设置用户名
     */
    private void CheckUserNameLogin(String mUserName) {
        // Both modes share the single mUsername field, so switching mode replaces what was typed
        // with the saved value for that mode, or with empty text on a first run.
        mUsername.setText(mUserName);
        // The two plain CheckBoxes act as a pair, with exactly one set after each call. A click on
        // an already checked box first unchecks it, and this call then sets it back.
        mUserNameLogin.setChecked(true);
        mCheckPhoneLogin.setChecked(false);
        /**设置选中与未选中字体颜色*/
        mUserNameLogin.setTextColor(Color.parseColor("#ff3636"));
        mCheckPhoneLogin.setTextColor(Color.parseColor("#000000"));

        /**修改底部背景颜色*/
        mLoginGroup.setBackgroundResource(R.drawable.activity_usr_user_login_username_login_bg);
    }

    /**
     * 选择手机号码登录
     */
    private void CheckPhoneLogin(String phone) {
        // Same as CheckUserNameLogin with the roles swapped: the saved phone fills the shared
        // field, and the phone-mode colours and background are applied.
        mUsername.setText(phone);
        mUserNameLogin.setChecked(false);
        mCheckPhoneLogin.setChecked(true);
        /**设置选中与未选中字体颜色*/
        mUserNameLogin.setTextColor(Color.parseColor("#000000"));
        mCheckPhoneLogin.setTextColor(Color.parseColor("#ff3636"));
        /**修改底部背景颜色*/
        mLoginGroup.setBackgroundResource(R.drawable.activity_usr_user_login_phone_login_bg);
    }


    /**
     * Called by the view binder's debouncing listener for both buttons. It hands the view straight
     * to onNoDoubleClick of the listener below, which picks the action by view id.
     */
    void onClick(View view) {
        this.mNoDoubleClickListener.onNoDoubleClick(view);
    }

    /**
     * The login branch reads both fields as typed, without trimming or checking for empty input,
     * and leaves validation to the presenter.
     */
    private NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            int vID = v.getId();
            if (vID == R.id.usr_btn_login) {
                String username = mUsername.getText().toString();
                String password = mPassword.getText().toString();
                // The remember-password choice is read from the checkbox at click time and passed
                // to the presenter before either login call.
                mUserLoginPresenter.setIsSavePassword(mCheckRememberPassword.isChecked());
                // The mode depends only on which checkbox is checked. The same typed text is sent
                // as a username or as a phone number.
                if (isUserNameLogin()) {
                    //用户名登录
                    Logger.debug(LOG_TAG, "用户名登录ing");
                    mUserLoginPresenter.loginByUserName(username, password);
                } else {
                    //电话号码登录
                    Logger.debug(LOG_TAG, "电话号号码登录ing");
                    mUserLoginPresenter.loginByPhone(username, password);
                }
            } else if (vID == R.id.usr_btn_find_password) {
                // 忘记密码
                Navigator navigator = new Navigator();
                navigator.navigateToForGet(UserLoginActivity.this.context());
            }
        }

        private boolean isUserNameLogin() {
            return mUserNameLogin.isChecked();
        }
    };


    @Override
    public void hasLogined() {
        //登录成功后执行相关操作，无论是否有效都需要执行到这里
        if (mListener != null && mIsListenerValid) {
            // The listener is nulled after it runs, so a repeated hasLogined call on this instance
            // cannot fire it twice.
            mListener.onLoginSuccess();
            mListener = null;
            finish();
        } else {
            Logger.info(LOG_TAG, "Login callback is null or invalid!");
            // Reached when no callback was given or it came too late. In that case the user is
            // taken to the main page instead of back to the caller.
            getNavigator().navigateToMainPage(this);
            finish();
        }
    }

    @Override
    public void showError(String message) {
        showToastMessage(message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is destroyed on every onStop, including when the screen just goes to the
        // background. The static callback is cleared again here as well.
        this.mUserLoginPresenter.destroy();
        sLoginSucessListener = null;
    }

    public interface LoginSucessListener {
        void onLoginSuccess();
    }

    /**
     * Compares the current time with when getCallingIntent stored the callback. A gap over 1500 ms
     * is treated as stale and logged.
     */
    private boolean isListenerValid() {
        long millis = System.currentTimeMillis();
        if (millis - sListenerLastModified > DURATION_LISTENER_INVALID_MILLIS) {
            Logger.warn(LOG_TAG, "Listener expired, currentMillis[%d] - sListenerLastModified[%d]",
                    millis, sListenerLastModified);
            return false;
        }
        return true;
    }


    /**
     * Subscriber for the SMS-code check: a success result goes to the presenter, and a failure
     * shows the exception message as a toast.
     */
    private class CheckoutLoginSmsCodeListener extends ShowLoadingSubscriber<CheckOutLoginSmsCodeEntity> {
        public CheckoutLoginSmsCodeListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(CheckOutLoginSmsCodeEntity checkOutLoginSmsCodeEntity) {
            mUserLoginPresenter.checkLoginCodeSuccess(checkOutLoginSmsCodeEntity);
        }
    }

    @Override
    public void checkOutLoginSmsCode() {
        final EditDialog editDialog = new EditDialog();
        editDialog.setLayoutMode(2);
        editDialog.setMySureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckoutLoginSmsCodeLogic checkoutLoginSmsCodeLogic = CommonComponent.CheckoutLoginSmsCodeLogic();
                // The code comes from the dialog input, and the phone comes from the user model in
                // UserSession, not from this screen's text fields.
                checkoutLoginSmsCodeLogic.setParams(editDialog.getInputData(), UserSession.getInstance().getUserModel().getPhone());
                checkoutLoginSmsCodeLogic.execute(new CheckoutLoginSmsCodeListener(UserLoginActivity.this));
            }
        });
        editDialog.setTitleAndMessage("提示", "请输入短信验证码");
        editDialog.show(getSupportFragmentManager(), LOG_TAG);
    }

    @Override
    public Context context() {
        return this;
    }

}
