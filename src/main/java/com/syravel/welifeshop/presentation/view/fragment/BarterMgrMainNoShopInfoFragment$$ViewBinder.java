/*
 * Wires BarterMgrMainNoShopInfoFragment to its layout. bind finds four required views by id in
 * source and gives each a debounced click listener. The fill-shop-info, upload-product and weidian
 * views all call gotoFillShopInfo, and the back view calls back. No view fields are stored on the
 * fragment, so unbind has nothing to clear.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class BarterMgrMainNoShopInfoFragment$$ViewBinder<T extends BarterMgrMainNoShopInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the target method in its message.
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_no_shop_info_fill_shop_info, "method 'gotoFillShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoFillShopInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_no_shop_info_upload_product, "method 'gotoFillShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoFillShopInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_no_shop_info_wei_dian, "method 'gotoFillShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoFillShopInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_no_shop_info_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * Empty because bind stores no view references on the target.
   */
  @Override public void unbind(T target) {
  }
}
