/*
 * Connects OrderSetEvaluateActivity's rating list, tag grid, image-upload container and submit
 * button to its fields on bind, and clears all four on unbind.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class OrderSetEvaluateActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.order.OrderSetEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: a missing id makes findRequiredView fail with the field description.
   * castView then checks each view against its field's type (ListView, GridView, ViewGroup,
   * Button).
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_activity_order_evaluate_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.order_activity_order_evaluate_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.order_activity_order_evaluate_tag, "field 'mTagGridView'");
    target.mTagGridView = finder.castView(view, R.id.order_activity_order_evaluate_tag, "field 'mTagGridView'");
    view = finder.findRequiredView(source, R.id.order_activity_order_evaluate_upload_image, "field 'mViewGroup'");
    target.mViewGroup = finder.castView(view, R.id.order_activity_order_evaluate_upload_image, "field 'mViewGroup'");
    view = finder.findRequiredView(source, R.id.order_activity_order_evaluate_sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.order_activity_order_evaluate_sure, "field 'mSure'");
  }

  /**
   * Nulls all four fields so the activity stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.mList = null;
    target.mTagGridView = null;
    target.mViewGroup = null;
    target.mSure = null;
  }
}
