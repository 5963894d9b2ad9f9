/*
 * Shows shop orders in four swipeable tabs: all, awaiting receipt, awaiting review and completed.
 * Each tab is backed by its own fragment, which is given a status argument. onCreate builds the
 * fragments and hands them, with the tab titles, to a pager adapter. It then links the tab strip
 * to the pager, styles the strip and opens on the second tab. onStart asks every fragment to
 * reload when a shared flag says the data is stale. When the screen was opened with the matching
 * extra, finishing it also sends the user to the main page.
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

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.nav.line_slide.FragmentViewPagerAdapter;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.ShopOrderFragmnet;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.constant.IntConstant;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends BaseTitleActivity
{

	/**
	 * Order matters here: index i is page i of the pager and lines up with the i-th title passed
	 * in onCreate.
	 */
	private List<Fragment> mFragmnets = new ArrayList<Fragment>();
	PagerSlidingTabStrip mTab;
	ViewPager mViewPager;

	public static Intent getCallingIntent(Context context)
	{
		return new Intent(context, ShopOrderActivity.class);
	}

	/**
	 * Passing true marks the screen as reached after buying a product. finish reads this flag to
	 * also open the main page.
	 */
	public static Intent getCallingIntent(Context context, boolean isBuyProductOkGotoOrderList)
	{
		Intent intent = new Intent(context, ShopOrderActivity.class);
		intent.putExtra("isBuyProductOkGotoOrderList", isBuyProductOkGotoOrderList);
		return intent;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Each fragment is cast to ShopOrderFragmnet, so every entry in mFragmnets must be of that
		// type.
		if (NeedRefData.getShopOrderActivityIsRefData())
		{
			for (int i = 0; i < mFragmnets.size(); i++)
			{
				ShopOrderFragmnet shopOrderFragmnet = (ShopOrderFragmnet) mFragmnets.get(i);
				shopOrderFragmnet.ref();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity_shop_order);
		setTitleName("商城订单");
		setLineIsShow(true);
		ButterKnife.bind(this);
		initFragment();
		mViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragmnets, new String[]{"全部", "待收货", "待评价", "已完成" }));
		mTab.setViewPager(mViewPager);
		setTabsValue(mTab, getResources().getDisplayMetrics());
		// Index 1 is the awaiting-receipt tab, so the screen opens there rather than on all
		// orders.
		mViewPager.setCurrentItem(1);
	}

    private void initFragment()
    {
        ShopOrderFragmnet shopOrderFragmnet = new ShopOrderFragmnet();//全部
        ShopOrderFragmnet shopForWaitSend = new ShopOrderFragmnet();//待收货
        ShopOrderFragmnet shopForWaitComment = new ShopOrderFragmnet();//待评价
        ShopOrderFragmnet shopFinish = new ShopOrderFragmnet();//已完成

        // The all-orders tab gets an empty status. Each other tab's fragment receives its own
        // status code under the key "status".
        shopOrderFragmnet.setArguments(createBundle(""));
        shopForWaitSend.setArguments(createBundle("23"));
        shopForWaitComment.setArguments(createBundle("4"));
        shopFinish.setArguments(createBundle("5"));

        mFragmnets.add(shopOrderFragmnet);
        mFragmnets.add(shopForWaitSend);
        mFragmnets.add(shopForWaitComment);
        mFragmnets.add(shopFinish);
    }

	private Bundle createBundle(String value)
	{
		Bundle bundle = new Bundle();
		bundle.putString("status", value);
		return bundle;
	}

	private void setTabsValue(PagerSlidingTabStrip mTab, DisplayMetrics dm)
	{
		mTab.setShouldExpand(true);
		mTab.setDividerColor(Color.TRANSPARENT);
		// Sizes are given in dp or sp, converted to pixels for this screen, then truncated by the
		// int cast. At a density of 1.5, the 1 dp underline becomes 1 px and the 3 dp indicator
		// becomes 4 px.
		mTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		mTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
		mTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, IntConstant.TabTextSize, dm));
		mTab.setIndicatorColor(Color.parseColor("#ff3636"));
		mTab.setSelectedTextColor(Color.parseColor("#ff3636"));
		mTab.setTextColor(Color.parseColor("#000000"));
		mTab.setTabBackground(Color.TRANSPARENT);
		mTab.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	@Override
	public void finish()
	{
		super.finish();
		ifBuyProductOkGotoOrderListMustGoMain();
	}

	private void ifBuyProductOkGotoOrderListMustGoMain()
	{
		// The flag defaults to false when the extra is missing, as it is with the one-argument
		// getCallingIntent.
		if (getIntent().getBooleanExtra("isBuyProductOkGotoOrderList", false))
		{
			new Navigator().navigateToMainPage(this);
		} else
		{
			super.finish();
		}
	}
}
