/*
 * Binds the views of the product purchase screen to that screen's fields and wires two click
 * listeners. bind looks up thirteen views by resource id, casts each to its field's type and
 * assigns it, so the target's fields are usable right after bind returns. The buy button and the
 * address-list row also forward their clicks to the target's onClick. unbind clears the same
 * thirteen fields so the screen holds no view references after teardown.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsalor.shop.R;

public class ProductBuyActivity$$ViewBinder<T extends ProductBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from the inflated layout, so bind must run
   * after the screen's content view is set. The quoted description string is only used to name the
   * field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_intaglar_all, "field 'mProductAllPrice'");
    // castView checks that the found view fits the field's type; a layout that puts a different
    // widget under this id fails here rather than later.
    target.mProductAllPrice = (TextView) finder.castView(view, R.id.product_activity_product_pay_intaglar_all, "field 'mProductAllPrice'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_sale_all, "field 'mProductAllSale'");
    target.mProductAllSale = (TextView) finder.castView(view, R.id.product_activity_product_pay_sale_all, "field 'mProductAllSale'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_total_payment, "field 'mTotalPayment'");
    target.mTotalPayment = (TextView) finder.castView(view, R.id.product_activity_product_pay_total_payment, "field 'mTotalPayment'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_promotional_gifts, "field 'mGifts'");
    target.mGifts = (TextView) finder.castView(view, R.id.product_activity_product_pay_promotional_gifts, "field 'mGifts'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_have_gold_basin, "field 'mGoldBasin'");
    target.mGoldBasin = (TextView) finder.castView(view, R.id.product_activity_product_pay_have_gold_basin, "field 'mGoldBasin'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_have_silver_basin, "field 'mSilverBasin'");
    target.mSilverBasin = (TextView) finder.castView(view, R.id.product_activity_product_pay_have_silver_basin, "field 'mSilverBasin'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_all_have, "field 'mAllHave'");
    target.mAllHave = (TextView) finder.castView(view, R.id.product_activity_product_pay_all_have, "field 'mAllHave'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_get_product_address, "field 'mGetProduct'");
    // This id and the one for mPropleMessage are the only two cast to EditText, since the screen
    // reads text typed into them.
    target.mGetProduct = (EditText) finder.castView(view, R.id.product_activity_product_pay_get_product_address, "field 'mGetProduct'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_address, "field 'mAddress'");
    target.mAddress = (TextView) finder.castView(view, R.id.product_activity_product_pay_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_prople_message, "field 'mPropleMessage'");
    target.mPropleMessage = (EditText) finder.castView(view, R.id.product_activity_product_pay_prople_message, "field 'mPropleMessage'");
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_product_list_context, "field 'mViewGroup'");
    target.mViewGroup = (ViewGroup) finder.castView(view, R.id.product_activity_product_pay_product_list_context, "field 'mViewGroup'");
    // This lookup's description names both the field and the click method, because one view serves
    // both roles.
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_buy, "field 'mBuy' and method 'onClick'");
    target.mBuy = (Button) finder.castView(view, R.id.product_activity_product_pay_buy, "field 'mBuy'");
    // The debouncing listener drops a click that follows another too quickly, which keeps one tap
    // from submitting the purchase twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The same view and listener pattern as the buy button: the click goes to the target's
    // onClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.product_activity_product_pay_go_address_list, "field 'mGoAddressList' and method 'onClick'");
    target.mGoAddressList = (LinearLayout) finder.castView(view, R.id.product_activity_product_pay_go_address_list, "field 'mGoAddressList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mProductAllPrice = null;
    target.mProductAllSale = null;
    target.mTotalPayment = null;
    target.mGifts = null;
    target.mGoldBasin = null;
    target.mSilverBasin = null;
    target.mAllHave = null;
    target.mGetProduct = null;
    target.mAddress = null;
    target.mPropleMessage = null;
    target.mViewGroup = null;
    target.mBuy = null;
    target.mGoAddressList = null;
  }
}
