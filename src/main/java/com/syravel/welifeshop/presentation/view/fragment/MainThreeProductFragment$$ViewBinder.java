/*
 * Binds the three product images of MainThreeProductFragment into mProduct1 to mProduct3, and
 * sends taps on all three to the fragment's one onClick, which picks the product by view id. Each
 * lookup is required, so a layout missing any of the three ids fails at bind time. unbind nulls
 * the three fields.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class MainThreeProductFragment$$ViewBinder<T extends MainThreeProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_activity_mainpage_selling1, "field 'mProduct1' and method 'onClick'");
    // castView casts the found view to the field's declared type, an ImageView, and fails with the
    // given text if the cast does not hold.
    target.mProduct1 = finder.castView(view, R.id.base_activity_mainpage_selling1, "field 'mProduct1'");
    // The same debouncing listener pattern is repeated for each image, so all three taps go
    // through one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.base_activity_mainpage_selling2, "field 'mProduct2' and method 'onClick'");
    target.mProduct2 = finder.castView(view, R.id.base_activity_mainpage_selling2, "field 'mProduct2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.base_activity_mainpage_selling3, "field 'mProduct3' and method 'onClick'");
    target.mProduct3 = finder.castView(view, R.id.base_activity_mainpage_selling3, "field 'mProduct3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mProduct1 = null;
    target.mProduct2 = null;
    target.mProduct3 = null;
  }
}
