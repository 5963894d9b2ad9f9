/*
 * Hosts ClassificationFragment in its GuangLongJin mode, calling setModeByGuangLongJin before
 * addFragment so the fragment is set up before it is attached. It extends BaseActivity rather than
 * BaseTitleActivity. ButterKnife.bind runs after setContentView because the views must exist
 * before they can be bound.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;

public class GuangLongJinProductListActivity extends BaseActivity {
    public static Intent getCallingIntent(Context context){
        return new Intent(context,GuangLongJinProductListActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_bank_product_list);
        ButterKnife.bind(this);
        ClassificationFragment classificationFragment = new ClassificationFragment();
        classificationFragment.setModeByGuangLongJin();
        addFragment(R.id.shop_activity_bank_product_list_context,classificationFragment);

    }
}
