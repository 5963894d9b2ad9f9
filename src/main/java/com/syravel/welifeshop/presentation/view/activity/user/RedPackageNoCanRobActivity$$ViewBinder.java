/*
 * Binds RedPackageNoCanRobActivity's image and name fields from the layout, failing with the field
 * name when either id is missing, and nulls both on unbind.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class RedPackageNoCanRobActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.user.RedPackageNoCanRobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_no_can_rob_image, "field 'mAdv'");
    target.mAdv = finder.castView(view, R.id.usermanager_activity_red_package_no_can_rob_image, "field 'mAdv'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_no_can_rob_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.usermanager_activity_red_package_no_can_rob_name, "field 'mName'");
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields are cleared; the activity keeps nothing else from this binder.
    target.mAdv = null;
    target.mName = null;
  }
}
