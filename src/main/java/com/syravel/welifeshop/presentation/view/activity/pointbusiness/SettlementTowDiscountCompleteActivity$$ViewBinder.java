/*
 * Connects the settlement-complete screen's layout views to its fields for ButterKnife. bind looks
 * up each required view by id in the source and stores it, cast to the field's type, in the
 * target. unbind sets the same ten fields back to null, so a field added to one method must also
 * be added to the other.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

/**
 * ButterKnife uses this binder for the target activity and its subclasses, and always calls it
 * with the same id-to-field pairs.
 */
public class SettlementTowDiscountCompleteActivity$$ViewBinder<T extends SettlementTowDiscountCompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the source, and the quoted field text names
   * the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_score, "field 'mScore'");
    // castView casts to the declared type of the receiving field, here TextView, so a layout
    // widget of another type fails at this point.
    target.mScore = finder.castView(view, R.id.menu_activity_settlement_address_mode_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_addresss_name, "field 'mAddressName'");
    target.mAddressName = finder.castView(view, R.id.menu_activity_settlement_address_mode_addresss_name, "field 'mAddressName'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_address_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.menu_activity_settlement_address_mode_address_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_address_context, "field 'mAddressContext'");
    target.mAddressContext = finder.castView(view, R.id.menu_activity_settlement_address_mode_address_context, "field 'mAddressContext'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.menu_activity_settlement_address_mode_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_transfer, "field 'mBuy'");
    target.mBuy = finder.castView(view, R.id.menu_activity_settlement_address_mode_transfer, "field 'mBuy'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_moudle_address, "field 'mAddressMoudle'");
    // mAddressMoudle and mGoAddressMgr are declared as plain View, so they are stored without
    // castView.
    target.mAddressMoudle = view;
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_radio_group1, "field 'mCheck1'");
    // The ids say radio_group, but the views are bound to CheckBox fields, so the activity keeps
    // the two boxes exclusive itself.
    target.mCheck1 = finder.castView(view, R.id.menu_activity_settlement_address_mode_radio_group1, "field 'mCheck1'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_radio_group2, "field 'mCheck2'");
    target.mCheck2 = finder.castView(view, R.id.menu_activity_settlement_address_mode_radio_group2, "field 'mCheck2'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_go_address_mgrs, "field 'mGoAddressMgr'");
    target.mGoAddressMgr = view;
  }

  /**
   * Nulling every bound field stops the target from keeping references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mScore = null;
    target.mAddressName = null;
    target.mPhone = null;
    target.mAddressContext = null;
    target.mMessage = null;
    target.mBuy = null;
    target.mAddressMoudle = null;
    target.mCheck1 = null;
    target.mCheck2 = null;
    target.mGoAddressMgr = null;
  }
}
