package com.syravel.welifeshop.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that shows either a page (isUrl true: the text is its address) or an HTML text
 * (isUrl false). Links open inside the view. textSize is an HTML font size, 1 to 7 (3 is the
 * normal size), for text without a size of its own.
 */
public class MyWebView {

    /** Pixels of the HTML font sizes 1 to 7. */
    private static final int[] FONT_SIZES = {10, 13, 16, 18, 24, 32, 48};

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String urlOrHtml, Context context, boolean isUrl) {
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient());
        if (isUrl) {
            mWebView.loadUrl(urlOrHtml);
        } else {
            mWebView.loadDataWithBaseURL(null, urlOrHtml, "text/html", "utf-8", null);
        }
    }

    public void initWebView(String urlOrHtml, Context context, boolean isUrl, int textSize) {
        initWebView(urlOrHtml, context, isUrl);
        mWebView.getSettings().setDefaultFontSize(FONT_SIZES[textSize - 1]);
    }

    public View getView() {
        return mWebView;
    }
}
