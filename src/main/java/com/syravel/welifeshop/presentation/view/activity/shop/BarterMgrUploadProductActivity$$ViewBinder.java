/*
 * Connects the upload-product screen's layout to its activity. bind looks up each view by resource
 * id, casts it to the type of the matching field and stores it on the target. It then attaches
 * debounced click listeners that call the target's upload, back, explain and lookShopInfo methods.
 * unbind clears the fifteen view fields afterwards; the click listeners set in bind stay on their
 * views. The activity reaches bind through ButterKnife.bind(this) right after setContentView, so
 * every id looked up here must exist in that layout.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

/**
 * The generic target type lets the binder write straight into the activity's package-visible
 * fields and call its package-visible click methods, which is why those members cannot be made
 * private without breaking this class.
 */
public class BarterMgrUploadProductActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterMgrUploadProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; each found view is stored in its field before the
    // variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so dropping one of these ids from the layout breaks the screen at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_price_dan_wei, "field 'mPriceDanWei'");
    // castView converts the found view to the declared field type, here TextView; a layout view of
    // an incompatible type fails at this point, with the same field description in the message.
    target.mPriceDanWei = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_price_dan_wei, "field 'mPriceDanWei'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_key, "field 'mKey'");
    target.mKey = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_key, "field 'mKey'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_product_info, "field 'mProduct'");
    target.mProduct = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_product_info, "field 'mProduct'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_price_info, "field 'mPriceInfo'");
    target.mPriceInfo = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_price_info, "field 'mPriceInfo'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_quality, "field 'mQuality'");
    target.mQuality = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_quality, "field 'mQuality'");
    // Only the two Spinner references are bound here; the activity attaches their selection
    // listeners later, once category or product data starts loading.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_all_product_list_spinner_main, "field 'mMainCategory'");
    target.mMainCategory = finder.castView(view, R.id.shop_activity_barter_all_product_list_spinner_main, "field 'mMainCategory'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_all_product_list_spinner_child, "field 'mChildCategory'");
    target.mChildCategory = finder.castView(view, R.id.shop_activity_barter_all_product_list_spinner_child, "field 'mChildCategory'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_commny_name, "field 'mCommpanyName'");
    target.mCommpanyName = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_commny_name, "field 'mCommpanyName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_context, "field 'mUploadGroup'");
    target.mUploadGroup = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_context, "field 'mUploadGroup'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_price, "field 'mPrice'");
    // mGiveModile is declared as a plain View, so no cast is needed and any kind of view under
    // that id is accepted.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_give_modile, "field 'mGiveModile'");
    target.mGiveModile = view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_give_money, "field 'mGiveMoney'");
    target.mGiveMoney = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_give_money, "field 'mGiveMoney'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_wei_dian_gone_moudle1, "field 'mWeiDianGone1'");
    target.mWeiDianGone1 = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_wei_dian_gone_moudle1, "field 'mWeiDianGone1'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_wei_dian_gone_moudle2, "field 'mWeiDianGone2'");
    target.mWeiDianGone2 = finder.castView(view, R.id.shop_activity_barter_mgr_uplaod_product_wei_dian_gone_moudle2, "field 'mWeiDianGone2'");
    // Click targets are looked up but not kept in fields; only their listeners hold on to the
    // target.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_update, "method 'upload'");
    // DebouncingOnClickListener drops a further click that arrives right after one is handled, so
    // a quick double tap on the submit view triggers upload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.upload();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_mgr_uplaod_product_explain, "method 'explain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.explain();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout_barter_mgr_main_shop_info_look, "method 'lookShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.lookShopInfo();
      }
    });
  }

  /**
   * Clears the field references set in bind, in the same order; the click listeners attached in
   * bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mPriceDanWei = null;
    target.mTitle = null;
    target.mKey = null;
    target.mProduct = null;
    target.mPriceInfo = null;
    target.mQuality = null;
    target.mMainCategory = null;
    target.mChildCategory = null;
    target.mCommpanyName = null;
    target.mUploadGroup = null;
    target.mPrice = null;
    target.mGiveModile = null;
    target.mGiveMoney = null;
    target.mWeiDianGone1 = null;
    target.mWeiDianGone2 = null;
  }
}
