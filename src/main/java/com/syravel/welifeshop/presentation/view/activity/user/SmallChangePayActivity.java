/*
 * Tops up the user's balance through an external payment page and then checks the payment status
 * when the user comes back. A tap on the button submits a non-empty amount to SmallChangePayLogic.
 * The returned order id is kept in mOrdersId, and a payment URL built from it is handed to
 * SystemIntentTool. When the activity restarts, that id is queried with
 * SelectSmallChangePayResultLogic. A confirmed payment sets the NeedRefData flag so
 * SmallChangeInfoActivity reloads, then closes this screen.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.SmallChangePayEntity;
import com.syravel.welifeshop.domain.common.logic.SmallChangeMgr;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.SystemIntentTool;
import com.syravel.welifeshop.util.constant.ConstantUrl;
import com.syravel.welifeshop.util.constant.StringConstant;

public class SmallChangePayActivity extends BaseTitleActivity {
    private EditText mMoney;
    private Button mSure;
    private TextView mRechargeMax;
    /**
     * Set only after a pay order is created. It is reused by every later onRestart, so each return
     * to this screen re-queries the same order.
     */
    private String mOrdersId;

    /**
     * The limit is passed as a preformatted string and used only for display. It is never checked
     * against the entered amount.
     */
    public static Intent getCallingIntent(Context mContext, String money) {
        Intent intent = new Intent(mContext, SmallChangePayActivity.class);
        intent.putExtra("rechargeMax", money);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_pay);
        setTitleName("账户充值");
        initMyView();
        setListener();
    }

    private void initMyView() {
        mMoney = (EditText) findViewById(R.id.user_activity_small_change_pay_money);
        mSure = (Button) findViewById(R.id.user_activity_small_change_pay_button);
        mRechargeMax = (TextView) findViewById(R.id.user_activity_small_change_pay_recharge_max);
        String rechargeMax = getIntent().getStringExtra("rechargeMax");
        // If the extra is missing, String.format inserts the text "null".
        mRechargeMax.setText(String.format("当日最多可充值%s", rechargeMax));
    }

    private void setListener() {
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mMoney.getText().toString();
                // The only check is non-empty. Format and range are left to the server, whose
                // error message is toasted.
                if (!checkParams(money)) {
                    showToastMessage(StringConstant.请输入要充值的金额);
                    return;
                }
                SmallChangeMgr.SmallChangePayLogic logic = CommonComponent.SmallChangePayLogic();
                logic.setParams(money, "3");
                logic.execute(new SmallChangePayResult(SmallChangePayActivity.this));
            }
        });
    }

    private class SmallChangePayResult extends ShowLoadingSubscriber<SmallChangePayEntity> {

        public SmallChangePayResult(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(SmallChangePayEntity entity) {
            // The id must be stored before leaving the app. onRestart relies on it to query the
            // payment once the user returns.
            mOrdersId = entity.orders_id;
            SystemIntentTool.gotoInternet(ConstantUrl.getURLKuaiQianPayUrlBySmallPay(entity.orders_id), SmallChangePayActivity.this);
        }
    }

    protected boolean checkParams(String money) {
        return !TextUtils.isEmpty(money);
    }

    /**
     * Runs whenever the activity comes back to the front. If no order has been created yet, for
     * example when returning from another app, it shows the empty-order dialog instead of
     * querying.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (TextUtils.isEmpty(mOrdersId)) {
            showDialogMessage(StringConstant.快钱订单号为空, null);
            return;
        }
        SmallChangeMgr.SelectSmallChangePayResultLogic logic = CommonComponent.SelectSmallChangePayResultLogic();
        logic.setParams(mOrdersId);
        logic.execute(new SelectSmallChangePayResultResult(this));
    }

    private class SelectSmallChangePayResultResult extends ShowLoadingSubscriber<Boolean> {

        public SelectSmallChangePayResultResult(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e) {
            // This exact server message is treated as an unpaid order and shown in a dialog. Any
            // other failure text is toasted as it is.
            if ("请求处理失败:00".equals(e.getMessage())) {
                showDialogMessage(StringConstant.快钱订单未支付, null);
                return;
            }
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if (aBoolean) {
                showDialogMessage(StringConstant.快钱订单号支付成功, new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        // The flag is raised only when the user confirms the dialog. It must be
                        // set before finish, so SmallChangeInfoActivity sees it in its onRestart
                        // and reloads.
                        NeedRefData.setSmallChangeInfoActivityIsRefData(true);
                        finish();
                    }
                });
            } else {
                showDialogMessage(StringConstant.快钱订单未支付, null);
            }
        }
    }
}
