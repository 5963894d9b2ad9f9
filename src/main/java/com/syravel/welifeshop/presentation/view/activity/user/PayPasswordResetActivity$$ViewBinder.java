/*
 * Connects the views of PayPasswordResetActivity's layout to its fields and click handler, then
 * releases them. bind resolves seven required views by id and casts each into the matching field
 * of the target. It also attaches a click listener to each of the two buttons, and unbind clears
 * the same seven fields. bind must run after the target's content view is set, because every
 * lookup goes through the source it receives.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

// Generated code from Butter Knife. Do not modify!
public class PayPasswordResetActivity$$ViewBinder<T extends PayPasswordResetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description string that Butter Knife puts into the error
   * it throws when the id is absent, so a layout lacking one of these ids fails here rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.login_activity_pay_password_reset_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_sms_code, "field 'mSmsCode'");
    target.mSmsCode = finder.castView(view, R.id.login_activity_pay_password_reset_sms_code, "field 'mSmsCode'");
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_calculation_text, "field 'mCalculationText'");
    target.mCalculationText = finder.castView(view, R.id.login_activity_pay_password_reset_calculation_text, "field 'mCalculationText'");
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_calculation_edit, "field 'mCalculationEdit'");
    target.mCalculationEdit = finder.castView(view, R.id.login_activity_pay_password_reset_calculation_edit, "field 'mCalculationEdit'");
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_sms_error_hint, "field 'mErrorHint'");
    target.mErrorHint = finder.castView(view, R.id.login_activity_pay_password_reset_sms_error_hint, "field 'mErrorHint'");
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_send_sms, "field 'mSendSms' and method 'onClick'");
    target.mSendSms = finder.castView(view, R.id.login_activity_pay_password_reset_send_sms, "field 'mSendSms'");
    // Both buttons forward to the target's single onClick, which tells them apart by view id; the
    // debouncing listener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_activity_pay_password_reset_button, "field 'mSure' and method 'onClick'");
    target.mSure = finder.castView(view, R.id.login_activity_pay_password_reset_button, "field 'mSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mPhone = null;
    target.mSmsCode = null;
    target.mCalculationText = null;
    target.mCalculationEdit = null;
    target.mErrorHint = null;
    target.mSendSms = null;
    target.mSure = null;
  }
}
