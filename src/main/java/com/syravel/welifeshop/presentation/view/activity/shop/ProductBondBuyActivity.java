/*
 * A buy-now screen that reuses ProductBuyActivity and overrides two hooks: one fills the price
 * summary from the order parameters, the other forwards the order to the next step through
 * Navigator.bavgateToProductBondBuy.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;

import com.syravel.welifeshop.data.my_common.entity.GetProductBuyParamsEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.List;

public class ProductBondBuyActivity extends ProductBuyActivity {
    private GetProductBuyParamsEntity mProductOrderParamsManager;

    /**
     * 商品的购买意图
     *
     * @param context
     * @return
     */
    public static Intent getCallingIntentBuyNow(Context context, List<BuyProductInfo> buyProductInfoList) {
        Intent intent = new Intent(context, ProductBondBuyActivity.class);
        intent.putExtra("action", "buyNow");
        // The product list is not put in the intent. It is stored in the inherited static field
        // mBuyProductInfo, so this call must come before the activity starts, and every instance
        // sees the same list.
        mBuyProductInfo = buyProductInfoList;
        return intent;
    }

    @Override
    public void initOrderParams(GetProductBuyParamsEntity productOrderParamsManager) {
        mProductOrderParamsManager = productOrderParamsManager;
        // The total goes through Integer.valueOf and is joined to an empty string to become the
        // displayed text.
        mProductAllPrice.setText("" + Integer.valueOf(mProductOrderParamsManager.total_money));
        mTotalPayment.setText("客户支付 : " + mProductOrderParamsManager.outcome_str);
        mGoldBasin.setText("商家收入 : " + mProductOrderParamsManager.income_str);
    }

    @Override
    protected void gotoProductBuyOrBondProductBuy(String goods_id, String goods_list_qty, String cartInfo, String action, String good_list_pay, String receiver, String receiver_phone, String receiver_address, String num, String note, String goodsIDList, String tag, String productAllPrice, String lingQiangContent, String couponIds, String couponCodes) {
        Navigator navigator = new Navigator();
        // A new Navigator is built on each call, and the order fields are passed on here without
        // change.
        navigator.bavgateToProductBondBuy(this, goods_id, goods_list_qty, cartInfo, action, good_list_pay, receiver, receiver_phone, receiver_address, num, note, goodsIDList, tag, lingQiangContent, couponIds, couponCodes);
    }
}
