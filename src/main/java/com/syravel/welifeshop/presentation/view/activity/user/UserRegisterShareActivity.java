/*
 * Variant of the parent registration screen. On create it calls setReferenceIsEn(false) and fills
 * the reference with the session user's register number. On submit it passes the form values to a
 * UserRegisterLogic taken from UserComponent, adds that same register number as the share
 * parameter, and runs the logic with a RegisterSubscriber. It reads UserSession.getUserModel() in
 * both places, so it relies on the session holding a user model.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

public class UserRegisterShareActivity extends AbUserRegisterActivity_new {
    public static final String Tag = "UserRegisterShareActivity";

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, UserRegisterShareActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否有推荐人
        setReferenceIsEn(false);
        // The reference value comes from the current session user, not from user input.
        setReference(UserSession.getInstance().getUserModel().getRegisterNumber());
        setTitltHead("我的分享页");
    }

    @Override
    public void gotoVerificationActivity() {
        // These values come from the parent form's getters. The phone is passed twice to
        // setCommonParams, and the encrypted password fills both password slots.
        String mSmsCode = getSmsCode();
        String mPhone = getPhone();
        String mPassword = getPassword();
        String mPhoneCountryCode = getPhoneCountryCode();
        //返回一个注册数据管理和用户注册UseLogic的实例
        UserRegisterLogic registerLogic = UserComponent.userRegisterLogic();
        //加密密码
        registerLogic.setCommonParams(mPhone, mSmsCode,
                PasswordEncryptionTool.encryption(mPassword),
                PasswordEncryptionTool.encryption(mPassword),
                mPhone, mPhoneCountryCode);
        // The register number is read again from the session rather than from the form, so the
        // share parameter is always the session user's number.
        registerLogic.setShareRegisterParams(UserSession.getInstance().getUserModel().getRegisterNumber());
        registerLogic.execute(new RegisterSubscriber(UserRegisterShareActivity.this));
    }
}
