/*
 * Binds ScanCodeActivity's title view and routes clicks on both back controls to the activity's
 * onClick. Both click listeners are debounced, so rapid repeated taps are dropped. Unbinding
 * clears only the title field.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class ScanCodeActivity$$ViewBinder<T extends ScanCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, so the scan header must contain
    // tv_title, back and back_arrow.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_arrow, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The click listeners stay attached to their views; only the field reference is released.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
