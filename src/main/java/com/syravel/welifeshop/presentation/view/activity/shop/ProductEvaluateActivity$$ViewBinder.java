/*
 * Generated ButterKnife binder for ProductEvaluateActivity: bind looks up the tab strip and the
 * view pager by id in the source, casts each into the target's field, and unbind sets both fields
 * back to null. findRequiredView fails when a view is absent, naming the field in its message.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;

public class ProductEvaluateActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.ProductEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_product_evaluate_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.shop_product_evaluate_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.shop_product_evaluate_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.shop_product_evaluate_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
  }
}
