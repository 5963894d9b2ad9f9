/*
 * Hosts GetProductByCompanyIDFragment under a titled screen, and the launching intent carries the
 * company id as extra "id". Because of the savedInstanceState check, the fragment is added only on
 * a fresh start and not when the activity is recreated.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.GetProductByCompanyIDFragment;

public class CompanyProductsListActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context,String id){
        Intent intent = new Intent(context,CompanyProductsListActivity.class);
        intent.putExtra("id",id);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_company_products_list);
        setTitleName("企业产品");
        if (savedInstanceState == null) {
            init();
        }
    }


    private void init() {
        initFragmnet();
    }

    private void initFragmnet() {
        addFragment(R.id.menu_activity_company_products_list_context,new GetProductByCompanyIDFragment());
    }

}
