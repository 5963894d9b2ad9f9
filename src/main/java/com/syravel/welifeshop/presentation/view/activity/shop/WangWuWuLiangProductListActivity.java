/*
 * Static screen for the 万物物联卡 zone: it sets the layout, turns on the title underline and sets the
 * title, with no other logic.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 万物物联界面
 */
public class WangWuWuLiangProductListActivity extends BaseTitleActivity {


    public static Intent getCallingIntent(Context context){
        return new Intent(context,WangWuWuLiangProductListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_wang_wu_wu_liang);
        setLineIsShow(true);
        setTitleName("万物物联卡专区");
    }
}
