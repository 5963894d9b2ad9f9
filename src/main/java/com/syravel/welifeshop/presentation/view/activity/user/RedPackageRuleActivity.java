/*
 * Shows the promotion rules text. It styles a red title bar, then requests app text by key "3"
 * through GetAppTextMgr and renders the returned string as HTML in the hint view.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.ViewSettingTool;

public class RedPackageRuleActivity extends BaseTitleActivity {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RedPackageRuleActivity.class);
    }

    private TextView mHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_activity_red_package_rule);

        setTitleName("促销活动细则");
        setTitleColor("#ed3b3b");
        setTextColor("#ffffff");
        setArrowColor(false);

        // Must be found before the request starts, because the callback writes into it.
        mHint = (TextView)findViewById(R.id.usermanager_activity_red_package_rule_text);

        new GetAppTextMgr(this).getAppText("3", new GetAppTextMgr.GetAppTextMgrListener() {
            @Override
            public void getText(String text) {
                // The view stays empty until this callback delivers the text.
                ViewSettingTool.TextViewSetting.bandHtmlText(text,mHint);
            }
        });
    }

}
