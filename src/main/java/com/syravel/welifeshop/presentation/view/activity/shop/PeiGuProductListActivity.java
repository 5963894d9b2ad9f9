/*
 * Shows the fixed layout shop_activity_pei_gu under a title bar with setLineIsShow turned on; it
 * loads no data and reads no intent extras.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class PeiGuProductListActivity extends BaseTitleActivity {
    public static Intent getCallingIntent(Context context){
        return new Intent(context,PeiGuProductListActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_pei_gu);
        setLineIsShow(true);
        setTitleName("配股专区");
    }
}
