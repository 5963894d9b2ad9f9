/*
 * Shows deduction coupon orders in four swipeable pages under a sliding tab strip. onCreate binds
 * the views and builds four ShopOrderDeductionFragment pages that differ only in a "type"
 * argument. It hands them, with four titles, to a FragmentViewPagerAdapter, links the tab strip to
 * the pager and then styles the strip.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.nav.line_slide.FragmentViewPagerAdapter;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.ShopOrderDeductionFragment;
import com.syravel.welifeshop.util.constant.IntConstant;

import java.util.ArrayList;
import java.util.List;

public class OrderDeductionActivity extends BaseTitleActivity {
    @Bind(R.id.order_activity_shop_order_tab)
    PagerSlidingTabStrip mTab;
    @Bind(R.id.order_activity_shop_order_viewpager)
    ViewPager mViewPager;
    /**
     * Filled once by initFragment; index i holds the page whose type argument is
     * String.valueOf(i).
     */
    private List<Fragment> mFragmnets = new ArrayList<>();


    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, OrderDeductionActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_shop_order);
        setTitleName("抵扣券订单");
        setLineIsShow(true);
        ButterKnife.bind(this);
        initFragment();

        // Titles match pages by index, so the first title, "all", goes with type "0". The list and
        // the array must both have four entries.
        mViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(),
                mFragmnets, new String[]{"全部", "淘宝", "京东", "拼多多"}));

        mTab.setViewPager(mViewPager);

        setTabsValue(mTab, getResources().getDisplayMetrics());
    }

    private void initFragment() {

        // Builds four pages with types "0" to "3", and the count must match the four titles.
        for(int i = 0; i < 4; i++) {
            ShopOrderDeductionFragment  shopOrderDeductionFragment = new ShopOrderDeductionFragment();
            shopOrderDeductionFragment.setArguments(createBundle(String.valueOf(i)));

            mFragmnets.add(shopOrderDeductionFragment);
        }

    }

    private Bundle createBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }


    /**
     * Sizes are given in dp or sp and turned into pixels using the screen's DisplayMetrics. For
     * example, at a density of 2.0 the 3 dp indicator becomes 6 px and the 1 dp underline becomes
     * 2 px, with the cast truncating any fraction.
     */
    private void setTabsValue(PagerSlidingTabStrip mTab, DisplayMetrics dm) {
        // 设置Tab是自动填充满屏幕的
        mTab.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        mTab.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        mTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab Indicator的高度
        mTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        // Converted as sp, so the result follows the user's font scale as well as the screen
        // density.
        mTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, IntConstant.TabTextSize, dm));
        // 设置Tab Indicator的颜色
        mTab.setIndicatorColor(Color.parseColor("#ff3636"));
        // 设置选中Tab文字的颜色
        mTab.setSelectedTextColor(Color.parseColor("#ff3636"));
        // 设置正常Tab文字的颜色
        mTab.setTextColor(Color.parseColor("#000000"));
        mTab.setTabBackground(0);
        mTab.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
