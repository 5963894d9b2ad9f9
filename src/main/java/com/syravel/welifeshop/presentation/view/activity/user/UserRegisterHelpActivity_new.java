/*
 * Behalf-registration screen on the shared registration form, with no give amount. The reference
 * is fixed to the signed-in user's telephone. Submitting sends the common parameters, with the
 * password encrypted, plus share-registration parameters carrying that same telephone.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

public class UserRegisterHelpActivity_new extends AbUserRegisterActivity_new {
    public static final String Tag = "UserRegisterShareActivity";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserRegisterHelpActivity_new.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReferenceIsEn(false);
        setReference(UserSession.getInstance().getUserModel().getTelphone());
        setTitltHead("代为注册");
    }

    @Override
    public void gotoVerificationActivity() {
        String smsCode = this.getSmsCode();
        String phone = this.getPhone();
        String password = this.getPassword();
        String phoneCountryCode = this.getPhoneCountryCode();
        UserRegisterLogic logic = UserComponent.userRegisterLogic();
        logic.setCommonParams(phone, smsCode,
                PasswordEncryptionTool.encryption(password),
                PasswordEncryptionTool.encryption(password),
                phone, phoneCountryCode);
        // The only difference from the other behalf flow: the share parameters take just the
        // current user's telephone, with no user id and no give amount.
        logic.setShareRegisterParams(UserSession.getInstance().getUserModel().getTelphone());
        logic.execute(new RegisterSubscriber(this));
    }


}
