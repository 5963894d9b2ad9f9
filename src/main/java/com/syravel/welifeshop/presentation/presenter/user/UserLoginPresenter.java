/*
 * Logs in by user name or phone through UserLoginLogic, then saves what the login screen needs to
 * prefill next time. Each login call first records the name or phone, the type and the password in
 * fields, then hands them to the logic together with both device IDs and the app version, and runs
 * it with a LoginSubscriber. When the logic emits and no token is stored, the view is asked to run
 * SMS verification, and checkLoginCodeSuccess finishes the login later. Otherwise the login
 * finishes at once. Finishing marks the UserSession as logged in and writes the login type, the
 * password (or an empty string) and the name or phone to SharedPreferences. setView must run
 * before any login.
 */
package com.syravel.welifeshop.presentation.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.my_common.entity.CheckOutLoginSmsCodeEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserLoginLogic;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.UserLoginView;
import com.syravel.welifeshop.util.GetPhoneOnlyIDTool;
import com.syravel.welifeshop.util.GetPhoneOnlyIDTool_old;
import com.syravel.welifeshop.util.SharedPreferencesTool;

import moon.android.util.logging.Logger;

/**
 * 用于登录界面的Presenter
 */

public class UserLoginPresenter {


    private final String LOG_TAG = "UserLoginPresenter";

    /**
     * 使用用户名登录
     */
    public static final String SharedPreferences_Value_UserName_Login = "username";
    /**
     * 使用手机号登录
     */
    public static final String SharedPreferences_Value_Phone_Login = "phone";

    /**
     * These preference keys are read back by the getLocal methods below; the two value constants
     * above are what gets stored under LoginType.
     */
    public static final String SharedPreferences_KEY_UserName = "UserName";
    public static final String SharedPreferences_KEY_Phone = "Phone";
    public static final String SharedPreferences_KEY_Login_Type = "LoginType";
    public static final String SharedPreferences_KEY_Login_Password = "LoginPassword";

    // ------------------------------------
    private UserLoginView mUserLoginView;
    private Context mContext;
    /**
     * This defaults to false, so unless setIsSavePassword(true) is called, a successful login
     * overwrites any saved password with an empty string.
     */
    private boolean mIsSavePassword = false;
    // 当前登录的类型
    private String mLoginName;
    /**
     * mLoginType decides which of mLoginName and mLoginPhone gets saved. Each login call sets only
     * one of them, so the other keeps its value from any earlier call.
     */
    private String mLoginType;
    private String mLoginPassword;
    private String mLoginPhone;

    // ------------------------------------

    private final UserLoginLogic mUserLoginLogic;

    public UserLoginPresenter(UserLoginLogic mUserLoginLogic) {
        this.mUserLoginLogic = mUserLoginLogic;
    }

    public void setView(UserLoginView mUserLoginView, Context context) {
        this.mUserLoginView = mUserLoginView;
        this.mContext = context;
    }

    /**
     * 设置是否保存密码登录。调用此方法后，当登录成功后会自动对密码进行保存。否则会清除已经保存的密码
     */
    public void setIsSavePassword(boolean mIsSavePassword) {
        this.mIsSavePassword = mIsSavePassword;
    }

    /**
     * 使用用户名登录
     */
    public void loginByUserName(String name, String password) {

        mLoginName = name;
        mLoginType = SharedPreferences_Value_UserName_Login;
        mLoginPassword = password;

        // The type string tells the logic whether the first argument is a user name or a phone
        // number. Both the old and the new phone ID are sent.
        mUserLoginLogic.setParams(name, password, SharedPreferences_Value_UserName_Login,
                GetPhoneOnlyIDTool_old.getPhoneOnlyID(), new ApiRequestParamsManagerImpl().getAppVersionCode(), GetPhoneOnlyIDTool.getPhoneOnlyID());
        // The subscriber gets the view's own context, not the mContext passed to setView.
        mUserLoginLogic.execute(new LoginSubscriber(mUserLoginView.context()));
    }

    /**
     * 使用手机号登录
     */
    public void loginByPhone(String phone, String password) {

        mLoginPhone = phone;
        mLoginType = SharedPreferences_Value_Phone_Login;
        mLoginPassword = password;

        mUserLoginLogic.setParams(phone, password, SharedPreferences_Value_Phone_Login,
                GetPhoneOnlyIDTool_old.getPhoneOnlyID(), new ApiRequestParamsManagerImpl().getAppVersionCode(), GetPhoneOnlyIDTool.getPhoneOnlyID());
        mUserLoginLogic.execute(new LoginSubscriber(mUserLoginView.context()));
    }

    public void destroy() {
        // Unsubscribes the login currently held by the logic; call it when the screen is torn
        // down.
        mUserLoginLogic.unsubscribe();
    }

    /**
     * 执行完 登录短信码验证流程成功后的回调
     */
    public void checkLoginCodeSuccess(CheckOutLoginSmsCodeEntity data) {
        ApiTokenManagerImpl apiTokenManager = new ApiTokenManagerImpl();
        // The token from SMS verification is stored in the same place that onNext1 reads, so the
        // user is treated as logged in from here on.
        apiTokenManager.setToken(data.token);
        UserSession.getInstance().setLogin(true);
        // This relies on the fields set by the preceding loginByUserName or loginByPhone call on
        // this instance. If neither ran, mLoginType is null and the equals check in the save step
        // throws.
        saveUserNameAndPhoneAndPassword();
        mUserLoginView.hasLogined();
    }

    private void saveUserNameAndPhoneAndPassword() {
        SharedPreferencesTool.setParam(mContext, SharedPreferences_KEY_Login_Type, mLoginType);
        saveLoginPassword();
        // Any type other than "username" is saved as a phone login.
        if(mLoginType.equals(SharedPreferences_Value_UserName_Login)){
            saveUserNameLoginInfo();
        }else {// 电话登录
            savePhoneLoginInfo();
        }
    }

    private void saveLoginPassword() {
        if(mIsSavePassword){
            SharedPreferencesTool.setParam(mContext, SharedPreferences_KEY_Login_Password, mLoginPassword);
        }else {// 清空登录密码
            // Clearing writes an empty string instead of removing the key, so
            // getLocalSaveLoginPassword returns "" in both the never-saved case and the cleared
            // case.
            SharedPreferencesTool.setParam(mContext, SharedPreferences_KEY_Login_Password, "");
        }
    }

    /**
     * 保存用户名登录时候的相关信息
     */
    private void saveUserNameLoginInfo() {
        Logger.debug(LOG_TAG, "用户名登录成功，保存登录名称%s类型%s",mLoginName,mLoginType);
        SharedPreferencesTool.setParam(mContext, SharedPreferences_KEY_UserName, mLoginName);
    }

    /**
     * 保存手机号登录时候的相关信息
     */
    private void savePhoneLoginInfo() {
        Logger.debug(LOG_TAG, "用户名登录成功，保存电话号码%s类型%s",mLoginPhone,mLoginType);
        SharedPreferencesTool.setParam(mContext, SharedPreferences_KEY_Phone, mLoginPhone);
    }
    /**
     * 获取用户名
     */
    public String getLocalName() {
        // This returns "" when nothing has been saved. The cast assumes the value was stored as a
        // String.
        return (String) SharedPreferencesTool.getParam(mContext, SharedPreferences_KEY_UserName, "");
    }
    /**
     * 获取手机号码
     */
    public String getLocalUserPhone() {
        return (String) SharedPreferencesTool.getParam(mContext, SharedPreferences_KEY_Phone, "");
    }
    /**
     * 获取本地存的登录类型
     */
    public String getLocalLoginType() {
        return (String) SharedPreferencesTool.getParam(mContext, SharedPreferences_KEY_Login_Type, "");
    }

    /**
     * 获得本地存的密码信息
     */
    public String getLocalSaveLoginPassword() {
        return (String) SharedPreferencesTool.getParam(mContext, SharedPreferences_KEY_Login_Password, "");
    }


    /**
     * Bridges UserLoginLogic results to the view. Errors are shown and logged, and an emitted
     * model either finishes the login or starts SMS verification.
     */
    private class LoginSubscriber extends ShowLoadingSubscriber<UserModel> {

        public LoginSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mUserLoginView.showError(e.getMessage());
            Logger.warn(LOG_TAG, "Message[%s] - info:%s", e.getMessage(), e.toString());
        }

        @Override
        public void onNext1(UserModel userModel) {
            // 判断token是否为空，token为空代表需要进行短信验证
            String token = new ApiTokenManagerImpl().getToken();
            // An empty or null token means SMS verification is needed. In that case the session is
            // not marked as logged in and nothing is saved until checkLoginCodeSuccess runs.
            if(TextUtils.isEmpty(token)) {
                mUserLoginView.checkOutLoginSmsCode();
                return;
            }

            // The session is marked as logged in even when userModel is null, but the save step
            // and hasLogined run only for a non-null model.
            UserSession.getInstance().setLogin(true);

            if (userModel != null) {
                saveUserNameAndPhoneAndPassword();
                mUserLoginView.hasLogined();
            }
        }

        @Override
        public void onCompleted1() {

        }
    }

}
