/*
 * Subclass of ProductBuyModeActivity that only adds a factory for its launching intent, packing
 * the order details as String extras under keys equal to the parameter names. The one exception is
 * quanQuota, which is stored under "quota", so any reader must use that key. No lifecycle code is
 * defined here, so the screen's behaviour comes from the parent.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;

public class ProductXiaoFeiBuyMdoeActivity extends ProductBuyModeActivity {

    public static Intent getCallingIntent(Context context,
                                          String goodIds,
                                          String goodsListQty,
                                          String cartInfo,
                                          String action,
                                          String goodListPay,
                                          String receiver,
                                          String receiverPhone,
                                          String receiverAddress,
                                          String num,
                                          String note,
                                          String goodsIDList,
                                          String tag,
                                          String productAllPriceToShowUI, String scoreBuyIsNeedLingQing,
                                          String quanQuota) {

        // Every value is a String, including num; a null argument is stored as a null extra rather
        // than skipped.
        Intent intent = new Intent(context, ProductXiaoFeiBuyMdoeActivity.class);
        intent.putExtra("goodIds", goodIds);
        intent.putExtra("goodsListQty", goodsListQty);
        intent.putExtra("cartInfo", cartInfo);
        intent.putExtra("action", action);
        intent.putExtra("goodListPay", goodListPay);
        intent.putExtra("receiver", receiver);
        intent.putExtra("receiverPhone", receiverPhone);
        intent.putExtra("receiverAddress", receiverAddress);
        intent.putExtra("num", num);
        intent.putExtra("note", note);
        intent.putExtra("goodsIDList", goodsIDList);
        intent.putExtra("tag", tag);
        intent.putExtra("quota", quanQuota);
        intent.putExtra("productAllPriceToShowUI", productAllPriceToShowUI);
        intent.putExtra("scoreBuyIsNeedLingQing", scoreBuyIsNeedLingQing);
        return intent;
    }

}
