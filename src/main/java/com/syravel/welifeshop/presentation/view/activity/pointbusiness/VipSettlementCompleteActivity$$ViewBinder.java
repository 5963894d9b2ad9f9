/*
 * Binds the activity's views by looking up each required view by its resource id in the given
 * source, casting it to the target field's type and storing it on the activity; unbind clears the
 * same ten fields.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class VipSettlementCompleteActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.pointbusiness.VipSettlementCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout has no view with this id,
    // so a missing id fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_score, "field 'mScore'");
    // castView converts to the declared field type (TextView, Button or CheckBox), so the id must
    // point at a compatible widget or the cast fails with the field name in the message.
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
    // The address block and the address-management entry are declared as plain View, so they are
    // assigned without a cast.
    target.mAddressMoudle = view;
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_radio_group1, "field 'mCheck1'");
    target.mCheck1 = finder.castView(view, R.id.menu_activity_settlement_address_mode_radio_group1, "field 'mCheck1'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_radio_group2, "field 'mCheck2'");
    target.mCheck2 = finder.castView(view, R.id.menu_activity_settlement_address_mode_radio_group2, "field 'mCheck2'");
    view = finder.findRequiredView(source, R.id.menu_activity_settlement_address_mode_go_address_mgrs, "field 'mGoAddressMgr'");
    target.mGoAddressMgr = view;
  }

  /**
   * Nulls every field bound above so the activity no longer holds the view hierarchy after
   * unbinding.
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
