/*
 * Shows a fixed placeholder screen inside the common title frame with a preset title, opened
 * through the intent from getCallingIntent.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;

public class NoCanUseActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context){
        return new Intent(context,NoCanUseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after setContentView, which creates the title view.
        setContentView(R.layout.common_no_can_use);
        setTitleName("敬请期待");
    }
}
