/*
 * Shows a titled page in a web view built from MyWebView2 instead of MyWebView. It reads title,
 * content or URL, and an isUrl flag from the intent. Unlike WebViewActivity, it has no text-size
 * option, and it reuses the same layout.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.view.MyWebView2;

public class WebViewActivity_new extends BaseTitleActivity {


    public static Intent getCallingIntent(Context context, String title, String url, Boolean isUrl) {
        Intent intent = new Intent(context, WebViewActivity_new.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isUrl", isUrl);
        return intent;
    }

    private MyWebView2 mMyWebView;
    /**
     * Cast to LinearLayout in initView, so the layout's container must be a LinearLayout.
     */
    private ViewGroup mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_webview_old);
        String title = getIntent().getStringExtra("title");
        setTitleName(title);
        setLineIsShow(true);
        initView();

    }

    private void initView() {
        mContext = (LinearLayout) findViewById(R.id.common_activity_webview_context);
        mMyWebView = new MyWebView2();
        String url = getIntent().getStringExtra("url");
        // isUrl defaults to false when the extra is missing.
        mMyWebView.initWebView(url, this, getIntent().getBooleanExtra("isUrl", false));
        mContext.addView(mMyWebView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
