/*
 * Binds WinningDialogFragment's views from a layout source. It looks up the periods and name text
 * views by id and assigns them to the target's fields. It also routes clicks on the background and
 * look views to the target's onClick. unbind clears only the two text-view fields.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class WinningDialogFragment$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.dialog.WinningDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the id to be present in the source, and the quoted member name
    // labels the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_winning_dialog_periods, "field 'mPeriods'");
    target.mPeriods = finder.castView(view, R.id.product_layout_wins_baby_winning_dialog_periods, "field 'mPeriods'");
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_winning_dialog_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.product_layout_wins_baby_winning_dialog_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_winning_dialog_bg, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before it forwards the click to the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(
            clicked
          );
        }
      });
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_winning_dialog_look, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(
            clicked
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.mPeriods = null;
    target.mName = null;
  }
}
