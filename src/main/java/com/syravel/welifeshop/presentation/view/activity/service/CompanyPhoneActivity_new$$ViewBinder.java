/*
 * Binds CompanyPhoneActivity_new's call view. bind finds the required view by id, stores it in
 * mCall and attaches a click listener that runs target.call(). unbind clears mCall.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class CompanyPhoneActivity_new$$ViewBinder<T extends CompanyPhoneActivity_new> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_activity_shop_phone_call, "field 'mCall' and method 'call'");
    target.mCall = (View) view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks, so a double tap
    // dials only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.call();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCall = null;
  }
}
