/*
 * Shows a titled screen whose body is a WebView opening a fixed web page; links followed in that
 * page open in the same WebView instead of leaving the app.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 产品管理
 *
 */
public class ProductManagerActivity extends BaseTitleActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProductManagerActivity.class);
    }

    private WebView mWebGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_product_manager);
        setTitleName("产品管理");
        bandProductDescFromWebView();
    }

    private void bandProductDescFromWebView(){
        mWebGroup = (WebView) findViewById(R.id.usermanager_activity_product_manager_webview);
        mWebGroup.loadUrl("https://master.shop.example/companywx");
        mWebGroup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
    }
}
