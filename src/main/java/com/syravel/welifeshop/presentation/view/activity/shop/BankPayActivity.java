/*
 * Shows a bank-card payment page for one order inside a web view that fills the layout's
 * container.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.constant.ConstantUrl;
import com.syravel.welifeshop.util.view.MyWebView;

public class BankPayActivity extends BaseTitleActivity {
    private ViewGroup mWebViewGroup;

    public static Intent getCallingIntent(Context context, String orderID) {
        Intent intent = new Intent(context, BankPayActivity.class);
        intent.putExtra("orderID", orderID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_bank_pay);

        setTitleName("银联支付");

        // The URL is built from the orderID extra, so the page refers to the order passed to
        // getCallingIntent.
        String bankUrl = ConstantUrl.getUrlBankPayUrl(getIntent().getStringExtra("orderID"));
        MyWebView webView = new MyWebView();
        webView.initWebView(bankUrl, this, true);

        mWebViewGroup = (ViewGroup) findViewById(R.id.shop_activity_bank_pay_webview_viewgroup);
        // The web view is added in code at full width and height, so the container only has to
        // reserve the space.
        mWebViewGroup.addView(webView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
