/*
 * Binds the fragment's layout to it. bind looks up each required view by resource id in the given
 * source, casts and stores the two view fields, and attaches click listeners that call the
 * fragment's four handler methods. unbind clears the two view fields. The quoted string given with
 * each lookup names the field or method in the error ButterKnife raises when that view is missing
 * from the layout.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class BarterMgrMainShopInfoFragment$$ViewBinder<T extends BarterMgrMainShopInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_common_name, "field 'mCommonName'");
    // castView converts the found view to the declared type of the target field; the same id and
    // description are passed again for its error message.
    target.mCommonName = finder.castView(view, R.id.shop_layout_barter_mgr_main_shop_info_common_name, "field 'mCommonName'");
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_pull_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.shop_layout_barter_mgr_main_shop_info_pull_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_look, "method 'goToLookShopInfo'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToLookShopInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_upload_product, "method 'uploadProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.uploadProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_no_shop_info_wei_dian, "method 'goWeiDian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goWeiDian();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the two view fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCommonName = null;
    target.mListView = null;
  }
}
