/*
 * Attaches click handling to four views of RedPackageMainActivity: back, record, send and rob each
 * forward to the target's single onClick, which tells them apart by view id.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class RedPackageMainActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.user.RedPackageMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when its id is missing from the layout, naming the onClick method in the
    // message.
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_main_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a fast double tap does not fire onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_main_record, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_main_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.usermanager_activity_red_package_main_rob, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nothing to clear: the target holds no bound fields, only listeners set on its views.
   */
  @Override
  public void unbind(T target) {
  }
}
