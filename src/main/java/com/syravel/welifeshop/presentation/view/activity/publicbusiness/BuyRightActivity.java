/*
 * Opened through getCallingIntent. The screen has no layout of its own, because the fragment fills
 * android.R.id.content.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.BuyRightFragment;

/**
 * 权益商城: hosts BuyRightFragment, the rights shop's page signed for the user's phone.
 */
public class BuyRightActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BuyRightActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when state is restored, since the restored fragment is already in place and a
        // second add would lay another copy on top.
        if (savedInstanceState == null) {
            addFragment(android.R.id.content, new BuyRightFragment());
        }
    }
}
