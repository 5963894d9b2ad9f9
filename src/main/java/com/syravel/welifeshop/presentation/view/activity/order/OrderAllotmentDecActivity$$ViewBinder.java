/*
 * Connects the fourteen view fields of an OrderAllotmentDecActivity to views found in a given
 * source, and clears them again. bind looks up each view by its resource id and then casts it to
 * the declared type of its field. unbind sets the same fields back to null. bind has to run before
 * the activity touches any of these fields, and once unbind has run every one of them reads as
 * null.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.my.MyListView;

/**
 * The bound T lets one binder serve OrderAllotmentDecActivity and its subclasses. It reaches their
 * package-private fields because it sits in the same package.
 */
public class OrderAllotmentDecActivity$$ViewBinder<T extends OrderAllotmentDecActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first requires the view, so a layout without the id stops binding with a
   * message that quotes the field. It then casts the view to the field's type, so a view of
   * another class fails at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_num, "field 'mOrderID'");
    target.mOrderID = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_order_num, "field 'mOrderID'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_pay_time, "field 'mPayTime'");
    target.mPayTime = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_order_pay_time, "field 'mPayTime'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address_name, "field 'mPeopleName'");
    target.mPeopleName = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_address_name, "field 'mPeopleName'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_address_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_pay_mode_name, "field 'mPayModeName'");
    target.mPayModeName = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_pay_mode_name, "field 'mPayModeName'");
    // mCompanyName uses an id from the order list item layout, not one with the detail prefix, so
    // that id must also exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.usermanager_layout_order_listview_item_company, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.usermanager_layout_order_listview_item_company, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_product_num, "field 'mProductNumber'");
    target.mProductNumber = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_product_num, "field 'mProductNumber'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_product_all_price, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_product_all_price, "field 'mAllPrice'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_product_all_price_danwei, "field 'mAllPriceDanWei'");
    target.mAllPriceDanWei = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_product_all_price_danwei, "field 'mAllPriceDanWei'");
    // mProductList is cast to MyListView and mGoToShopInfo to RelativeLayout, while the other
    // twelve fields are TextViews. Changing the view class for these ids in the layout breaks the
    // cast.
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_list, "field 'mProductList'");
    target.mProductList = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_order_list, "field 'mProductList'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_go_to_shop_infos, "field 'mGoToShopInfo'");
    target.mGoToShopInfo = finder.castView(view, R.id.usermanager_activity_order_buy_product_go_to_shop_infos, "field 'mGoToShopInfo'");
    view = finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.usermanager_activity_order_buy_product_dec_note, "field 'mNote'");
  }

  /**
   * The fields are cleared in the same order they are bound, and all fourteen are cleared, so the
   * target holds no view after this call.
   */
  @Override public void unbind(T target) {
    target.mOrderID = null;
    target.mOrderStatus = null;
    target.mPayTime = null;
    target.mPeopleName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mPayModeName = null;
    target.mCompanyName = null;
    target.mProductNumber = null;
    target.mAllPrice = null;
    target.mAllPriceDanWei = null;
    target.mProductList = null;
    target.mGoToShopInfo = null;
    target.mNote = null;
  }
}
