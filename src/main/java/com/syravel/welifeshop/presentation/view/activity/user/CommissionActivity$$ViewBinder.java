/*
 * Connects CommissionActivity's tab strip and view pager fields to their views and routes clicks
 * on the three views wx, toWx and toCard to the activity's single onClick, which tells them apart
 * by id. The listeners are debouncing ones, which drop a click that arrives while an earlier one
 * is still pending. unbind clears only the two fields; the click listeners stay on the views.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class CommissionActivity$$ViewBinder<T extends CommissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.order_activity_shop_order_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.order_activity_shop_order_viewpager, "field 'mViewPager'");
    // The description names the method for the failure message if the view is missing.
    view = finder.findRequiredView(source, R.id.wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.toWx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.toCard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
  }
}
