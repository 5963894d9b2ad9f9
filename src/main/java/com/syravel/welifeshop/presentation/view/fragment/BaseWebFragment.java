package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsalor.shop.R;

/**
 * A page that shows one web address in its own WebView. Subclasses pick the address in initData.
 */
public abstract class BaseWebFragment extends BaseFragment {

    private WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_web, container, false);
        mWebView = (WebView) view.findViewById(R.id.fragment_base_web_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page, not in the browser.
        mWebView.setWebViewClient(new WebViewClient());
        initData();
        return view;
    }

    public abstract void initData();

    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Lets the page take sideways swipes instead of the pager or list that hosts this fragment.
     */
    protected void setWebCanSlide() {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }
}
