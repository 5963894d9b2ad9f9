/*
 * Generated ButterKnife binder for VipSettlementActivity, run by ButterKnife.bind(this) in its
 * onCreate. bind looks up nine views of the settlement layout by id and casts each into the
 * activity's package-private field of the same name. It also gives the settlement button a click
 * listener that forwards to the activity's onClick. unbind sets the same nine fields back to null.
 * The fields must stay non-private and in this package for these direct assignments to compile.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class VipSettlementActivity$$ViewBinder<T extends VipSettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_friend_phone, "field 'mVipNumber'");
    target.mVipNumber = (EditText) finder.castView(view, R.id.menu_activity_settlement_friend_phone, "field 'mVipNumber'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_score, "field 'mScore'");
    target.mScore = (EditText) finder.castView(view, R.id.menu_activity_settlement_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement__total_payment, "field 'mTotalPayment'");
    target.mTotalPayment = (TextView) finder.castView(view, R.id.menu_activity_settlement__total_payment, "field 'mTotalPayment'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement__have_gold_basin, "field 'mHaveGoldBasin'");
    target.mHaveGoldBasin = (TextView) finder.castView(view, R.id.menu_activity_settlement__have_gold_basin, "field 'mHaveGoldBasin'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_realName, "field 'mRealName'");
    target.mRealName = (EditText) finder.castView(view, R.id.menu_activity_settlement_realName, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement__promotional_gifts, "field 'mPromotionalGifts'");
    target.mPromotionalGifts = (TextView) finder.castView(view, R.id.menu_activity_settlement__promotional_gifts, "field 'mPromotionalGifts'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement__have_silver_basin, "field 'mHaveSilverBasin'");
    target.mHaveSilverBasin = (TextView) finder.castView(view, R.id.menu_activity_settlement__have_silver_basin, "field 'mHaveSilverBasin'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement__all_have, "field 'mAllHave'");
    target.mAllHave = (TextView) finder.castView(view, R.id.menu_activity_settlement__all_have, "field 'mAllHave'");
    // This view gets both a field assignment and a click handler, so its description names both
    // the field and onClick.
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_button, "field 'mNext' and method 'onClick'");
    target.mNext = (Button) finder.castView(view, R.id.menu_activity_settlement_button, "field 'mNext'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onClick, and so the
    // next-step check, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The button's listener is not removed here; only the field references are cleared.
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
