/*
 * Looks up the container and the no-data view in a SbdContactsFragment layout and stores them in
 * its fields, then clears both fields on unbind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class SbdContactsFragment$$ViewBinder<T extends SbdContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view; the quoted field name goes into the error if the id is missing.
    view = finder.findRequiredView(source, R.id.order_activity_shop_order_context, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, R.id.order_activity_shop_order_context, "field 'mViewGroup'");
    view = finder.findRequiredView(source, R.id.order_layout_shop_order_no_data, "field 'mNoData'");
    target.mNoData = view;
  }

  @Override public void unbind(T target) {
    // Nulls the references so views from a destroyed layout are not kept.
    target.mViewGroup = null;
    target.mNoData = null;
  }
}
