/*
 * Registers a new user who arrived from someone's QR code, taking the referral code from the
 * launch intent. It reuses the parent registration screen and replaces gotoVerificationActivity so
 * the data goes straight to UserRegisterLogic.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.util.PasswordEncryptionTool;

public class QrSandRegisterActivity extends AbUserRegisterActivity_new {
    public static final String Tag = "QrSandRegisterActivity";

    /**
     * 由那个二维码跳转过来就送谁的推荐码
     * @param context
     * @param num
     * @return
     */
    public static Intent getCallingIntent(Context context, String num) {
        Intent intent =  new Intent(context, QrSandRegisterActivity.class);
        // The "num" key must match the one read back in onCreate.
        intent.putExtra("num",num);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReferenceIsEn(false);
        setReference(getIntent().getStringExtra("num"));
        setTitltHead("新用户注册");
    }

    @Override
    public void gotoVerificationActivity() {

        String smsCode = getSmsCode(), phone = getPhone(), password=getPassword(), reference = getReference();
        String phoneCountryCode = getPhoneCountryCode();

        UserRegisterLogic logic = UserComponent.userRegisterLogic();
        // The encrypted password and the phone are each passed twice, in the order setCommonParams
        // takes them.
        logic.setCommonParams(phone, smsCode, PasswordEncryptionTool.encryption(password), PasswordEncryptionTool.encryption(password),phone,phoneCountryCode);
        logic.setNorRegisterParams(reference);
        logic.execute(new RegisterSubscriber(this));

    }
}
