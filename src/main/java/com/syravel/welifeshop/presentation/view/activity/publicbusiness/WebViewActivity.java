/*
 * Shows a titled page in a web view built at runtime. It is driven entirely by intent extras:
 * title, content or URL, an isUrl flag, and an optional text size. The size extra chooses between
 * the two initWebView overloads, and the resulting view is added to a container in the layout.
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

public class WebViewActivity extends BaseTitleActivity {


    public static Intent getCallingIntent(Context context, String title, String url, Boolean isUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isUrl", isUrl);
        return intent;
    }

    /**
     * Same as the four-argument factory, plus a textSize extra that makes initView use the sized
     * overload.
     */
    public static Intent getCallingIntent(Context context, String title, String url, Boolean isUrl, int textSize) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isUrl", isUrl);
        intent.putExtra("textSize", textSize);
        return intent;
    }

    private MyWebView mMyWebView;
    /**
     * Declared as ViewGroup, but initView casts it to LinearLayout, so the container in the layout
     * must be a LinearLayout.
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
        mMyWebView = new MyWebView();
        String url = getIntent().getStringExtra("url");
        // -1 stands for "no textSize given". The three-argument factory never sets it, so its
        // intents always take the first branch.
        int size = getIntent().getIntExtra("textSize",-1);
        if (size == -1){
            // A missing isUrl extra is read as false in both branches.
            mMyWebView.initWebView(url, this, getIntent().getBooleanExtra("isUrl", false));
        } else {
            mMyWebView.initWebView(url, this, getIntent().getBooleanExtra("isUrl", false),size);
        }
        mContext.addView(mMyWebView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
