/*
 * Shows a titled screen that holds BarterMgrWeiShopProductListFragment in its content container,
 * with the title line shown.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.BarterMgrWeiShopProductListFragment;

/**
 * 微店货源列表
 */
public class BarterMgrWeiShopProductListActivity extends BaseTitleActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BarterMgrWeiShopProductListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_wei_shop_product_list);
        setTitleName("微店货源");
        setLineIsShow(true);
        // The fragment is added only on a fresh start; after recreation with saved state the
        // fragment manager restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.shop_activity_barter_mgr_wei_shop_product_list_context,
                    new BarterMgrWeiShopProductListFragment());
        }
    }
}
