/*
 * Connects the shop-order screen's layout to its code. bind finds the required tab strip and view
 * pager by their ids and casts them into mTab and mViewPager. unbind sets both fields back to
 * null. The activity reads both fields right after binding, so both views must exist in the
 * layout.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;

public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_tab, "field 'mTab'");
    target.mTab = (PagerSlidingTabStrip) finder.castView(view, R.id.order_activity_shop_order_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
  }
}
