/*
 * Shows a titled block of explanatory text inside the common title frame; the title and text come
 * as extras built by getCallingIntent.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalsalor.shop.R;

public class ExplainActivity extends BaseTitleActivity {

    private TextView mExplain;

    public static Intent getCallingIntent(Context context,String title,String context2) {
        Intent intent = new Intent(context,ExplainActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("txtContext",context2);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView goes through the title base, so the title setters and the explain text
        // view are usable only after it.
        setContentView(R.layout.common_activity_explain);
        setLineIsShow(true);
        mExplain = (TextView)findViewById(R.id.common_activity_explain_txt);
        setTitleName(getIntent().getStringExtra("title"));
        mExplain.setText(getIntent().getStringExtra("txtContext"));
    }
}
