/*
 * Binds the classification screen's views to a ClassificationFragment. bind looks up each required
 * view in the source by id, stores four of them in the target's fields, and sends clicks from five
 * views to the target's single onClick, which tells them apart by view id. unbind clears the
 * stored fields.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

@SuppressWarnings("UnusedDeclaration")
public class ClassificationFragment$$ViewBinder<T extends ClassificationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails, with the given description, if an id is missing from the
   * inflated layout, so every id used here must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_classification_show_pay_mode, "field 'mPayMode' and method 'onClick'");
    target.mPayMode = finder.castView(view, R.id.fragment_classification_show_pay_mode, "field 'mPayMode'");
    // DebouncingOnClickListener ignores clicks that arrive while another click is still being
    // dispatched, so a fast double tap opens a popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_classification_sort, "field 'mShowSort' and method 'onClick'");
    target.mShowSort = finder.castView(view, R.id.fragment_classification_sort, "field 'mShowSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_classification_back_activity, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.fragment_classification_back_activity, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mode label is bound only as a field and gets no click listener.
    target.mModeText = finder.castView((View) finder.findRequiredView(source, R.id.fragment_classification_mode_text, "field 'mModeText'"), R.id.fragment_classification_mode_text, "field 'mModeText'");
    // The scan and search entries get click listeners but are not stored on the target.
    view = (View) finder.findRequiredView(source, R.id.menu_activity_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.menu_activity_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four stored fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mPayMode = null;
    target.mShowSort = null;
    target.mBack = null;
    target.mModeText = null;
  }
}
