/*
 * getCallingIntent builds the launch intent, and onCreate places one PhoneFragment in the window's
 * content view.
 */
package com.syravel.welifeshop.presentation.view.activity.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.PhoneFragment;

/**
 * 电话购物: hosts the phone section (dial pad, records, call log, contacts, recharge).
 */
public class PhoneActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhoneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(android.R.id.content, new PhoneFragment());
        }
    }
}
