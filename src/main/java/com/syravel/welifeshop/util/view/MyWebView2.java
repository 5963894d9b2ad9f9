package com.syravel.welifeshop.util.view;

/**
 * The web view of WebViewActivity_new: MyWebView, used without a text size.
 */
public class MyWebView2 extends MyWebView {
}
