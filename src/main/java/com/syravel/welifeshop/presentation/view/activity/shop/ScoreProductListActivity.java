/*
 * Hosts a ClassificationFragment switched into its score-product mode and added to the content
 * container on creation. The mode is set before addFragment so the fragment is configured before
 * it is attached.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;

public class ScoreProductListActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context){
        return new Intent(context,ScoreProductListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_score_product_list);
        ButterKnife.bind(this);
        ClassificationFragment fragment=new ClassificationFragment();
        fragment.setModeByScoreProdcut();
        addFragment(R.id.shop_activity_score_product_list_context,fragment);
    }
}
