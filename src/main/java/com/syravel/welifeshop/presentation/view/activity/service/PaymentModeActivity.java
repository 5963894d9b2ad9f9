/*
 * Opens a screen that shows the payment method layout under a fixed title; getCallingIntent builds
 * the plain intent used to launch it.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class PaymentModeActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PaymentModeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_payment_method);
        setTitleName("支付方式");
    }
}
