/*
 * Shows the user's wallet summary and routes each tapped entry to its own screen. onCreate
 * inflates the layout, binds views, starts an asynchronous load of SmallChangeInfoEntity and
 * attaches click handlers. Taps are refused with a toast until the load has stored
 * mChangeInfoEntity, because some targets need its values. The data is loaded again after a
 * successful activation, and on onRestart when the NeedRefData flag is set, as
 * SmallChangePayActivity does after a confirmed payment.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeInfoEntity;
import com.syravel.welifeshop.domain.common.logic.YunBaoMaActiveLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.util.GetAppTextMgr;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.constant.StringConstant;

public class SmallChangeInfoActivity extends BaseTitleActivity {
    /**
     * Views bound once in bindViews. The RelativeLayout rows and TextViews listed in setListener
     * act as buttons. The four count and money TextViews are filled in
     * GetSmallChangeInfoResult.onNext1.
     */
    private TextView mUser_activity_small_change_info_jin_quan_ji_lu;
    private TextView mUser_activity_small_change_info_jin_quan_dui_huang;
    private TextView mUser_activity_small_change_info_all_money;
    private TextView mUser_activity_small_change_info_cash_money;
    private TextView mUser_activity_small_change_yun_bao_ma_all_count;
    private TextView mUser_activity_small_change_yun_bao_ma_ji_huo_count;
    private TextView mUser_activity_small_change_info_pay;
    private TextView mUser_activity_small_change_info_get_cash;
    private RelativeLayout mUser_activity_small_change_info_jiao_yi_ji_lu;
    private RelativeLayout mUser_activity_small_change_info_dui_huang_ji_lu;
    private RelativeLayout mUser_activity_small_change_info_ti_xian_ji_lu;
    private RelativeLayout mUser_activity_small_change_yun_bao_ma_jiao_yi_log;
    private RelativeLayout mUser_activity_small_change_yun_bao_ma_ji_huo_log;
    private TextView mUser_activity_small_change_yun_bao_ma_trade;
    private TextView mUser_activity_small_change_ji_huo;

    /**
     * Stays null until the first load succeeds. MyOnClickListener uses null to mean the data is
     * not loaded yet. A later successful load replaces it.
     */
    private SmallChangeInfoEntity mChangeInfoEntity;

    /**
     * Type codes passed with a title to navigateToSmallChangeChangeLogActivity, so one log screen
     * can show three kinds of records.
     */
    private static final String SmallChangeChangeLog_JIAO_YI = "1";
    private static final String SmallChangeChangeLog_DUI_HUANG = "2";
    private static final String SmallChangeChangeLog_TI_XIAN = "3";

    private static final String TILTE_JIAO_YI = "交易记录";
    private static final String TILTE_DUI_HUANG = "兑换充值";
    private static final String TILTE_TI_XIAN = "提现记录";
    private static final String TILTE_TI_Yun_Bao_Ma_Jiao_Yi_log = "链仓宝交易记录";
    private static final String TILTE_TI_Yun_Bao_Ma_ji_huo_log = "链仓宝激活记录";

    /**
     * Codes for navigateToSmallChangeYunBaoMaJiaoYiLogActivity. They overlap in value with the
     * codes above, but they go to a different screen, so they do not clash.
     */
    private static final String SmallChangeChangeLog_Yun_Bao_Jiao_Yi_LOG = "2";
    private static final String SmallChangeChangeLog_Yun_Bao_JI_HUO_LOG = "1";

    /**
     * Replaced on each activation attempt. The OK callback reads the password from this field, so
     * it gets the most recently created dialog.
     */
    private PayPassWordDialog mPayPassWordDialog;

    /**
     * Needs no extras, because the screen loads its own data when created.
     */
    public static Intent getCallingIntent(Context mContext) {
        return new Intent(mContext, SmallChangeInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set before bindViews, and the views must be bound
        // before the load result or listeners touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_info);
        setTitleName("匀宝包");
        setTopRigthTextAndBandClickListener();
        bindViews();
        bandSmallChangeInfoData();
        setListener();
    }

    /**
     * The right-hand title button first fetches app text under key "4" asynchronously. Only when
     * that text arrives does it open the web view with it, so nothing opens if the callback never
     * fires.
     */
    private void setTopRigthTextAndBandClickListener() {
        setRightText("说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GetAppTextMgr(SmallChangeInfoActivity.this).getAppText("4", new GetAppTextMgr.GetAppTextMgrListener() {
                    @Override
                    public void getText(String result) {
                        new Navigator().navigateToWebViewActivity(SmallChangeInfoActivity.this, "链仓宝及零钱说明",
                                result, false, 5);
                    }
                });
            }
        });
    }

    /**
     * Must run after setContentView. Otherwise findViewById returns null, and setListener or
     * onNext1 would throw.
     */
    private void bindViews() {
        mUser_activity_small_change_info_jin_quan_ji_lu = (TextView) findViewById(R.id.user_activity_small_change_info_jin_quan_ji_lu);
        mUser_activity_small_change_info_jin_quan_dui_huang = (TextView) findViewById(R.id.user_activity_small_change_info_jin_quan_dui_huang);
        mUser_activity_small_change_info_all_money = (TextView) findViewById(R.id.user_activity_small_change_info_all_money);
        mUser_activity_small_change_info_cash_money = (TextView) findViewById(R.id.user_activity_small_change_info_cash_money);
        mUser_activity_small_change_info_pay = (TextView) findViewById(R.id.user_activity_small_change_info_pay);
        mUser_activity_small_change_info_get_cash = (TextView) findViewById(R.id.user_activity_small_change_info_get_cash);
        mUser_activity_small_change_info_jiao_yi_ji_lu = (RelativeLayout) findViewById(R.id.user_activity_small_change_info_jiao_yi_ji_lu);
        mUser_activity_small_change_info_dui_huang_ji_lu = (RelativeLayout) findViewById(R.id.user_activity_small_change_info_dui_huang_ji_lu);
        mUser_activity_small_change_info_ti_xian_ji_lu = (RelativeLayout) findViewById(R.id.user_activity_small_change_info_ti_xian_ji_lu);
        mUser_activity_small_change_yun_bao_ma_jiao_yi_log = (RelativeLayout) findViewById(R.id.user_activity_small_change_yun_bao_ma_jiao_yi_log);
        mUser_activity_small_change_yun_bao_ma_ji_huo_log = (RelativeLayout) findViewById(R.id.user_activity_small_change_yun_bao_ma_ji_huo_log);
        mUser_activity_small_change_yun_bao_ma_all_count = (TextView) findViewById(R.id.user_activity_small_change_yun_bao_ma_all_count);
        mUser_activity_small_change_yun_bao_ma_ji_huo_count = (TextView) findViewById(R.id.user_activity_small_change_yun_bao_ma_ji_huo_count);
        mUser_activity_small_change_yun_bao_ma_trade = (TextView) findViewById(R.id.user_activity_small_change_yun_bao_ma_trade);
        mUser_activity_small_change_ji_huo = (TextView) findViewById(R.id.user_activity_small_change_ji_huo);
    }

    /**
     * Fire-and-forget. The result arrives in GetSmallChangeInfoResult, which shows loading while
     * it runs. Calling it again starts a fresh request and overwrites the fields when it
     * completes.
     */
    private void bandSmallChangeInfoData() {
        CommonComponent.GetSmallChangeInfoLogic().execute(new GetSmallChangeInfoResult(this));
    }

    /**
     * Each view gets its own MyOnClickListener instance. The class holds no state, so they behave
     * the same, and one switch on the view id picks the action.
     */
    private void setListener() {
        mUser_activity_small_change_info_pay.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_get_cash.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_jiao_yi_ji_lu.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_dui_huang_ji_lu.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_ti_xian_ji_lu.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_yun_bao_ma_jiao_yi_log.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_yun_bao_ma_ji_huo_log.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_yun_bao_ma_trade.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_ji_huo.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_jin_quan_ji_lu.setOnClickListener(new MyOnClickListener());
        mUser_activity_small_change_info_jin_quan_dui_huang.setOnClickListener(new MyOnClickListener());
    }

    /**
     * Central tap router. For example, a tap on the withdraw entry forwards can_withdraw,
     * min_withdraw and withdraw_notice from the loaded entity. A tap on the activate entry opens
     * the pay-password dialog instead of navigating.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The guard covers every entry, including the ones that do not read the entity, so
            // nothing opens before the first successful load.
            if (mChangeInfoEntity == null) {
                showToastMessage(StringConstant.获取数据失败);
                return;
            }
            switch (v.getId()) {
                case R.id.user_activity_small_change_info_pay:
                    new Navigator().navigateToSmallChangeTradeActivity(SmallChangeInfoActivity.this, "5");
                    break;
                case R.id.user_activity_small_change_info_jiao_yi_ji_lu:
                    new Navigator().navigateToSmallChangeChangeLogActivity(SmallChangeInfoActivity.this, SmallChangeChangeLog_JIAO_YI, TILTE_JIAO_YI);
                    break;
                case R.id.user_activity_small_change_info_dui_huang_ji_lu:
                    new Navigator().navigateToSmallChangeChangeLogActivity(SmallChangeInfoActivity.this, SmallChangeChangeLog_DUI_HUANG, TILTE_DUI_HUANG);
                    break;
                case R.id.user_activity_small_change_info_ti_xian_ji_lu:
                    new Navigator().navigateToSmallChangeChangeLogActivity(SmallChangeInfoActivity.this, SmallChangeChangeLog_TI_XIAN, TILTE_TI_XIAN);
                    break;
                case R.id.user_activity_small_change_info_get_cash:
                    new Navigator().navigateToSmallChangeGetCashActivity(SmallChangeInfoActivity.this
                            , mChangeInfoEntity.can_withdraw
                            , mChangeInfoEntity.min_withdraw
                            , mChangeInfoEntity.withdraw_notice);
                    break;
                case R.id.user_activity_small_change_yun_bao_ma_jiao_yi_log:
                    new Navigator().navigateToSmallChangeYunBaoMaJiaoYiLogActivity(SmallChangeInfoActivity.this, SmallChangeChangeLog_Yun_Bao_Jiao_Yi_LOG, TILTE_TI_Yun_Bao_Ma_Jiao_Yi_log);
                    break;
                case R.id.user_activity_small_change_yun_bao_ma_ji_huo_log:
                    new Navigator().navigateToSmallChangeYunBaoMaJiaoYiLogActivity(SmallChangeInfoActivity.this, SmallChangeChangeLog_Yun_Bao_JI_HUO_LOG, TILTE_TI_Yun_Bao_Ma_ji_huo_log);
                    break;
                case R.id.user_activity_small_change_yun_bao_ma_trade:
                    new Navigator().navigateToSmallChangeYunBaoMaTradeActivity(SmallChangeInfoActivity.this);
                    break;
                case R.id.user_activity_small_change_info_jin_quan_dui_huang:
                    new Navigator().navigateToSmallChangeJinQuanDuiHuangActivity(SmallChangeInfoActivity.this);
                    break;
                case R.id.user_activity_small_change_ji_huo:
                    showPayPasswordDialogAndActive();
                    break;
                case R.id.user_activity_small_change_info_jin_quan_ji_lu:
                    new Navigator().navigateToOperationJingQuangActivity(SmallChangeInfoActivity.this);
                    break;
            }
        }
    }

    /**
     * Subscriber for the info load. Errors are only toasted and leave mChangeInfoEntity as it was,
     * so after a failed first load the taps keep showing the failure toast.
     */
    private class GetSmallChangeInfoResult extends ShowLoadingSubscriber<SmallChangeInfoEntity> {

        public GetSmallChangeInfoResult(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(SmallChangeInfoEntity smallChangeInfoEntity) {
            // Stored before the views are updated, so taps work as soon as data is displayed. The
            // entity's string fields are shown directly, with no formatting.
            mChangeInfoEntity = smallChangeInfoEntity;
            mUser_activity_small_change_info_all_money.setText(smallChangeInfoEntity.lcb);
            mUser_activity_small_change_info_cash_money.setText(smallChangeInfoEntity.can_withdraw);
            mUser_activity_small_change_yun_bao_ma_all_count.setText(smallChangeInfoEntity.chain_count);
            mUser_activity_small_change_yun_bao_ma_ji_huo_count.setText(smallChangeInfoEntity.chain_active_count);
        }
    }

    /**
     * Reloads only when another screen has raised the refresh flag. This method never resets the
     * flag itself.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!NeedRefData.getSmallChangeInfoActivityIsRefData()) {
            return;
        }
        bandSmallChangeInfoData();
    }

    /**
     * Asks for the pay password, then runs YunBaoMaActiveLogic with it. Only a true result toasts
     * success and reloads the summary so the counts update. A false result shows nothing.
     */
    public void showPayPasswordDialogAndActive() {
        mPayPassWordDialog = new PayPassWordDialog(this);
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                YunBaoMaActiveLogic logic = CommonComponent.YunBaoMaActiveLogic();
                logic.setParams(mPayPassWordDialog.getPassword());
                logic.execute(new ShowLoadingSubscriber<Boolean>(SmallChangeInfoActivity.this) {
                    @Override
                    public void onError1(Throwable e) {
                        showToastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext1(Boolean aBoolean) {
                        if (aBoolean) {
                            showToastMessage(StringConstant.激活成功);
                            bandSmallChangeInfoData();
                        }
                    }
                });
            }
        });
    }

}
