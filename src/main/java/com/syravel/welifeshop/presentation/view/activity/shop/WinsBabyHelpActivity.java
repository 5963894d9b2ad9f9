/*
 * Static rules page: sets a fixed layout and the title 活动细则, with no other logic; callers open it
 * with the intent from getCallingIntent.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class WinsBabyHelpActivity extends  BaseTitleActivity {
    public static Intent getCallingIntent(Context context){
        return new Intent(context,WinsBabyHelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_wins_baby_help_activity);
        setTitleName("活动细则");
    }
}
