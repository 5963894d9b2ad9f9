/*
 * Binds the three bottom navigation views of WinsBabyMainContextFragment to plain View fields
 * without a cast, and nulls them on unbind. Each id is looked up with findRequiredView, so a
 * missing view fails the whole bind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class WinsBabyMainContextFragment$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.fragment.WinsBabyMainContextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_main_context_bottom_nav1, "field 'mNav1'");
    target.mNav1 = view;
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_main_context_bottom_nav2, "field 'mNav2'");
    target.mNav2 = view;
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_main_context_bottom_nav3, "field 'mNav3'");
    target.mNav3 = view;
  }

  /**
   * Clears the three references so the fragment no longer holds the released layout.
   */
  @Override
  public void unbind(T target) {
    target.mNav1 = null;
    target.mNav2 = null;
    target.mNav3 = null;
  }
}
