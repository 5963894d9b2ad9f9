/*
 * Displays one news item's content in a web view and lets the user share a link to it.
 * getCallingIntent packs the content, id and title as extras, and initView hands the content to
 * MyWebView and adds its view to the container. Sharing is reached from the nav menu listener or
 * from menu position 0 in contextItemSelected. Both paths read the id and title back from the
 * launching intent.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.sharesdk.onekeyshare.ShareTool;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleShareActivity;
import com.syravel.welifeshop.util.view.MyWebView;

/**
 * 新闻详情
 */
public class NewsDecActivity extends BaseTitleShareActivity {


    private WebView mWebView;
    /**
     * This is the LinearLayout container that the web view is added into, despite the field's
     * name.
     */
    private LinearLayout mContext;

    private MyWebView mMyWebView;

    public static Intent getCallingIntent(Context context, String content, String id, String name) {
        Intent intent = new Intent(context, NewsDecActivity.class);
        intent.putExtra("dec", content);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_activity_news_dec);
        setTitleName("新闻详情");
        initView();
        bandData();
        setListener();
    }

    private void initView() {
        mContext = (LinearLayout) findViewById(R.id.additional_activity_news_dec_context);

        mMyWebView = new MyWebView();
        String dec = getIntent().getStringExtra("dec");
        mMyWebView.initWebView(dec, this, false);
        // The web view takes the full width, and its height wraps the loaded content.
        mContext.addView(mMyWebView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));


    }

    /**
     * Entry order matters: contextItemSelected shares on index 0, and the second entry has no
     * case, so choosing it does nothing.
     */
    public String[] getMenuList() {
        return new String[]{"分享", "取消"};
    }

    private void setListener() {

        setNavMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                share();
            }
        });
    }

    public void contextItemSelected(int position) {
        switch (position) {
            case 0:
                share();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {


        String name = getIntent().getStringExtra("name");
        // The link is a fixed detail-page prefix followed by the id extra; if that extra is
        // missing, Java string concatenation appends the text null.
        String url = "https://www.shop.example/news/detail/" + getIntent().getStringExtra("id");

        // The title and the link are each passed in several argument slots, together with a fixed
        // logo image and the store name.
        ShareTool.share(this, "新闻资讯", url, name, "https://static.shop.example/html/common_logo.png", url, name, "示例商店", url);


    }

    private void bandData() {

    }

}
