/*
 * Shows the user's public-welfare sharing orders as two tabs that swap a left and a right fragment
 * in one container. onCreate binds the two tab views and their labels and underlines, then builds
 * the fragment switch, whose callback creates an order-list fragment for the left tab and another
 * fragment for the right. Every tab tap goes through MyClickListener, which first asks the switch
 * to show the matching side and then recolours both tabs, so content and highlight change
 * together. The screen opens on the right tab.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.LeaseBicycleOrderListLeftFragment;
import com.syravel.welifeshop.presentation.view.fragment.LeaseBicycleOrderRigthFragment;
import com.syravel.welifeshop.util.FragmentManager;

/**
 * 公益共享订单
 */

public class LeaseBicycleOrderListActivity extends BaseTitleActivity {


    private View mLeft;
    private View mRigth;
    private TextView mLeftText;
    private TextView mRigthText;
    private TextView mLeftLine;
    private TextView mRigthLine;

    private FragmentManager.FragmentSwitch mFragmentManager;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LeaseBicycleOrderListActivity.class);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an existing instance of
     * this screen in the task and deliver the intent to it, instead of stacking another copy.
     */
    public static Intent getCallingIntentClearTop(Context context) {
        Intent intent = new Intent(context, LeaseBicycleOrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_lease_bicycle_order_list);
        setTitleName("公益共享订单");

        mLeft = findViewById(R.id.usermanager_activity_red_package_send_left);
        mRigth = findViewById(R.id.usermanager_activity_red_package_send_rigth);

        mLeft.setOnClickListener(new MyClickListener());
        mRigth.setOnClickListener(new MyClickListener());
        mLeftText = (TextView) findViewById(R.id.usermanager_activity_red_package_send_left_text);
        mRigthText = (TextView) findViewById(R.id.usermanager_activity_red_package_send_rigth_text);
        mLeftLine = (TextView) findViewById(R.id.usermanager_activity_red_package_send_left_line);
        mRigthLine = (TextView) findViewById(R.id.usermanager_activity_red_package_send_rigth_line);

        // Called last because the simulated right-tab click inside it runs changeRigthUI, which
        // needs the four label and underline views found above; called earlier, it would hit null
        // fields.
        initFragmentManager();
    }

    private void initFragmentManager() {
        // The same container id is passed for both arguments, so the fragments for both tabs are
        // placed in one content area.
        mFragmentManager = new FragmentManager.FragmentSwitch(this,
                R.id.usermanager_complaint_info_nav_context,
                R.id.usermanager_complaint_info_nav_context);
        mFragmentManager.setSwitchCreateFragmentListener(new FragmentManager.FragmentSwitch.IFragmentSwitchCreateFragment() {

            @Override
            public Fragment createRigthFragmen() {
                return new LeaseBicycleOrderRigthFragment();
            }

            @Override
            public Fragment createLeftFragmen() {
                return new LeaseBicycleOrderListLeftFragment();
            }
        });
        // The right tab's listener runs here as if it were tapped, so the first visible state is
        // the right fragment with the right tab in red; navLeft runs just before it.
        mFragmentManager.navLeft();
        mRigth.callOnClick();
    }

    private void changeLeftUI() {
        // Selected tab gets red text and a red underline, and the other tab gets dark text and an
        // underline set to the common_tou_ming colour; changeRigthUI applies the mirror image.
        mLeftText.setTextColor(getResources().getColor(R.color.common_red_ce3c3d));
        mLeftLine.setBackgroundResource(R.color.common_red_ce3c3d);
        mRigthText.setTextColor(getResources().getColor(R.color.common_black_31373a));
        mRigthLine.setBackgroundResource(R.color.common_tou_ming);
    }

    private void changeRigthUI() {
        mLeftText.setTextColor(getResources().getColor(R.color.common_black_31373a));
        mRigthText.setTextColor(getResources().getColor(R.color.common_red_ce3c3d));
        mLeftLine.setBackgroundResource(R.color.common_tou_ming);
        mRigthLine.setBackgroundResource(R.color.common_red_ce3c3d);
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Only the left tab's id is tested, so any other view, including the right tab and the
            // programmatic callOnClick, falls into the right-tab branch.
            if (view.getId() == R.id.usermanager_activity_red_package_send_left) {
                mFragmentManager.navLeft();
                changeLeftUI();
            } else {
                mFragmentManager.navRigth();
                changeRigthUI();
            }
        }
    }

}
