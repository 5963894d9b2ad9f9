/*
 * Binds twenty views of the order detail screen to the matching fields of the target activity, and
 * clears those fields again. bind looks up each resource id in source through the finder and
 * requires that view to exist. It casts the view to the field's declared type and assigns it.
 * unbind sets the same twenty fields back to null. bind has to run after the layout is inflated;
 * the activity calls ButterKnife.bind right after setContentView.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.my.MyListView;

/**
 * The type parameter lets the binder serve the activity or any subclass of it, because every field
 * it writes is declared on OrderBuyProductDecActivity.
 */
public class OrderBuyProductDecActivity$$ViewBinder<T extends OrderBuyProductDecActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line follows the same pattern: findRequiredView with the id, then castView with the same
   * id. The quoted field name is passed so that a failed lookup or a failed cast can name the
   * field it was filling.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mOrderID = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_num, "field 'mOrderID'"), R.id.usermanager_activity_order_buy_product_dec_order_num, "field 'mOrderID'");
    target.mOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_status, "field 'mOrderStatus'"), R.id.usermanager_activity_order_buy_product_dec_order_status, "field 'mOrderStatus'");
    target.mPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_pay_time, "field 'mPayTime'"), R.id.usermanager_activity_order_buy_product_dec_order_pay_time, "field 'mPayTime'");
    target.mPeopleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address_name, "field 'mPeopleName'"), R.id.usermanager_activity_order_buy_product_dec_address_name, "field 'mPeopleName'");
    target.mPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address_phone, "field 'mPhone'"), R.id.usermanager_activity_order_buy_product_dec_address_phone, "field 'mPhone'");
    target.mAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_address, "field 'mAddress'"), R.id.usermanager_activity_order_buy_product_dec_address, "field 'mAddress'");
    target.mPayModeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_pay_mode_name, "field 'mPayModeName'"), R.id.usermanager_activity_order_buy_product_dec_pay_mode_name, "field 'mPayModeName'");
    target.mShopScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_score, "field 'mShopScore'"), R.id.usermanager_activity_order_buy_product_dec_score, "field 'mShopScore'");
    target.mExtensionGive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_extension_give, "field 'mExtensionGive'"), R.id.usermanager_activity_order_buy_product_dec_extension_give, "field 'mExtensionGive'");
    target.mReward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_reward, "field 'mReward'"), R.id.usermanager_activity_order_buy_product_dec_reward, "field 'mReward'");
    target.mExtension = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_extension, "field 'mExtension'"), R.id.usermanager_activity_order_buy_product_dec_extension, "field 'mExtension'");
    // This id carries the list-item prefix rather than the detail-screen prefix used by the other
    // ids. The activity's inflated layout must still contain a view with this id, because the
    // lookup is a required one.
    target.mCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_layout_order_listview_item_company, "field 'mCompanyName'"), R.id.usermanager_layout_order_listview_item_company, "field 'mCompanyName'");
    target.mProductNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_product_num, "field 'mProductNumber'"), R.id.usermanager_activity_order_buy_product_dec_product_num, "field 'mProductNumber'");
    target.mAllPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_product_all_price, "field 'mAllPrice'"), R.id.usermanager_activity_order_buy_product_dec_product_all_price, "field 'mAllPrice'");
    // The cast target is the custom MyListView and not a plain ListView, so the view declared in
    // the layout must be of that class.
    target.mProductList = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_order_list, "field 'mProductList'"), R.id.usermanager_activity_order_buy_product_dec_order_list, "field 'mProductList'");
    target.mGoToShopInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_go_to_shop_infos, "field 'mGoToShopInfo'"), R.id.usermanager_activity_order_buy_product_go_to_shop_infos, "field 'mGoToShopInfo'");
    target.mStatusText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_status_text, "field 'mStatusText'"), R.id.usermanager_activity_order_buy_product_dec_status_text, "field 'mStatusText'");
    target.mStatusTextDec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_status_text_dec, "field 'mStatusTextDec'"), R.id.usermanager_activity_order_buy_product_dec_status_text_dec, "field 'mStatusTextDec'");
    target.mStatusImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_status_image, "field 'mStatusImage'"), R.id.usermanager_activity_order_buy_product_dec_status_image, "field 'mStatusImage'");
    target.mNote= (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermanager_activity_order_buy_product_dec_note, "field 'mNote'"), R.id.usermanager_activity_order_buy_product_dec_note, "field 'mNote'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. Once this runs, the activity no
   * longer holds the views, and any later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mOrderID = null;
    target.mOrderStatus = null;
    target.mPayTime = null;
    target.mPeopleName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mPayModeName = null;
    target.mShopScore = null;
    target.mExtensionGive = null;
    target.mReward = null;
    target.mExtension = null;
    target.mCompanyName = null;
    target.mProductNumber = null;
    target.mAllPrice = null;
    target.mProductList = null;
    target.mGoToShopInfo = null;
    target.mStatusText = null;
    target.mStatusTextDec = null;
    target.mStatusImage = null;
    target.mNote= null;
  }
}
