/*
 * Connects QrInfoProductBuyActivity to its layout. bind looks up each of eleven views by resource
 * id in the given source, casts it to the field's declared type and stores it in the matching
 * field of the target. unbind nulls the same eleven fields, so the activity stops holding its
 * views.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;

public class QrInfoProductBuyActivity$$ViewBinder<T extends com.syravel.welifeshop.presentation.view.activity.pointbusiness.QrInfoProductBuyActivity> implements ButterKnife.ViewBinder<T>{

  /**
   * findRequiredView fails if the id is absent from the layout. The quoted field name is used in
   * that failure message, so every listed id must exist.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The target fields are written directly, which is why the activity declares them
    // package-private rather than private.
    target.mCompanyName = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_comany_name, "field 'mCompanyName'"), R.id.menu_activity_qrinfo_product_buy_comany_name, "field 'mCompanyName'");
    target.mProductName = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_product_name, "field 'mProductName'"), R.id.menu_activity_qrinfo_product_buy_product_name, "field 'mProductName'");
    target.mProductPrice = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_price, "field 'mProductPrice'"), R.id.menu_activity_qrinfo_product_buy_price, "field 'mProductPrice'");
    target.mTotalPayment = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_total_payment, "field 'mTotalPayment'"), R.id.menu_activity_qrinfo_product_buy_total_payment, "field 'mTotalPayment'");
    target.mHaveGoldBasin = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_have_gold_basin, "field 'mHaveGoldBasin'"), R.id.menu_activity_qrinfo_product_buy_have_gold_basin, "field 'mHaveGoldBasin'");
    target.mGifts = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_promotional_gifts, "field 'mGifts'"), R.id.menu_activity_qrinfo_product_buy_promotional_gifts, "field 'mGifts'");
    target.mSilverBasin = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_have_silver_basin, "field 'mSilverBasin'"), R.id.menu_activity_qrinfo_product_buy_have_silver_basin, "field 'mSilverBasin'");
    target.mAllHave = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_all_have, "field 'mAllHave'"), R.id.menu_activity_qrinfo_product_buy_all_have, "field 'mAllHave'");
    target.mBuyMode = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_mode, "field 'mBuyMode'"), R.id.menu_activity_qrinfo_product_buy_mode, "field 'mBuyMode'");
    target.mBuy = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_buy, "field 'mBuy'"), R.id.menu_activity_qrinfo_product_buy_buy, "field 'mBuy'");
    // mQRTimeOut is bound here like the others even though the activity never reads it.
    target.mQRTimeOut = finder.castView((View)finder.findRequiredView(source, R.id.menu_activity_qrinfo_product_buy_qr_un_useful, "field 'mQRTimeOut'"), R.id.menu_activity_qrinfo_product_buy_qr_un_useful, "field 'mQRTimeOut'");
  }

  /**
   * Must clear exactly the fields bind set; a field added to bind and left out here keeps its view
   * reference.
   */
  @Override
  public void unbind(T target) {
    target.mCompanyName = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mTotalPayment = null;
    target.mHaveGoldBasin = null;
    target.mGifts = null;
    target.mSilverBasin = null;
    target.mAllHave = null;
    target.mBuyMode = null;
    target.mBuy = null;
    target.mQRTimeOut = null;
  }
}
