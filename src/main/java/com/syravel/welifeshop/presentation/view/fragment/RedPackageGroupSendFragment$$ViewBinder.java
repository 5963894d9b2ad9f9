/*
 * Wires RedPackageGroupSendFragment's form to its layout. bind() looks up each required view by
 * id, casts it and stores it in the target's package-private field, then routes the send button's
 * clicks to target.onClick. unbind() nulls those fields again, so bind must precede any use of
 * them and unbind ends that lifetime.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class RedPackageGroupSendFragment$$ViewBinder<T extends RedPackageGroupSendFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views fails at bind time rather than with a later null.
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_send_score, "field 'mScore'");
    target.mScore = (EditText) finder.castView(view, R.id.usermanager_activity_red_package_send_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_send_count, "field 'mRedPackageCount'");
    target.mRedPackageCount = (EditText) finder.castView(view, R.id.usermanager_activity_red_package_send_count, "field 'mRedPackageCount'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_send_password, "field 'mPassword'");
    target.mPassword = (EditText) finder.castView(view, R.id.usermanager_activity_red_package_send_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_send_get_score, "field 'mGetScore'");
    target.mGetScore = (TextView) finder.castView(view, R.id.usermanager_activity_red_package_send_get_score, "field 'mGetScore'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_send_btn, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap yields a single
    // send.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four fields are cleared; the button's click listener is left in place.
   */
  @Override public void unbind(T target) {
    target.mScore = null;
    target.mRedPackageCount = null;
    target.mPassword = null;
    target.mGetScore = null;
  }
}
