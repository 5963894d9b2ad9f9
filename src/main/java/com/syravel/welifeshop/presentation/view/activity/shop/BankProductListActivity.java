/*
 * Hosts a ClassificationFragment switched into bank-product mode as the whole content of the
 * screen.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;

public class BankProductListActivity extends BaseActivity {
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, BankProductListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_bank_product_list);
        // Binds any ButterKnife-annotated fields on this activity after the layout is set. It has
        // to run after setContentView.
        ButterKnife.bind(this);

        ClassificationFragment classificationFragment = new ClassificationFragment();
        // The mode is set before addFragment, so the fragment is already configured when it is
        // attached.
        classificationFragment.setModeByBankProduct();
        addFragment(R.id.shop_activity_bank_product_list_context, classificationFragment);
    }

}
