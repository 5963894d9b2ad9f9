/*
 * Finds each required view of WinsBabyUserBuyNumberActivity's layout by id, casts it to the type
 * of the matching field and assigns it to that field. bind fills five fields from the given
 * source, and unbind sets the same five back to null. A view field added to the activity therefore
 * needs a line in both methods, or it stays unset or keeps its reference after unbinding.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class WinsBabyUserBuyNumberActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.WinsBabyUserBuyNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each view is found first and then cast, and
    // the field description passed to both calls lets a missing view or a wrong type be reported
    // by field name.
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_activity_wins_baby_user_buy_number_girdview, "field 'mGridView'");
    target.mGridView = (PullToRefreshGridView) finder.castView(view, R.id.product_activity_wins_baby_user_buy_number_girdview, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.product_activity_wins_baby_user_buy_number_product_image, "field 'mProductImage'");
    target.mProductImage = (ImageView) finder.castView(view, R.id.product_activity_wins_baby_user_buy_number_product_image, "field 'mProductImage'");
    view = (View) finder.findRequiredView(source, R.id.product_activity_wins_baby_user_buy_number_product_name, "field 'mProductName'");
    target.mProductName = (TextView) finder.castView(view, R.id.product_activity_wins_baby_user_buy_number_product_name, "field 'mProductName'");
    view = (View) finder.findRequiredView(source, R.id.product_activity_wins_baby_user_buy_number_periods, "field 'mPeriods'");
    target.mPeriods = (TextView) finder.castView(view, R.id.product_activity_wins_baby_user_buy_number_periods, "field 'mPeriods'");
    view = (View) finder.findRequiredView(source, R.id.product_activity_wins_baby_user_buy_number_join_total, "field 'mJoinTotal'");
    target.mJoinTotal = (TextView) finder.castView(view, R.id.product_activity_wins_baby_user_buy_number_join_total, "field 'mJoinTotal'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the views, so they are not
    // used after unbinding.
    target.mGridView = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mPeriods = null;
    target.mJoinTotal = null;
  }
}
