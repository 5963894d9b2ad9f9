/*
 * Keeps a process-wide singleton session: a persisted login flag, a cached UserModel with a Gson
 * JSON copy, a lazily built ShoppingCart and a one-shot post-login flag. Persistence uses one
 * private SharedPreferences file reached through the static mContext. mContext must be assigned
 * before any method that touches preferences runs. setLogin drives the changes on each login or
 * logout: it arms the one-shot flag, clears the token on logout, stores the flag and drops the
 * cart.
 */
package com.syravel.welifeshop.domain.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.ShoppingCartImpl;
import com.syravel.welifeshop.domain.user.model.UserModel;

import moon.android.util.logging.Logger;

public class UserSession {

    private static String LOG_TAG = "UserSession";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserSession instance = null;
    private UserModel mUserModel;
    private ShoppingCart mShoppingCart;

    //之前选择的公司名称
    public String mPreviousSelectCompanyName;
    private boolean mBikeloginSuccessIsExe =false;

    /**
     * Must be set before logined, setLogin, setLogined, setUserData or getUserModel is called;
     * otherwise they throw NullPointerException.
     */
    public static Context mContext;

    private final String kTokenFileName = "com.syravel.welife.user";
    private final String kTokenKey = "login_token";
    private final String userModelKey = "user_token";

    private UserSession() {
    }

    public static UserSession getInstance() {

        if (instance == null)
            synchronized (UserSession.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        return instance;
    }

    public void setLogin(boolean isLogin) {

        // A repeated status is only logged, and the rest of the method still runs.
        if (logined() == isLogin) {
            Logger.fatal(LOG_TAG, "Loging status[%s]", isLogin ? "Has Areadly Logined In" : "Has Already Logined Out");
        }
        ifLoginedSetParams(isLogin);
        ifQuitClearToken(isLogin);

        setLogined(isLogin);

        // The cart is cleared and dropped on every status change, so the next getShoppingCart
        // builds a new one.
        if (mShoppingCart != null) {
            mShoppingCart.clear();
            mShoppingCart = null;
        }

        if (!isLogin) {

            mUserModel = null;
            // On logout both the cached model and its persisted JSON are removed, so getUserModel
            // then returns null.
            mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE).edit().remove(userModelKey).apply();
        }
    }

    private void ifLoginedSetParams(boolean isLogin) {
        if (isLogin) {//如果登陆成功，表示可以执行
            mBikeloginSuccessIsExe =true;
            return;
        }
        //如果已经退出，reset
        mBikeloginSuccessIsExe =false;
    }

    //如果退出登陆了，清楚之前保存的token value
    private void ifQuitClearToken(boolean isLogin) {
        if(!isLogin){
            ApiTokenManagerImpl mApiTokenManager = new ApiTokenManagerImpl();
            // A fresh ApiTokenManagerImpl is given an empty token.
            mApiTokenManager.setToken("");
        }
    }

    public void setUserData(UserModel mUserModel) {

        this.mUserModel = mUserModel;

        SharedPreferences sp = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // The whole model is stored as JSON; apply writes asynchronously.
        editor.putString(userModelKey, gson.toJson(this.mUserModel));
        editor.apply();
    }

    public UserModel getUserModel() {

        // Lazily restores the model from JSON, for example after the process restarts; a missing
        // or empty string leaves it null.
        if (mUserModel == null) {

            SharedPreferences sp = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
            String tokenJson = sp.getString(userModelKey, null);
            if (!TextUtils.isEmpty(tokenJson)) {
                mUserModel = new Gson().fromJson(tokenJson, UserModel.class);
            }
        }

        return mUserModel;
    }

    public boolean logined() {
        SharedPreferences sp = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
        // Read from preferences on each call, defaulting to false when the key is absent.
        return sp.getBoolean(kTokenKey, false);
    }

    public void setLogined(boolean isLogined) {
        SharedPreferences sp = mContext.getSharedPreferences(kTokenFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(kTokenKey, isLogined);
        editor.apply();
    }

    public ShoppingCart getShoppingCart() {

        // Returns null when logged out, so callers must check for null.
        if (!logined()) {
            return null;
        }

        if (mShoppingCart == null) {

            mShoppingCart = new ShoppingCartImpl();
        }
        return mShoppingCart;
    }

    /**
     * Resets only the remembered company name; login and user data stay as they are.
     */
    public void clearStaticData(){
        //清空公司选择内容
        mPreviousSelectCompanyName = "";
    }


    /**
     * 当前user登陆成功后，执行一次
     */
    public void BikeloginSuccessExeOne(LoginSuccessExeOneListener loginSuccessExeOneListener){
        // The listener runs at most once per setLogin(true); a null listener fails only when the
        // flag is armed.
        if (!mBikeloginSuccessIsExe) {
            Logger.debug(LOG_TAG, "!mBikeloginSuccessIsExe no exe");
            return;
        }
        Logger.debug(LOG_TAG, "mBikeloginSuccessIsExe==true exe");
        //执行
        loginSuccessExeOneListener.exe();
        // Reset only after exe returns, so if exe throws, the flag stays armed for the next call.
        mBikeloginSuccessIsExe =false;
    }


    public interface LoginSuccessExeOneListener{
        public abstract void exe();
    }

}
