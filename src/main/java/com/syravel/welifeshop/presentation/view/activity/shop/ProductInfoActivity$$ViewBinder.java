/*
 * Binds ProductInfoActivity's layout views to its fields and click handling through ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id in source through the Finder. Where
 * the field's type is narrower than View, it casts the view to that type, then stores it on the
 * target. Views that also route clicks get a DebouncingOnClickListener that forwards to the
 * target's single onClick method. unbind later nulls the same fields, so bind must run before any
 * field is read, and unbind only after the views are no longer used.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

/**
 * Declared over T so the same binder serves ProductInfoActivity and any subclass of it;
 * ButterKnife finds it by the $$ViewBinder suffix on the target's class name.
 */
public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for every lookup. findRequiredView throws when an id is absent
   * from source, and the quoted description (field name, method name or both) goes into that
   * error. One missing view therefore stops the bind, and the fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_purchase_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_purchase_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.product_purchase_integral_exchange, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.product_purchase_integral_exchange, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.product_list_item_band_mark, "field 'mBankPayMark'");
    target.mBankPayMark = finder.castView(view, R.id.product_list_item_band_mark, "field 'mBankPayMark'");
    view = finder.findRequiredView(source, R.id.product_layout_common_product_pay_mode_image, "field 'mProductPayMode'");
    target.mProductPayMode = finder.castView(view, R.id.product_layout_common_product_pay_mode_image, "field 'mProductPayMode'");
    view = finder.findRequiredView(source, R.id.product_purchase_give, "field 'mGiveScore'");
    target.mGiveScore = finder.castView(view, R.id.product_purchase_give, "field 'mGiveScore'");
    // mGiveScoreMoudle is declared as plain View, so the found view is stored without castView.
    // mCollectionProduct, mGroupShopScore, mGroupCollectionShop and mGoToProductDec are handled
    // the same way.
    view = finder.findRequiredView(source, R.id.product_purchase_give_moudle, "field 'mGiveScoreMoudle'");
    target.mGiveScoreMoudle = view;
    view = finder.findRequiredView(source, R.id.product_purchase_stock, "field 'mStock'");
    target.mStock = finder.castView(view, R.id.product_purchase_stock, "field 'mStock'");
    view = finder.findRequiredView(source, R.id.product_purchase_sold, "field 'mSold'");
    target.mSold = finder.castView(view, R.id.product_purchase_sold, "field 'mSold'");
    view = finder.findRequiredView(source, R.id.product_purchase_context_buy_number, "field 'mBuyNumber'");
    target.mBuyNumber = finder.castView(view, R.id.product_purchase_context_buy_number, "field 'mBuyNumber'");
    // This view is both a field and a click target, so its description names both, and the
    // listener is attached to the same view once the field is filled.
    view = finder.findRequiredView(source, R.id.product_activity_purchase_message, "field 'mProductMessage' and method 'onClick'");
    target.mProductMessage = finder.castView(view, R.id.product_activity_purchase_message, "field 'mProductMessage'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread post, so a fast double tap reaches target.onClick once. Each forwarder passes
    // the clicked view, and the activity tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_purchase_company_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.product_purchase_company_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.product_activity_purchase_shop_score, "field 'mShopScore'");
    target.mShopScore = finder.castView(view, R.id.product_activity_purchase_shop_score, "field 'mShopScore'");
    view = finder.findRequiredView(source, R.id.common_company_credit, "field 'mCompanyCredit'");
    target.mCompanyCredit = finder.castView(view, R.id.common_company_credit, "field 'mCompanyCredit'");
    view = finder.findRequiredView(source, R.id.product_activity_purchase_shop_complaint_undone_count, "field 'mUndoneCount'");
    target.mUndoneCount = finder.castView(view, R.id.product_activity_purchase_shop_complaint_undone_count, "field 'mUndoneCount'");
    view = finder.findRequiredView(source, R.id.product_activity_purchase_collection, "field 'mCollectionShop' and method 'onClick'");
    target.mCollectionShop = finder.castView(view, R.id.product_activity_purchase_collection, "field 'mCollectionShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_activity_purchase_go_shop_info, "field 'mGoShop' and method 'onClick'");
    target.mGoShop = finder.castView(view, R.id.product_activity_purchase_go_shop_info, "field 'mGoShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_purchase_add_shopcard, "field 'mAddShopcard' and method 'onClick'");
    target.mAddShopcard = finder.castView(view, R.id.product_purchase_add_shopcard, "field 'mAddShopcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_purchase_bye, "field 'mBuy' and method 'onClick'");
    target.mBuy = finder.castView(view, R.id.product_purchase_bye, "field 'mBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_activity_purchase_collection_product, "field 'mCollectionProduct' and method 'onClick'");
    target.mCollectionProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two group views are only stored; they get no listener here.
    view = finder.findRequiredView(source, R.id.product_activity_purchase_group_shop_score, "field 'mGroupShopScore'");
    target.mGroupShopScore = view;
    view = finder.findRequiredView(source, R.id.product_activity_purchase_group_collection_shop, "field 'mGroupCollectionShop'");
    target.mGroupCollectionShop = view;
    view = finder.findRequiredView(source, R.id.product_activity_purchase_collection_product_image, "field 'mCollectionProductImage'");
    target.mCollectionProductImage = finder.castView(view, R.id.product_activity_purchase_collection_product_image, "field 'mCollectionProductImage'");
    view = finder.findRequiredView(source, R.id.product_activity_purchase_collection_product_text, "field 'mCollectionProductText'");
    target.mCollectionProductText = finder.castView(view, R.id.product_activity_purchase_collection_product_text, "field 'mCollectionProductText'");
    view = finder.findRequiredView(source, R.id.shop_price_dan_wei, "field 'mPriceDanWei'");
    target.mPriceDanWei = finder.castView(view, R.id.shop_price_dan_wei, "field 'mPriceDanWei'");
    view = finder.findRequiredView(source, R.id.common_company_company_credit, "field 'mCompanyCredit2'");
    target.mCompanyCredit2 = finder.castView(view, R.id.common_company_company_credit, "field 'mCompanyCredit2'");
    view = finder.findRequiredView(source, R.id.product_purchase_context_dec, "field 'mGoToProductDec'");
    target.mGoToProductDec = view;
    // The two contact buttons have no field. They are looked up only to attach the click
    // forwarder, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.product_activity_purchase_go_shop_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_activity_purchase_go_shop_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity stops holding the
   * views. The click listeners are not removed and still refer to target.
   */
  @Override public void unbind(T target) {
    target.mProductName = null;
    target.mScore = null;
    target.mBankPayMark = null;
    target.mProductPayMode = null;
    target.mGiveScore = null;
    target.mGiveScoreMoudle = null;
    target.mStock = null;
    target.mSold = null;
    target.mBuyNumber = null;
    target.mProductMessage = null;
    target.mShopName = null;
    target.mShopScore = null;
    target.mCompanyCredit = null;
    target.mUndoneCount = null;
    target.mCollectionShop = null;
    target.mGoShop = null;
    target.mAddShopcard = null;
    target.mBuy = null;
    target.mCollectionProduct = null;
    target.mGroupShopScore = null;
    target.mGroupCollectionShop = null;
    target.mCollectionProductImage = null;
    target.mCollectionProductText = null;
    target.mPriceDanWei = null;
    target.mCompanyCredit2 = null;
    target.mGoToProductDec = null;
  }
}
