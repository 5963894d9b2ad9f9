/*
 * A two-tab screen for sending red packets: the left tab holds the group-send fragment and the
 * right tab holds the single-send fragment. FragmentSwitch gets each fragment from the factory
 * callbacks and shows it in the content container. A tab tap both switches the fragment and
 * recolors the tab labels and underlines. The title bar's right text opens the promotion rules
 * screen. onCreate finds the views before setListener and execute use them.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.RedPackageGroupSendFragment;
import com.syravel.welifeshop.presentation.view.fragment.RedPackageSingleSendFragment;
import com.syravel.welifeshop.util.FragmentManager;

public class RedPackageSendMainActivity extends BaseTitleActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RedPackageSendMainActivity.class);
    }

    private View mLeft;
    private View mRigth;
    private TextView mLeftText;
    private TextView mRigthText;
    private TextView mLeftLine;
    private TextView mRigthLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_activity_red_package_send);

        setTitleName("发红包");
        mLeft = findViewById(R.id.usermanager_activity_red_package_send_left);
        mRigth = findViewById(R.id.usermanager_activity_red_package_send_rigth);
        // Each tab gets its own listener instance, but both behave the same and dispatch on the
        // tapped view's id.
        mLeft.setOnClickListener(new MyClickListener());
        mRigth.setOnClickListener(new MyClickListener());

        mLeftText = (TextView)findViewById(R.id.usermanager_activity_red_package_send_left_text);
        mRigthText = (TextView)findViewById(R.id.usermanager_activity_red_package_send_rigth_text);

        mLeftLine = (TextView)findViewById(R.id.usermanager_activity_red_package_send_left_line);
        mRigthLine = (TextView)findViewById(R.id.usermanager_activity_red_package_send_rigth_line);

        setListener();
        execute();
    }

    private void setListener(){
        setRightText("促销活动细则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Navigator().navigateToRedPackageRuleActivity(RedPackageSendMainActivity.this);
            }
        });
    }

    private void execute(){
        initFragmentManager();
    }

    private FragmentManager.FragmentSwitch mFragmentManager;

    private void initFragmentManager(){
        // The same view id is passed for both container arguments, so both tabs' fragments are
        // shown in one container.
        mFragmentManager = new FragmentManager.FragmentSwitch(this,R.id.usermanager_complaint_info_nav_context,R.id.usermanager_complaint_info_nav_context);

        // The factory is installed before the first navLeft call below.
        mFragmentManager.setSwitchCreateFragmentListener(new FragmentManager.FragmentSwitch.IFragmentSwitchCreateFragment() {
            @Override
            public Fragment createRigthFragmen() {
                return new RedPackageSingleSendFragment();//个人红包（右）
            }

            @Override
            public Fragment createLeftFragmen() {
                return new RedPackageGroupSendFragment();//群发红包（左）
            }
        });

        // The screen opens on the left (group) tab. changeLeftUI is not called here, so the
        // initial tab colors are whatever the layout defines.
        mFragmentManager.navLeft();
    }

    /**
     * The selected tab gets red text and a red underline; the other tab gets black text and an
     * underline in the common_tou_ming color.
     */
    private void changeLeftUI(){
        mLeftText.setTextColor(getResources().getColor(R.color.common_red_ce3c3d));
        mLeftLine.setBackgroundResource(R.color.common_red_ce3c3d);//选中状态
        mRigthText.setTextColor(getResources().getColor(R.color.common_black_31373a));
        mRigthLine.setBackgroundResource(R.color.common_tou_ming);
    }

    /**
     * Mirror of changeLeftUI: the right tab gets the red styling and the left tab is reset.
     */
    private void changeRigthUI(){
        mLeftText.setTextColor(getResources().getColor(R.color.common_black_31373a));
        mRigthText.setTextColor(getResources().getColor(R.color.common_red_ce3c3d));

        mLeftLine.setBackgroundResource(R.color.common_tou_ming);
        mRigthLine.setBackgroundResource(R.color.common_red_ce3c3d);//选中状态
    }

    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Any view other than the left tab is treated as the right tab; only mLeft and mRigth
            // use this listener.
            if(view.getId()== R.id.usermanager_activity_red_package_send_left) {
                mFragmentManager.navLeft();
                // The fragment is switched first, then the tab colors are updated to match.
                changeLeftUI();
            }
            else{
                mFragmentManager.navRigth();
                changeRigthUI();
            }
        }
    }
}
