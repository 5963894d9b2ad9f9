/*
 * Plain new-user registration on the shared form. Here the reference is whatever the user typed,
 * not a value taken from a session. Submitting encrypts the password into two slots, passes the
 * phone twice along with the country code, and runs the registration logic with a
 * RegisterSubscriber.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

public class UserRegisterNorActivity extends AbUserRegisterActivity_new {
    public static final String Tag = "UserRegisterNorActivity";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserRegisterNorActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitltHead("新用户注册");
    }


    @Override
    public void gotoVerificationActivity() {
        String smsCode = this.getSmsCode();
        String phone = this.getPhone();
        String password = this.getPassword();
        // The reference is read from the form's own field. Neither the field's value nor its
        // editable state is set by this class.
        String reference = this.getReference();
        String phoneCountryCode = this.getPhoneCountryCode();
        UserRegisterLogic logic = UserComponent.userRegisterLogic();
        logic.setCommonParams(phone, smsCode,
                PasswordEncryptionTool.encryption(password),
                PasswordEncryptionTool.encryption(password),
                phone, phoneCountryCode);
        logic.setNorRegisterParams(reference);
        logic.execute(new RegisterSubscriber(this));
    }

}
