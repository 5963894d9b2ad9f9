/*
 * Shows a product's description in a web view under a titled header. The description string passed
 * to getCallingIntent is read back from the intent and handed to MyWebView, whose view is then
 * added to the page's container.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.view.MyWebView;

public class WinsBabyProductDetailsActivity extends BaseTitleActivity {

    private MyWebView mMyWebView;
    private LinearLayout mContext;

    public static Intent getCallingIntent(Context context, String dec) {
        Intent i = new Intent(context, WinsBabyProductDetailsActivity.class);
        i.putExtra("dec", dec);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_activity_wins_baby_product_details);
        setTitleName("图文详情");
        setLineIsShow(true);
        initMyView();

    }

    private void initMyView() {
        mContext = (LinearLayout) findViewById(R.id.product_activity_wins_baby_product_details_context);
        mMyWebView = new MyWebView();
        // A missing extra yields null, which is passed to initWebView as is.
        String dec = getIntent().getStringExtra("dec");
        mMyWebView.initWebView(dec, this, true);

        // The web view fills the container's width, and its height follows its content.
        mContext.addView(mMyWebView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
