/*
 * Wires the header fragment's views. It looks up the logo image and the two side buttons in the
 * inflated layout, stores them in the target's fields, and sends clicks on both buttons to the
 * target's single onClick, which tells them apart by view id. unbind clears the same three fields
 * so the fragment holds no views after teardown.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class MainHeadFragment$$ViewBinder<T extends MainHeadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the text argument only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.base_head_navication_bar_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.base_head_navication_bar_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.base_head_navication_bar_lin1, "field 'mLeft' and method 'onClick'");
    target.mLeft = view;
    // A debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.base_head_navication_bar_lin3, "field 'mRigth' and method 'onClick'");
    target.mRigth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLogo = null;
    target.mLeft = null;
    target.mRigth = null;
  }
}
