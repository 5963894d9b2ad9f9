/*
 * Hosts BarterLingQianFragment under a title bar, leaving the content to the fragment.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.BarterLingQianFragment;

public class BarterLingQianActivity extends BaseTitleActivity{
	
	public static Intent getCallingIntent(Context context){
		Intent mIntent = new Intent(context, BarterLingQianActivity.class);
		return mIntent;
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_ling_qian_zhuang_qu);
        setTitleName("零钱专区");
        setLineIsShow(true);
        
        // Adding the fragment only when there is no saved state keeps a second copy from being
        // added when the activity is recreated and its earlier fragment is restored.
        if (savedInstanceState == null) {
            addFragment(R.id.shop_activity_barter_mgr_wei_shop_product_list_context,new BarterLingQianFragment());
        }
    }
}
