/*
 * Titled screen that hosts an OperationJinQuanLogFragment in its container.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.OperationJinQuanLogFragment;

public class OperationJingQuangActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context){
        return new Intent(context,OperationJingQuangActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_jing_quan_operation);
        setTitleName("金券交易记录");
        ButterKnife.bind(this);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.user_activity_jing_quan_operation_group,new OperationJinQuanLogFragment());
        }
    }
}
