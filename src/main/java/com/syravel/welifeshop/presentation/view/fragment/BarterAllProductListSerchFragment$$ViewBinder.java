/*
 * Connects a BarterAllProductListSerchFragment to its inflated layout through ButterKnife. bind
 * looks up each required view by id in source and stores the keyword field and the type radio
 * group into the fragment. It also attaches debounced click listeners that call the fragment's
 * back, search and explain methods. unbind clears only the two stored view fields and leaves the
 * click listeners on the views.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class BarterAllProductListSerchFragment$$ViewBinder<T extends BarterAllProductListSerchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id listed
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.shop_layout_barter_all_product_list_serch_key, "field 'mSerchKey'");
    target.mSerchKey = finder.castView(view, R.id.shop_layout_barter_all_product_list_serch_key, "field 'mSerchKey'");
    view = finder.findRequiredView(source, R.id.shop_layout_barter_all_product_list_serch_type_group, "field 'mProductType'");
    target.mProductType = finder.castView(view, R.id.shop_layout_barter_all_product_list_serch_type_group, "field 'mProductType'");
    view = finder.findRequiredView(source, R.id.shop_layout_barter_all_product_list_serch_back, "method 'clickBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs clickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_all_product_list_serch_btn, "method 'clickSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickSerch();
      }
    });
    // The explain view is looked up in the same source, so this layout must contain it too.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_explain, "method 'explain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.explain();
      }
    });
  }

  /**
   * Only the two field references are nulled; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mSerchKey = null;
    target.mProductType = null;
  }
}
