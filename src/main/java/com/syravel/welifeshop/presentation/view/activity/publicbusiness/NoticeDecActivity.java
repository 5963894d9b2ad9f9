/*
 * Shows one notice's content in a web view built at runtime. The content arrives in the "dec"
 * extra and is added to a container in the layout.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.view.MyWebView;

public class NoticeDecActivity extends BaseTitleActivity {


    public static Intent getCallingIntent(Context context, String desc) {
        Intent intent = new Intent(context, NoticeDecActivity.class);
        intent.putExtra("dec",desc);
        return intent;
    }

    private MyWebView mMyWebView;
    /**
     * A LinearLayout that holds the web view, not an Android Context.
     */
    private LinearLayout mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_notice_dec);
        setTitleName("通知详情");
        setLineIsShow(true);
        initView();

    }

    private void initView() {
        mContext = (LinearLayout) findViewById(R.id.usermanager_activity_notice_dec_context);
        mMyWebView = new MyWebView();
        String url = getIntent().getStringExtra("dec");
        // The third argument fills the same slot that WebViewActivity fills from its isUrl extra.
        // Passing false here means the text is not treated as a URL, and the fourth argument fixes
        // the size setting.
        mMyWebView.initWebView(url, this, false,5);
        mContext.addView(mMyWebView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
