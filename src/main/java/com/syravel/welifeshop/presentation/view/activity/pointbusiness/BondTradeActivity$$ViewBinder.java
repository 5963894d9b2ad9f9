/*
 * Wires the bond trade screen's nine view fields to views in the inflated layout and clears them
 * again. bind looks up each view by resource id, casts it to the field's declared type and assigns
 * it directly onto the target, which is why those fields in BondTradeActivity are not private;
 * unbind nulls the same nine fields.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class BondTradeActivity$$ViewBinder<T extends BondTradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_clear_bond, "field 'mClearBond'");
    // castView casts to the field's type, so an id that points at a view of another class also
    // fails here, with the same field description.
    target.mClearBond = finder.castView(view, R.id.pointbusiness_activity_bond_trade_clear_bond, "field 'mClearBond'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_give_voucher, "field 'mGiveVoucher'");
    target.mGiveVoucher = finder.castView(view, R.id.pointbusiness_activity_bond_trade_give_voucher, "field 'mGiveVoucher'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_get_voucher, "field 'mGetVoucher'");
    target.mGetVoucher = finder.castView(view, R.id.pointbusiness_activity_bond_trade_get_voucher, "field 'mGetVoucher'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.pointbusiness_activity_bond_trade_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.pointbusiness_activity_bond_trade_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_bond, "field 'mBond'");
    target.mBond = finder.castView(view, R.id.pointbusiness_activity_bond_trade_bond, "field 'mBond'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.pointbusiness_activity_bond_trade_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.pointbusiness_activity_bond_trade_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.pointbusiness_activity_bond_trade_sure, "field 'mSure'");
    target.mSure = finder.castView(view, R.id.pointbusiness_activity_bond_trade_sure, "field 'mSure'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the references to the views; any use of these fields after
    // unbinding gets null.
    target.mClearBond = null;
    target.mGiveVoucher = null;
    target.mGetVoucher = null;
    target.mPhone = null;
    target.mRealName = null;
    target.mBond = null;
    target.mMessage = null;
    target.mPassword = null;
    target.mSure = null;
  }
}
