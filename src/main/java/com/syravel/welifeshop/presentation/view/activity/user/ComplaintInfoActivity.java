/*
 * Shows the complaint hub. It has three swipeable tabs: complaints against the user, the user's
 * own complaints, and reminders. A title-bar action opens the add-complaint screen. A header line
 * is filled in from a complaint-parameters request. Setup runs in a fixed order: the title action
 * first, then the fragment list, then the pager and tab strip built from that list, and finally
 * the header request.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.ComplaintParamsEntity;
import com.syravel.welifeshop.external.view.nav.line_slide.FragmentViewPagerAdapter;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.ComplaintBeListFragment;
import com.syravel.welifeshop.presentation.view.fragment.ComplaintListFragment;
import com.syravel.welifeshop.presentation.view.fragment.ReminderFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.constant.IntConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: ComplaintInfoActivity
 */
public class ComplaintInfoActivity extends BaseTitleActivity {

    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context,ComplaintInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_complaint_info);
        setTitleName("投诉");
        ifHaveErrorCatch();

    }

    /**
     * Setup runs inside one try block, so an exception in any step skips the steps after it and is
     * only printed.
     */
    private void ifHaveErrorCatch(){
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * initFragments must fill mFragments before initMyView hands the list to the pager adapter; if
     * the order were reversed, the adapter would receive an empty list.
     */
    private void execute(){
        topAddTextView();
        initFragments();
        initMyView();
        mGetComplaintParams.initView();
    }

    private ComplaintBeListFragment mComplaintBeListFragment;
    private ComplaintListFragment mComplaintListFragment;
    private ReminderFragment mReminderFragment;

    /**
     * Insertion order sets each tab's position and must match the order of the title array in
     * initMyView.
     */
    private void initFragments(){
        mComplaintBeListFragment = new ComplaintBeListFragment();
        mComplaintListFragment = new ComplaintListFragment();
        mReminderFragment = new ReminderFragment();

        mFragments.add(mComplaintBeListFragment);
        mFragments.add(mComplaintListFragment);
        mFragments.add(mReminderFragment);

    }
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    PagerSlidingTabStrip mTab;
    ViewPager mViewPager;
    private void initMyView(){
        mTab = (PagerSlidingTabStrip)findViewById(R.id.shop_product_evaluate_tab);
        mViewPager = (ViewPager)findViewById(R.id.shop_product_evaluate_viewpager);
        // The three titles pair with the three fragments by index: 0 is the complaints against the
        // user, 1 is the user's own complaints, 2 is the reminders.
        mViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments,new String[]{"被投诉","我的投诉","我的催单"}));
        mTab.setViewPager(mViewPager);

        // Screen metrics are used to turn the dp and sp sizes below into pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        setTabsValue(mTab, dm);
    }

    /**
     * Sizes are converted with the screen density and then cast to int, which truncates. For
     * example, the 3dp indicator at a density of 1.5 gives 4.5, which becomes 4 pixels.
     */
    private void setTabsValue(PagerSlidingTabStrip tabs,DisplayMetrics dm) {
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        // 设置Tab标题文字的大小
        tabs.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, IntConstant.TabTextSize, dm));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(Color.parseColor("#ff3636"));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(Color.parseColor("#ff3636"));
        tabs.setTextColor(Color.parseColor("#000000"));
        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private GetComplaintParams mGetComplaintParams = new GetComplaintParams();
    /**
     * Groups the header view with its request. initView must run after setContentView, because it
     * looks up the header view in that layout.
     */
    private class GetComplaintParams{

        private TextView mTopTitle;

        public void initView(){
            mTopTitle = (TextView)findViewById(R.id.usermanager_complaint_info_complaint_params);

            UserComponent.getComplaintParamsLogic().execute(new GetComplaintParamsResultListener(ComplaintInfoActivity.this));
        }

        private class GetComplaintParamsResultListener extends ShowLoadingSubscriber<ComplaintParamsEntity>{

            public GetComplaintParamsResultListener(Context context) {
                super(context);
            }

            @Override
            public void onNext1(ComplaintParamsEntity complaintParamsEntity) {
                // Fills the two %s placeholders in order, deleteCount first and deleteDay second.
                // For example, values of 5 and 3 give "…超过(包括)5条后将被封号3天".
                String str = String.format(Text_Top_Title,complaintParamsEntity.deleteCount,complaintParamsEntity.deleteDay);
                mTopTitle.setText(str);
            }

            /**
             * Errors are ignored, so the header keeps whatever text the layout gave it.
             */
            @Override
            public void onError1(Throwable e) {

            }
        }

    }

    /**
     * The template has two %s slots: first the complaint count, then the number of days.
     */
    private static final String Text_Top_Title = "注：每天凌晨3点进行一次系统“封号和解封号”的处理，未处理投诉超过(包括)"
            + "%s" +"条后将被封号" +  "%s" + "天";

    private void topAddTextView(){
        setRightTextColor("#ce3c3d");
        // The right-hand title action opens the add-complaint screen through Navigator, with this
        // activity as the context.
        setRightText("我要投诉",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator navigator = new Navigator();
                navigator.navigateToComplaintAdd(ComplaintInfoActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!NeedRefData.getComplaintInfoActivityIsRefData()){

        }
    }
}
