/*
 * Connects BarterMgrFillShopInfoUploadPropleIDActivity to its layout views. bind looks up seven
 * views by id and stores the two image previews in the target's fields. It also gives each of the
 * seven views a click listener that calls the matching target method. unbind clears the two fields
 * again. The fields and methods it touches are package-private in the target, which only works
 * because this class is in the same package.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import com.jalsalor.shop.R;

public class BarterMgrFillShopInfoUploadPropleIDActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrFillShopInfoUploadPropleIDActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing, so every id here must
   * be in the layout already set; the activity calls ButterKnife.bind right after setContentView
   * for that reason.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_show_business, "field 'mShowSelectBusiness' and method 'delectSelectBusiness'");
    target.mShowSelectBusiness = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_upload_show_business, "field 'mShowSelectBusiness'");
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // calls the target method only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.delectSelectBusiness();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_show_card_id, "field 'mShowSelectCardID' and method 'delectSelectCardID'");
    target.mShowSelectCardID = finder.castView(view, R.id.shop_activity_barter_mgr_fill_shop_info_upload_show_card_id, "field 'mShowSelectCardID'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.delectSelectCardID();
      }
    });
    // The remaining five views are looked up only to attach click handlers, so no field is
    // assigned for them.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_ignore, "method 'ignore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ignore();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_select_business, "method 'setSelectBusiness'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setSelectBusiness();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_select_card_id, "method 'setSelectCardID'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setSelectCardID();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_ok, "method 'sure'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sure();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_fill_shop_info_upload_back, "method 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the two stored views are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mShowSelectBusiness = null;
    target.mShowSelectCardID = null;
  }
}
