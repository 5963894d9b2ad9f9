/*
 * Binds mTab and mViewPager of an OrderDeductionActivity by resource id, failing with the field's
 * name if a view is missing, and casts each view to its field type. unbind sets both fields back
 * to null.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;

public class OrderDeductionActivity$$ViewBinder<T extends OrderDeductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.order_activity_shop_order_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
  }

  /**
   * After this call both fields read as null.
   */
  @Override public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
  }
}
