/*
 * Variant of ProductBondBuyActivity whose order step goes through the navigator's XiaoFei buy
 * route. getCallingIntentBuyNow marks the intent with action "buyNow" and hands the product list
 * over by assigning the static mBuyProductInfo instead of an extra, so that field holds the list
 * until the next such call.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;

import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.List;

public class ProductXiaoFeiBuyActivity extends ProductBondBuyActivity {
    /**
     * 直接购买
     */
    public static Intent getCallingIntentBuyNow(Context context, List<BuyProductInfo> products) {
        Intent intent = new Intent(context, ProductXiaoFeiBuyActivity.class);
        intent.putExtra("action", "buyNow");
        mBuyProductInfo = products;
        return intent;
    }

    /**
     * Forwards every argument to the navigator except productAllPriceToShowUI, which this override
     * does not pass on.
     */
    @Override
    protected void gotoProductBuyOrBondProductBuy(String goodIds, String goodsListQty, String cartInfo, String action,
                                                  String goodListPay, String receiver, String receiverPhone, String receiverAddress,
                                                  String num, String note, String goodsIDList, String tag, String productAllPriceToShowUI, String scoreBuyIsNeedLingQing, String mQuota, String promotionId) {
        Navigator navigator = new Navigator();
        navigator.bavgateToProductXiaoFeiBuy(this, goodIds, goodsListQty, cartInfo, action, goodListPay, receiver,
                receiverPhone, receiverAddress, num, note, goodsIDList, tag, scoreBuyIsNeedLingQing, mQuota, promotionId);
    }
}
