/*
 * Binds the layout's my-number row to the fragment's lookMyNumber field, and clears that field
 * again on unbind.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class WinsBabyProductMyJoinInfoFragment$$ViewBinder<T extends WinsBabyProductMyJoinInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the inflated
    // view, so bind never leaves the field null.
    view = finder.findRequiredView(source, R.id.product_layout_wins_baby_product_my_join_info_my_number, "field 'lookMyNumber'");
    target.lookMyNumber = finder.<LinearLayout>castView(view, R.id.product_layout_wins_baby_product_my_join_info_my_number, "field 'lookMyNumber'");
  }

  @Override public void unbind(T target) {
    target.lookMyNumber = null;
  }
}
