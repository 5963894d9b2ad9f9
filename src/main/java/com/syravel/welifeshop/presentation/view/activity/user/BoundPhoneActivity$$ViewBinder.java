/*
 * Wires BoundPhoneActivity's four view fields to their layout views and clears them again. bind
 * looks up each required view in source by id and casts it to the field's type, so a missing id or
 * a wrong type fails during binding. unbind nulls the same four fields so the activity no longer
 * holds its views.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class BoundPhoneActivity$$ViewBinder<T extends BoundPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field in the failure message when the view is absent.
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_only_id, "field 'mOnlyID'");
    target.mOnlyID = finder.castView(view, R.id.usermanager_bound_phone_only_id, "field 'mOnlyID'");
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_pay_password, "field 'mPayPassword'");
    target.mPayPassword = finder.castView(view, R.id.usermanager_bound_phone_pay_password, "field 'mPayPassword'");
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_login_password, "field 'mLoginPassword'");
    target.mLoginPassword = finder.castView(view, R.id.usermanager_bound_phone_login_password, "field 'mLoginPassword'");
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_bound, "field 'mBound'");
    target.mBound = finder.castView(view, R.id.usermanager_bound_phone_bound, "field 'mBound'");
  }

  @Override public void unbind(T target) {
    target.mOnlyID = null;
    target.mPayPassword = null;
    target.mLoginPassword = null;
    target.mBound = null;
  }
}
