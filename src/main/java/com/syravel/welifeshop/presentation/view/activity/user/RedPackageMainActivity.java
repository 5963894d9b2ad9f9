/*
 * Hub screen for red packets: after ButterKnife.bind wires the four buttons, onClick closes the
 * screen for back or opens the record, send or rob-list screen through Navigator.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;

/**
 * 我的红包
 */
public class RedPackageMainActivity extends BaseActivity implements View.OnClickListener {

    public static Intent getCallingIntent(Context context) {
        Intent intentCallingIntent = new Intent(context, RedPackageMainActivity.class);
        return intentCallingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_red_package_main);
        // Binding is what connects the buttons to onClick; without it no tap reaches this class.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.usermanager_activity_red_package_main_back:
                this.finish();
                break;
            case R.id.usermanager_activity_red_package_main_record:
                new Navigator().navigateToRedPackageRecordActivity(this);
                break;
            case R.id.usermanager_activity_red_package_main_send:
                new Navigator().navigateToRedPackageSendActivity(this);
                break;
            case R.id.usermanager_activity_red_package_main_rob:
                new Navigator().navigateToRedPackageRobListActivity(this);
                break;
        }
    }

}
