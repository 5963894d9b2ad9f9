/*
 * Shows red-package records on two tabs, switching one content area between a left and a right
 * fragment. execute builds the FragmentSwitch, gives it a factory for both fragments and shows the
 * left one, then hooks the radio group so each checked button calls navLeft or navRigth.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.RedPackageRecordLeftFragment;
import com.syravel.welifeshop.presentation.view.fragment.RedPackageRecordRigthFragment;
import com.syravel.welifeshop.util.FragmentManager;

/**
 * 红包发送/抢记录
 */
public class RedPackageRecordActivity extends BaseTitleActivity {

    private FragmentManager.FragmentSwitch mFragmentManager;
    private RadioGroup mNav;

    public static Intent getCallingIntent(Context context) {
        Intent intentCallingIntent = new Intent(context, RedPackageRecordActivity.class);
        return intentCallingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_red_package_record);
        setTitleName("红包记录");
        setTitleColor("#ed3b3b");
        setTextColor("#ffffff");
        setArrowColor(false);
        // Setup runs through a wrapper that catches any exception, so a failure leaves the screen
        // open without working tabs instead of crashing it.
        ifHaveErrorCatch();
    }

    private void ifHaveErrorCatch() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void execute() {
        // The switch is built before the listener is set, so mFragmentManager is never null when a
        // check change arrives.
        initFragmentManager();
        mNav = (RadioGroup) findViewById(R.id.usermanager_complaint_info_nav);
        mNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.usermanager_complaint_info_nav_left:
                        mFragmentManager.navLeft();
                        break;
                    case R.id.usermanager_complaint_info_nav_rigth:
                        mFragmentManager.navRigth();
                        break;
                }
            }
        });
    }

    private void initFragmentManager() {
        mFragmentManager = new FragmentManager.FragmentSwitch(
                this,
                R.id.usermanager_complaint_info_nav_context,
                R.id.usermanager_complaint_info_nav_context
        );
        // The factory is set before the first navLeft call, so the switch has a source for both
        // fragments when it first shows one.
        mFragmentManager.setSwitchCreateFragmentListener(new FragmentManager.FragmentSwitch.IFragmentSwitchCreateFragment() {
            @Override
            public Fragment createRigthFragmen() {
                return new RedPackageRecordRigthFragment();
            }

            @Override
            public Fragment createLeftFragmen() {
                return new RedPackageRecordLeftFragment();
            }
        });
        // Shows the left fragment at once, so content appears before the user checks any radio
        // button.
        mFragmentManager.navLeft();
    }
}
