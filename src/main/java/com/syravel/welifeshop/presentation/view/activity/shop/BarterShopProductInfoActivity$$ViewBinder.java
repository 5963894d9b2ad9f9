/*
 * Connects BarterShopProductInfoActivity's eleven view fields and three click handlers to the
 * inflated layout. bind finds each required view by ID, casts it into the target's field, and
 * installs click listeners on the buy, back and explain views that call next, back and explain.
 * unbind clears the eleven fields again.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

// Generated code from Butter Knife. Do not modify!
public class BarterShopProductInfoActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.shop.BarterShopProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written and each one is required. A layout missing any of these IDs
   * makes bind fail at that view, before the later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_dec1, "field 'mDec1'");
    target.mDec1 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_dec1, "field 'mDec1'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_dec2, "field 'mDec2'");
    target.mDec2 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_dec2, "field 'mDec2'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_dec3, "field 'mDec3'");
    target.mDec3 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_dec3, "field 'mDec3'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.shop_activity_barter_shop_info_product_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_price_danwei, "field 'mDanWei'");
    target.mDanWei = finder.castView(view, R.id.shop_activity_barter_shop_info_product_price_danwei, "field 'mDanWei'");
    // mCheck must be a CheckBox, because next reads its checked state as the agreement gate.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.shop_activity_barter_shop_info_product_check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_image1, "field 'mImage1'");
    target.mImage1 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_image1, "field 'mImage1'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_image2, "field 'mImage2'");
    target.mImage2 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_image2, "field 'mImage2'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_image3, "field 'mImage3'");
    target.mImage3 = finder.castView(view, R.id.shop_activity_barter_shop_info_product_image3, "field 'mImage3'");
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.shop_activity_barter_shop_info_product_price, "field 'mPrice'");
    // mPriceGroup is cast to ViewGroup, so the view with this ID must be a container; any other
    // view type fails the cast.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_price_group, "field 'mPriceGroup'");
    target.mPriceGroup = finder.castView(view, R.id.shop_activity_barter_shop_info_product_price_group, "field 'mPriceGroup'");
    // The buy view is click-only and calls next, which checks the loaded data and the agreement
    // box before navigating.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_buy, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // The explain view triggers explain, which in this activity shares the product rather than
    // opening an explanation screen.
    view = finder.findRequiredView(source, R.id.shop_activity_barter_shop_info_product_explain, "method 'explain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.explain();
        }
      });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mDec1 = null;
    target.mDec2 = null;
    target.mDec3 = null;
    target.mName = null;
    target.mDanWei = null;
    target.mCheck = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mPrice = null;
    target.mPriceGroup = null;
  }
}
