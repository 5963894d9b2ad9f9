/*
 * Wires RedPackageInfoActivity's four view fields to their layout views: bind looks up each id in
 * source and casts the view into the target field, and unbind clears the same fields.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class RedPackageInfoActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.user.RedPackageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so the layout
    // must hold all four views.
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_info_image, "field 'mPeople'");
    target.mPeople = finder.castView(view, R.id.usermanager_activity_red_package_info_image, "field 'mPeople'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_info_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.usermanager_activity_red_package_info_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_info_dec, "field 'mDec'");
    target.mDec = finder.castView(view, R.id.usermanager_activity_red_package_info_dec, "field 'mDec'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_info_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.usermanager_activity_red_package_info_list, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected while the activity object outlives them.
    target.mPeople = null;
    target.mName = null;
    target.mDec = null;
    target.mListView = null;
  }
}
