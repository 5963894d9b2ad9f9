/*
 * Binds the four views of the binding-removal dialog layout onto BoundRemoveDialog's
 * package-visible fields, and clears them again on unbind. Each view is looked up by id with
 * findRequiredView, which fails when the id is absent. It is then cast to the field's widget type,
 * and the description string names the field in that failure.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class BoundRemoveDialog$$ViewBinder<T extends BoundRemoveDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usermanager_layout_dialog_bound_phone_bound_remove_pay_password, "field 'mPayPassword'");
    target.mPayPassword = (EditText) finder.castView(view, R.id.usermanager_layout_dialog_bound_phone_bound_remove_pay_password, "field 'mPayPassword'");
    view = finder.findRequiredView(source, R.id.usermanager_layout_dialog_bound_phone_bound_remove_login_password, "field 'mLoginPassword'");
    target.mLoginPassword = (EditText) finder.castView(view, R.id.usermanager_layout_dialog_bound_phone_bound_remove_login_password, "field 'mLoginPassword'");
    view = finder.findRequiredView(source, R.id.usermanager_layout_dialog_bound_phone_bound_remove_sure, "field 'mSure'");
    target.mSure = (Button) finder.castView(view, R.id.usermanager_layout_dialog_bound_phone_bound_remove_sure, "field 'mSure'");
    view = finder.findRequiredView(source, R.id.usermanager_layout_dialog_bound_phone_bound_remove_quit, "field 'mQuit'");
    target.mQuit = (Button) finder.castView(view, R.id.usermanager_layout_dialog_bound_phone_bound_remove_quit, "field 'mQuit'");
  }

  /**
   * Nulling the fields lets the dialog drop its view references. Any use of them afterwards fails
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mPayPassword = null;
    target.mLoginPassword = null;
    target.mSure = null;
    target.mQuit = null;
  }
}
