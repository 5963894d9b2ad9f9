/*
 * A ProductInfoActivity variant for allotment products. It reports a goods type from its "type"
 * extra and sends the buy action to the allotment buy screen.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;

import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.List;

public class AllotmentProductInfoActivity extends ProductInfoActivity {
    public static Intent getCallingIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, AllotmentProductInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected String getGoodsType() {
        // Only "4" is kept. Any other value, including the "3" sent from the allotment list, gives
        // "3". A missing extra throws NullPointerException.
        if(getIntent().getStringExtra("type").equals("4"))
            return "4";
        return "3";
    }

    @Override
    protected void clickBuyGoToActivity(List<BuyProductInfo> buyProductInfos) {
        Navigator navigator = new Navigator();
        navigator.navigateToProductAllotmentBuyActivity(this, buyProductInfos);
    }

    @Override
    protected boolean getIsAllotmentProductInfoActivity() {
        return true;
    }
}
