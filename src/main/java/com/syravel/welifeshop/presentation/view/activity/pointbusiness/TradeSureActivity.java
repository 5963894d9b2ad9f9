/*
 * Shows one barter order passed in through the intent and submits its confirmation with the pay
 * password the user types. onCreate reads the serialized order item and finds the views. It then
 * sets the title, unit label, bottom hint and button look from the "type" extra, fills in the
 * order fields and, if the order asks for it, shows a delayed-trade dialog. Last, it attaches the
 * confirm click handler. Both the dialog's success path and a successful confirmation set refresh
 * flags in NeedRefData before navigating to the trade screen. If the item extra is missing, the
 * screen shows a toast and keeps its bare layout, with no data or listeners.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.presentation.view.dialog.TradeDialog;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.ViewSettingTool;

public class TradeSureActivity extends BaseTitleActivity {

    // 用户数据
    private BaterListOrderEntity.BaterListOrderItemEntity mItem;
    private TextView mScore;
    private TextView mTime;
    private TextView mMemberNumber;
    private TextView mMemberName;
    private TextView mMemberPhone;
    private TextView mNote;

    private EditText mPassword;
    private Button mSure;

    private TextView mPriceDanWei;

    private TextView mBottomText;

    /**
     * Puts the order item and the type under the keys that onCreate and checkTypeChangeUi read
     * back. The type is stored with putSerializable but is a String, so getStringExtra still
     * returns it.
     */
    public static Intent getCallingIntent(Context context,
                                          BaterListOrderEntity.BaterListOrderItemEntity item, String type) {
        Intent intent = new Intent(context, TradeSureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BaterListOrderItemEntity", item);
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_trade_sure);
        // A missing extra gives null here, which the check below handles.
        mItem = (BaterListOrderEntity.BaterListOrderItemEntity) getIntent()
                .getSerializableExtra("BaterListOrderItemEntity");
        // Returning early skips all later wiring, so every method called after this point can
        // assume mItem is non-null.
        if (mItem == null) {
            showToastMessage("数据异常请重新打开该界面");
            return;
        }
        // Views must be found first, because the type styling, the data binding and the click
        // handler below all use these fields.
        initViews();
        checkTypeChangeUi();
        bandViews();
        isShowDelayedTradeDialog();
        // Only registers the click handler; nothing is submitted until the button is pressed.
        sure();
    }

    private void initViews() {
        mScore = (TextView) findViewById(R.id.usermanager_activity_trade_sure_score);
        mTime = (TextView) findViewById(R.id.usermanager_activity_trade_sure_time);
        mMemberNumber = (TextView) findViewById(R.id.usermanager_activity_trade_sure_member_number);
        mMemberName = (TextView) findViewById(R.id.usermanager_activity_trade_sure_member_name);
        mMemberPhone = (TextView) findViewById(R.id.usermanager_activity_trade_sure_member_phone);
        mNote = (TextView) findViewById(R.id.usermanager_activity_trade_sure_note);
        mPassword = (EditText) findViewById(R.id.usermanager_activity_trade_sure_time_password);
        mSure = (Button) findViewById(R.id.usermanager_activity_trade_sure_time_sure);
        mPriceDanWei = (TextView) findViewById(R.id.usermanager_activity_trade_sure_dan_wei);
        mBottomText = (TextView) findViewById(R.id.usermanager_activity_trade_sure_bottom_text);
    }

    /**
     * Picks the title, unit label and button look from the "type" extra. Null, empty or "1" is the
     * default case, with a fixed bottom notice and a red button. "2" loads its bottom hint from
     * app text and uses a blue button. "3" uses a green colour. "5" and "6" use blue. Any other
     * value, such as "4", matches no branch and keeps the layout defaults. For "3", "5" and "6"
     * the bottom text is not set here.
     */
    private void checkTypeChangeUi() {
        String typeNum = getIntent().getStringExtra("type");
        // isEmpty is tested first, so equals is never called on a null type.
        if (TextUtils.isEmpty(typeNum) || typeNum.equals("1")) {
            setTitleName("担保交易");
            mPriceDanWei.setText("易物交易额");
            // 担保交易
            String text = "担保交易提交后，请确认交易完成（收货）后再输入支付密码确认交易，一旦确认折扣券支付给交易对象，平台将认为交易正常完成，不再承担相关责任。";
            mBottomText.setText(text);
            mSure.setBackgroundResource(R.drawable.common_long_red_button_bg);
        } else if (typeNum.equals("2")) {
            setTitleName("广隆金资产券担保交易");
            mPriceDanWei.setText("广隆金资产券易物交易额");
            bandXiaoQianBaoBottomHint();
            mSure.setBackgroundResource(R.drawable.common_long_blue_button_bg);
        } else if (typeNum.equals("3")) {
            setTitleName("匀宝码担保交易");
            mPriceDanWei.setText("匀宝码数量");
            mSure.setBackgroundColor(Color.parseColor("#66CC00"));
        } else if (typeNum.equals("5")) {
            setTitleName("链仓宝资产券担保交易");
            mPriceDanWei.setText("链仓宝资产券易物交易额");
            mSure.setBackgroundResource(R.drawable.common_long_blue_button_bg);
        } else if (typeNum.equals("6")) {
            setTitleName("易通宝资产券担保交易");
            mPriceDanWei.setText("易通宝资产券易物交易额");
            mSure.setBackgroundResource(R.drawable.common_long_blue_button_bg);
        }
    }

    /**
     * Asks GetAppTextMgr for the text with key "10" and, when the callback delivers it, renders it
     * as HTML into mBottomText.
     */
    private void bandXiaoQianBaoBottomHint() {
        new GetAppTextMgr(this).getAppText("10", new GetAppTextMgr.GetAppTextMgrListener() {
            @Override
            public void getText(String str) {
                ViewSettingTool.TextViewSetting.bandHtmlText(str, mBottomText);
            }
        });
    }

    /**
     * Copies the order's strings straight into the text views, with no formatting.
     */
    private void bandViews() {
        mScore.setText(mItem.score);
        mTime.setText(mItem.create_time);
        mMemberNumber.setText(mItem.buyer_register_number);
        mMemberName.setText(mItem.buyer_real_name);
        mMemberPhone.setText(mItem.buyer_tel_phone);
        mNote.setText(mItem.seller_note);
    }

    /**
     * Returns at once unless the order's is_alert is exactly "yes". Otherwise it opens TradeDialog
     * for this order, giving it the buyer's phone, the buyer's name and the same type extra.
     */
    private void isShowDelayedTradeDialog() {
        if (!mItem.is_alert.equals("yes")) {
            return;
        }
        TradeDialog dialog = new TradeDialog();
        dialog.setOrderID(mItem.orders_id);
        dialog.setParams(mItem.buyer_tel_phone,mItem.buyer_real_name);
        dialog.setType(getIntent().getStringExtra("type"));
        dialog.setTradeDialogListener(new TradeDialog.TradeDialogListener() {
            @Override
            public void operationOrderSuccess() {
                NeedRefData.setTradeActivityIsRefData(true);
                new Navigator().navigateToTrade(TradeSureActivity.this);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "TradeSureActivity");
    }

    /**
     * On each click, builds a new ConfirmOrderLogic with the order id and the current password
     * text, then runs it through a ShowLoadingSubscriber tied to this activity.
     */
    private void sure() {
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarterTransferLogicMgr.ConfirmOrderLogic logic = CommonComponent.ConfirmOrderLogic();
                logic.setParams(mItem.orders_id,
                        mPassword.getText().toString());
                logic.execute(new ShowLoadingSubscriber<Boolean>(TradeSureActivity.this) {
                    @Override
                    public void onError1(Throwable e) {
                        // Failures show the exception's message as a toast.
                        showToastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext1(Boolean bean) {
                        // A true result marks the trade list for refresh and shows a success
                        // dialog. Pressing its sure button also marks the trade screen and
                        // navigates there. This path does not call finish, unlike the dialog path
                        // above.
                        if (bean) {
                            NeedRefData.setTradeListActivityIsRefData(true);
                            showDialogMessage("确认收货成功！", TradeSureActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                                @Override
                                public void clickSure() {
                                    NeedRefData.setTradeActivityIsRefData(true);
                                    new Navigator().navigateToTrade(TradeSureActivity.this);
                                }
                            });
                        } else {
                            // A false result only shows a toast; the user stays here and can press
                            // the button again.
                            showToastMessage("确认失败");
                        }
                    }
                });
            }
        });
    }
}
