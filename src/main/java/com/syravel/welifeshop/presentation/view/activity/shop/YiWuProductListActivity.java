/*
 * Opens a product list in YiWu mode by reusing the classification fragment. onCreate calls
 * setModeByYiWu on a new fragment and then attaches it to the container of the
 * shop_activity_bank_product_list layout.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;

/**
 * 义乌商品列表
 */
public class YiWuProductListActivity extends BaseActivity {

    /**
     * 生成跳转至本类的跳转 Intent
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, YiWuProductListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_bank_product_list);
        ButterKnife.bind(this);
        ClassificationFragment classificationFragment = new ClassificationFragment();
        // The mode is set before addFragment so the fragment already has it when it is attached.
        classificationFragment.setModeByYiWu();
        addFragment(R.id.shop_activity_bank_product_list_context,classificationFragment);
    }
}
