/*
 * Attaches BoundRemoveActivity's id label and remove button to their layout views by id, failing
 * at bind time if either view is missing, and nulls both fields in unbind so the activity drops
 * its view references.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class BoundRemoveActivity$$ViewBinder<T extends BoundRemoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_bound_remove_only_id, "field 'mOnlyId'");
    target.mOnlyId = finder.castView(view, R.id.usermanager_bound_phone_bound_remove_only_id, "field 'mOnlyId'");
    view = finder.findRequiredView(source, R.id.usermanager_bound_phone_bound_remove, "field 'mRemoveBound'");
    target.mRemoveBound = finder.castView(view, R.id.usermanager_bound_phone_bound_remove, "field 'mRemoveBound'");
  }

  @Override public void unbind(T target) {
    target.mOnlyId = null;
    target.mRemoveBound = null;
  }
}
