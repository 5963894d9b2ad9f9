/*
 * Shows the lucky-record screen. It is a titled page with a divider line, and its body is a single
 * WinsBabyMainContextMyJoinRigthFragment placed in the layout's content container.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyMainContextMyJoinRigthFragment;

public class WinsBabyLuckyRecordActivity extends BaseTitleActivity {


    /**
     * Builds an explicit intent with no extras, so callers pass only a context.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WinsBabyLuckyRecordActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_wins_baby_lucky_record);

        setTitleName("幸运记录");
        setLineIsShow(true);

        // A new fragment instance is created only on first creation; on recreation the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            addFragment(R.id.product_activity_wins_baby_lucky_record_context, new WinsBabyMainContextMyJoinRigthFragment());
        }
    }
}
