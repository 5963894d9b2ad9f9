/*
 * Connects the settlement screen's fields to views in its layout and routes the button's clicks to
 * the activity. bind looks up each view by id in the given source, casts it to the field's type
 * and stores it on the target. unbind later clears the same nine fields, so it pairs with an
 * earlier bind on the same target.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class SettlementTowDiscountActivity$$ViewBinder<T extends SettlementTowDiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted field text is
   * what names the field in that failure, so each id and text pair must match the field that is
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mVipNumber = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement_friend_phone, "field 'mVipNumber'"), R.id.menu_activity_settlement_friend_phone, "field 'mVipNumber'");
    target.mScore = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement_score, "field 'mScore'"), R.id.menu_activity_settlement_score, "field 'mScore'");
    target.mTotalPayment = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement__total_payment, "field 'mTotalPayment'"), R.id.menu_activity_settlement__total_payment, "field 'mTotalPayment'");
    target.mHaveGoldBasin = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement__have_gold_basin, "field 'mHaveGoldBasin'"), R.id.menu_activity_settlement__have_gold_basin, "field 'mHaveGoldBasin'");
    target.mRealName = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement_realName, "field 'mRealName'"), R.id.menu_activity_settlement_realName, "field 'mRealName'");
    target.mPromotionalGifts = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement__promotional_gifts, "field 'mPromotionalGifts'"), R.id.menu_activity_settlement__promotional_gifts, "field 'mPromotionalGifts'");
    target.mHaveSilverBasin = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement__have_silver_basin, "field 'mHaveSilverBasin'"), R.id.menu_activity_settlement__have_silver_basin, "field 'mHaveSilverBasin'");
    target.mAllHave = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.menu_activity_settlement__all_have, "field 'mAllHave'"), R.id.menu_activity_settlement__all_have, "field 'mAllHave'");
    // The button view is looked up once and used twice, for the mNext field and as the click
    // source, so its description names both the field and the method.
    View view = (View) finder.findRequiredView(source, R.id.menu_activity_settlement_button, "field 'mNext' and method 'onClick'");
    target.mNext = (Button)finder.castView(view, R.id.menu_activity_settlement_button, "field 'mNext'");
    // ButterKnife's debouncing listener drops quick repeat clicks, so a double tap on the button
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mVipNumber = null;
    target.mScore = null;
    target.mTotalPayment = null;
    target.mHaveGoldBasin = null;
    target.mRealName = null;
    target.mPromotionalGifts = null;
    target.mHaveSilverBasin = null;
    target.mAllHave = null;
    target.mNext = null;
  }
}
