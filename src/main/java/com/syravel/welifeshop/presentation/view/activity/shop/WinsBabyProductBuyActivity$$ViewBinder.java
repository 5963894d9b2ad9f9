/*
 * Connects WinsBabyProductBuyActivity to its layout through ButterKnife. bind looks up six views
 * by id, casts each to the type of its field on the activity and stores it there. It then attaches
 * a click handler to the buy button that forwards to the activity's onClick. unbind releases the
 * six view fields again.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class WinsBabyProductBuyActivity$$ViewBinder<T extends WinsBabyProductBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not found, so each of
    // these views must exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_image, "field 'mProductImage'");
    // castView casts to the field's declared type, ImageView here and TextView for the other five,
    // and throws if the found view is of another type.
    target.mProductImage = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_image, "field 'mProductImage'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_join_count, "field 'mJoinCountText'");
    target.mJoinCountText = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_join_count, "field 'mJoinCountText'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_one_count_score, "field 'mOneCountScoreText'");
    target.mOneCountScoreText = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_one_count_score, "field 'mOneCountScoreText'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_tatol_score, "field 'mTotalScore'");
    target.mTotalScore = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_tatol_score, "field 'mTotalScore'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_multiple, "field 'mPayMultiple'");
    target.mPayMultiple = finder.castView(view, R.id.product_activity_wins_baby_product_buy_product_multiple, "field 'mPayMultiple'");
    view = finder.findRequiredView(source, R.id.product_activity_wins_baby_product_buy_product_buy, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable, posted
    // to the main thread, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the listener set in bind stays on the buy button view.
   */
  @Override public void unbind(T target) {
    target.mProductImage = null;
    target.mProductName = null;
    target.mJoinCountText = null;
    target.mOneCountScoreText = null;
    target.mTotalScore = null;
    target.mPayMultiple = null;
  }
}
