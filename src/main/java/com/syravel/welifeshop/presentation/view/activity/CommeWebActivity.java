/*
 * Shows a web page whose URL arrives in the "url" extra, usually set through lauch. onCreate sets
 * the layout, then initView configures the WebView and its clients, then initData loads the URL,
 * so settings and clients are in place before the first load. The WebViewClient hands app-scheme
 * links to other apps. The WebChromeClient copies the page title into the header and drives a
 * progress bar.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalor.shop.R;

public class CommeWebActivity extends AppCompatActivity {
    private ImageView mback;
    private TextView mtitle;
    private WebView mWebview;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comme_web);
        initView();
        initData();
    }

    private void initData() {
        // Reads the extra that lauch writes under the same key.
        String stringExtra = getIntent().getStringExtra("url");
        mWebview.loadUrl(stringExtra);
    }

    private void initView() {
        mWebview = (WebView) findViewById(R.id.webview);
        mback = (ImageView) findViewById(R.id.back);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mtitle = (TextView) findViewById(R.id.tv_title);
        // The title starts blank and is filled once the page reports its own title.
        mtitle.setText("");
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Enables DOM storage, web database, JavaScript and geolocation on this WebView;
        // LOAD_DEFAULT uses cached data when it is valid and the network otherwise.
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setDatabaseEnabled(true);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setGeolocationEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //将图片调整到适合webview的大小
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView by returning false.
                if (url == null) return false;
                try {
                    // Links with these app schemes cannot be loaded by the WebView, so they are
                    // handed to the system as ACTION_VIEW (intent links are parsed into their own
                    // intent) for an installed app to open. If no app
                    // handles them, startActivity throws, and the catch returns false.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("intent://") ||
                            url.startsWith("mqqapi://")) {
                        Intent intent;
                        if (url.startsWith("intent://")) {
                            // The intent link is parsed into a full Intent, the component and
                            // selector it names are cleared and BROWSABLE is added, so the system
                            // resolves it by its action, data and categories rather than by a
                            // fixed target written in the link.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                        } else {
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                        }
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Other URLs fall through to the default behavior, which lets the WebView load
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    mtitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value shows it with a max of 100, so the
                // value reads as a percentage, e.g. 40 shows the bar 40% full.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setMax(100);//设置进度条最大值
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

        });

    }


    /**
     * Builds an explicit intent that carries the URL under the "url" key read by initData, and
     * starts it from the given context.
     */
    public static void lauch(Context context, String url) {
        Intent intent = new Intent(context, CommeWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
