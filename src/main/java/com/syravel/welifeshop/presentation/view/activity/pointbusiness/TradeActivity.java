/*
 * Shows a ten-entry trade menu, one header hint and a right-title "说明" button. onCreate finds the
 * views, attaches one click dispatcher per entry and then starts three asynchronous loads: the
 * button's explanation text, the in-progress trade counts and the server text for mHint3. Each
 * menu click routes through Navigator, and the entries come in pairs: an odd entry opens a publish
 * or start screen and the next even entry opens the matching status list for the same type code.
 * When the user comes back to this screen, onRestart reloads the counts only while NeedRefData
 * reports that they need refreshing.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.GetTradeCountEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.ViewSettingTool;

/**
 * 说明：易物交易
 */
public class TradeActivity extends BaseTitleActivity {
    /**
     * Menus 3 to 10 pair up by type code, "4" for menus 3 and 4, "5" for 5 and 6, "6" for 7 and 8
     * and "7" for 9 and 10; menus 1 and 2 are a separate pair with their own destinations.
     */
    private View mMenu1;
    private View mMenu2;
    private View mMenu3;
    private View mMenu4;
    private View mMenu5;
    private View mMenu6;
    private View mMenu7;
    private View mMenu8;
    private View mMenu9;
    private View mMenu10;
    private TextView mHint;
    private TextView mHint2;
    private TextView mHint3;
    /**
     * These five labels sit under the even-numbered status entries, and
     * TradeGetTradeCountResult.onNext1 overwrites them with the live counts.
     */
    private TextView mMenu2Text;
    private TextView mMenu4Text;
    private TextView mMenu6Text;
    private TextView mMenu8Text;
    private TextView mMenu10Text;

    /**
     * The intent carries no extras, so this screen needs no input from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TradeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call, because the lookups would
        // otherwise return null and the setOnClickListener calls below would throw.
        setContentView(R.layout.usermanager_activity_trade);
        this.setTitleName("易物担保交易");
        mMenu1 = findViewById(R.id.usermanager_activity_trade_menu1);
        mMenu2 = findViewById(R.id.usermanager_activity_trade_menu2);
        mMenu3 = findViewById(R.id.usermanager_activity_trade_menu3);
        mMenu4 = findViewById(R.id.usermanager_activity_trade_menu4);
        mMenu5 = findViewById(R.id.usermanager_activity_trade_menu5);
        mMenu6 = findViewById(R.id.usermanager_activity_trade_menu6);
        mMenu7 = findViewById(R.id.usermanager_activity_trade_menu7);
        mMenu8 = findViewById(R.id.usermanager_activity_trade_menu8);
        mMenu9 = findViewById(R.id.usermanager_activity_trade_menu9);
        mMenu10 = findViewById(R.id.usermanager_activity_trade_menu10);
        mHint = (TextView) findViewById(R.id.usermanager_activity_trade_hint);
        mHint2 = (TextView) findViewById(R.id.usermanager_activity_trade_hint2);
        mHint3 = (TextView) findViewById(R.id.usermanager_activity_trade_hint3);
        mMenu2Text = (TextView) findViewById(R.id.usermanager_activity_trade_menu2_txt);
        mMenu4Text = (TextView) findViewById(R.id.usermanager_activity_trade_menu4_txt);
        mMenu6Text = (TextView) findViewById(R.id.usermanager_activity_trade_menu6_txt);
        mMenu8Text = (TextView) findViewById(R.id.usermanager_activity_trade_menu8_txt);
        mMenu10Text = (TextView) findViewById(R.id.usermanager_activity_trade_menu10_txt);

        // Every entry gets its own listener instance, but each instance branches only on the
        // clicked view's id, so they all behave identically.
        mMenu1.setOnClickListener(new MyOnClickListener());
        mMenu2.setOnClickListener(new MyOnClickListener());
        mMenu3.setOnClickListener(new MyOnClickListener());
        mMenu4.setOnClickListener(new MyOnClickListener());
        mMenu5.setOnClickListener(new MyOnClickListener());
        mMenu6.setOnClickListener(new MyOnClickListener());
        mMenu7.setOnClickListener(new MyOnClickListener());
        mMenu8.setOnClickListener(new MyOnClickListener());
        mMenu9.setOnClickListener(new MyOnClickListener());
        mMenu10.setOnClickListener(new MyOnClickListener());
        setRigthTextAndBandClickListener();
        // The counts request and the hint-text request both run asynchronously, so the labels keep
        // their layout text until the results arrive.
        bandData();
        bandHintByService();
    }

    /**
     * The right-hand title text only fetches its content when tapped, so every tap issues a fresh
     * request and opens the web view once the text comes back.
     */
    private void setRigthTextAndBandClickListener() {
        setRightText("说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GetAppTextMgr(TradeActivity.this).getAppText("56", new GetAppTextMgr.GetAppTextMgrListener() {
                    @Override
                    public void getText(String text1) {
                        // The fetched text is passed straight into the web view screen, together
                        // with the title and the fixed flag and number arguments.
                        new Navigator().navigateToWebViewActivity(TradeActivity.this, "易物担保交易说明", text1, false, 5);
                    }
                });
            }
        });
    }

    private void bandHintByService() {
        new GetAppTextMgr(this).getAppText("9", new GetAppTextMgr.GetAppTextMgrListener() {
            @Override
            public void getText(String text1) {
                // The regex removes every newline, carriage return and space before the text is
                // bound as HTML; for example "a b\nc" becomes "abc", which also removes spaces
                // inside the content.
                ViewSettingTool.TextViewSetting.bandHtmlText(text1.replaceAll("\n| |\r", ""), mHint3);
            }
        });
    }

    /**
     * Each call builds a new subscriber bound to this activity, so a refresh after onRestart goes
     * through the same result path as the first load.
     */
    private void bandData() {
        CommonComponent.TradeGetTradeCountLogic().execute(new TradeGetTradeCountResult(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when this already-created screen returns to the foreground, so the
        // first load always comes from onCreate and later loads depend on the flag.
        if (NeedRefData.getTradeActivityIsRefData()) {
            bandData();
        }
    }

    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // An id that matches none of the ten menus falls through every branch, so the click is
            // ignored.
            if (v.getId() == R.id.usermanager_activity_trade_menu1) {
                new Navigator().navigateToTradeInfoSecondStepActivity(TradeActivity.this);
            } else if (v.getId() == R.id.usermanager_activity_trade_menu2) {//担保易物交易状态
                // Both status-list calls pass "1" as their first argument, and the list calls add
                // the same type code that the paired publish entry uses.
                new Navigator().navigateToTradeList(TradeActivity.this, "1");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu3) {//广交链发布
                new Navigator().navigateToSmallChangeTradeActivity(TradeActivity.this, "4");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu4) {//广交链状态
                new Navigator().navigateToSmallChangeTradeLogListActivity(TradeActivity.this, "1", "4");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu5) {//零成本发布
                new Navigator().navigateToSmallChangeTradeActivity(TradeActivity.this, "5");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu6) {//零成本状态
                new Navigator().navigateToSmallChangeTradeLogListActivity(TradeActivity.this, "1", "5");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu7) {
                new Navigator().navigateToSmallChangeTradeActivity(TradeActivity.this, "6");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu8) {
                new Navigator().navigateToSmallChangeTradeLogListActivity(TradeActivity.this, "1", "6");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu9) {//额度发布
                new Navigator().navigateToSmallChangeTradeActivity(TradeActivity.this, "7");
            } else if (v.getId() == R.id.usermanager_activity_trade_menu10) {//额度状态
                new Navigator().navigateToSmallChangeTradeLogListActivity(TradeActivity.this, "1", "7");
            }
        }
    }

    /**
     * Delivers the trade counts, or an error, back into this activity's labels.
     */
    private class TradeGetTradeCountResult extends ShowLoadingSubscriber<GetTradeCountEntity> {
        public TradeGetTradeCountResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Failures only show the exception message, and the labels keep whatever counts they
            // showed before.
            TradeActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(GetTradeCountEntity entity) {
            // All five labels share the same prefix and differ only in the count field they read;
            // for example, count_trade = 3 produces "进行中的担保交易(3)".
            TradeActivity.this.mMenu2Text.setText("进行中的担保交易" + "(" + entity.count_trade + ")");
            TradeActivity.this.mMenu4Text.setText("进行中的担保交易" + "(" + entity.count_glj_trade + ")");
            TradeActivity.this.mMenu6Text.setText("进行中的担保交易" + "(" + entity.count_lcb_trade + ")");
            TradeActivity.this.mMenu8Text.setText("进行中的担保交易" + "(" + entity.count_ytb_trade + ")");
            TradeActivity.this.mMenu10Text.setText("进行中的担保交易" + "(" + entity.count_quota_trade + ")");
        }
    }
}
