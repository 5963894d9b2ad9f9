/*
 * Lease bicycle order detail screen, which only sets its title bar base and inflates its layout.
 * It binds no data and attaches no listeners, and getCallingIntent adds no extras.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class LeaseBicycleOrderDecActivity extends BaseTitleActivity{

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LeaseBicycleOrderDecActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_lease_bicycle_order_dec);

    }




}
