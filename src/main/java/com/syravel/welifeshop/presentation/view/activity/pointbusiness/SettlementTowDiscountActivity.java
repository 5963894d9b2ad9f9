/*
 * Screen where the user enters a member number, a real name and a score, sees the resulting
 * amounts, and moves on to confirm the settlement. onCreate binds the views and runs setup inside
 * a catch-all that reports failure with a toast. Setup makes two async requests: an eligibility
 * check that may prefill the number and name, and a presenter request for the settlement
 * parameters. Parameter results are kept in mParams and shown in the labels, and each edit to the
 * score field recomputes and redraws the labels. The button checks the inputs and passes them to
 * the completion screen.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.my_common.entity.IsCanVipSettlementEntity;
import com.syravel.welifeshop.domain.common.logic.ProjectionPhoneMgr;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SettlmentGetParamsByTypePresement;
import com.syravel.welifeshop.presentation.view.ISettlmentGetParamsByTypeView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;
import com.syravel.welifeshop.util.SystemInfoTool;
import com.syravel.welifeshop.util.constant.StringConstant;
import com.syravel.welifeshop.util.listener.EditViewNoInsertZero;

public class SettlementTowDiscountActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Shown when setup throws or the eligibility request fails.
     */
    private static final String HINT_ERROR1 = "出现异常请尝试重新打开改界面解决问题";
    /**
     * Prefix of a toast that ends with the minimum score.
     */
    private static final String HINT_ERROR2 = "现金结算额不能少于";
    @Bind(R.id.menu_activity_settlement_friend_phone)
    EditText mVipNumber;
    @Bind(R.id.menu_activity_settlement_score)
    EditText mScore;
    @Bind(R.id.menu_activity_settlement__total_payment)
    TextView mTotalPayment;
    @Bind(R.id.menu_activity_settlement__have_gold_basin)
    TextView mHaveGoldBasin;
    @Bind(R.id.menu_activity_settlement_realName)
    EditText mRealName;
    @Bind(R.id.menu_activity_settlement__promotional_gifts)
    TextView mPromotionalGifts;
    @Bind(R.id.menu_activity_settlement__have_silver_basin)
    TextView mHaveSilverBasin;
    @Bind(R.id.menu_activity_settlement__all_have)
    TextView mAllHave;
    @Bind(R.id.menu_activity_settlement_button)
    Button mNext;

    /**
     * Set only by getParamsSuccess; while it is null NextStep stops with a toast, and its MinScore
     * is the lower limit used in checkParams.
     */
    private SettlmentGetParamsByTypePresement.SettlmentShowParams mParams;

    private SettlmentGetParamsByTypePresement mSettlmentGetParamsByTypePresement;
    // When set, this activity finishes as soon as it is restarted.
    public static boolean IsCloseThisActivityWhileOnReStart;

    public SettlementTowDiscountActivity() {
        // Built in the constructor, so the presenter exists before onCreate uses it.
        mSettlmentGetParamsByTypePresement = new SettlmentGetParamsByTypePresement(PointbusinessComponent.getPaymentParamsLogic());
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettlementTowDiscountActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity_settlement_tow_discount);
        // Views must be bound before setup, because setup reads mScore and the other fields.
        ButterKnife.bind(this);
        isHaveErrorCatch();

    }

    private void isHaveErrorCatch() {
        try {
            // Any exception in setup is logged and shown as a toast, so the screen stays open even
            // if setup stopped part way.
            mayHaveError();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.toastLong(this, HINT_ERROR1);
        }
    }

    private void mayHaveError() {
        // The flag is static and shared, so it is cleared here to stop a value left by an earlier
        // instance from closing this one on restart.
        IsCloseThisActivityWhileOnReStart = false;
        setTitleName("结算-企业区");
        initViews();
        isProjectionPhone();
        // The listener is registered before get2Params so the result has a view to report to.
        mSettlmentGetParamsByTypePresement.setView(new getParamsListener(), this);
        mSettlmentGetParamsByTypePresement.get2Params();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_activity_settlement_button) {
            NextStep();
        }

    }

    private void initViews() {
        // Each edit of the score triggers RatioConversion below, which redraws the amounts.
        mScore.addTextChangedListener(new editViewNoInsertZero());
        mScore.setFocusable(true);
    }

    private void isProjectionPhone() {
        ProjectionPhoneMgr.IsCanVipSettlementLogic logic = CommonComponent.IsCanVipSettlementLogic();
        // Sends the device identifier and the system type; the answer goes to
        // IsCanVipSettlementResult.
        logic.setParams(new SystemInfoTool().getIMID(), new SystemInfoTool().getPhoneSystemType());
        logic.execute(new IsCanVipSettlementResult(this));
    }

    private void bandParams(SettlmentGetParamsByTypePresement.SettlmentShowParams params) {
        // calculation can return null, and then the labels keep their old text.
        if (params == null)
            return;
        mScore.setHint("至少" + params.MinScore + "起步");
        mTotalPayment.setText("实体店收入 : " + params.mTotalPayment + " ");
        mHaveGoldBasin.setText("客户支付 : " + params.mHaveGoldBasin + " ");
        mPromotionalGifts.setText("赠送折扣券 : " + params.mPromotionalGifts);
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mPromotionalGifts);
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mAllHave);

        mHaveSilverBasin.setText("推广额度 : " + params.mHaveSilverBasin + " ");
        mAllHave.setText("合计收获 : " + params.mAllHave + " ");
    }

    private void NextStep() {
        if (mParams == null) {
            showToastMessage(StringConstant.获取数据失败);
            return;
        }

        String score = mScore.getText().toString();
        String vipNumber = mVipNumber.getText().toString();
        String Multiple = mSettlmentGetParamsByTypePresement.getCurrectMultiple();
        String realName = mRealName.getText().toString().trim();
        // Only if every check passes are score, number, multiple and name passed to the completion
        // screen.
        if (checkParams(Multiple, score, vipNumber, realName, mParams.MinScore)) {
            new Navigator().navigateToSettlementTowDiscountCompleteActivity(this, score, vipNumber, Multiple, realName);
        }

    }

    /**
     * An empty multiple, score, number or name returns false with no message; the name is trimmed,
     * so blank spaces count as empty, but the number is not. Example: score "50" with MinScore
     * "100" gives 50 < 100, so a toast ends in "100" and the result is false. A score of "abc"
     * fails to parse and shows the same toast.
     */
    private boolean checkParams(String Multiple, String score, String vipNumber, String realName, String MinScore) {
        if (TextUtils.isEmpty(Multiple)) {
            return false;
        }
        if (TextUtils.isEmpty(score)) {
            return false;
        }
        if (TextUtils.isEmpty(vipNumber)) {
            return false;
        }

        if (TextUtils.isEmpty(realName)) {
            return false;
        }

        try {
            if (Integer.valueOf(score) < Integer.valueOf(MinScore)) {
                ErrorHandler.toastShort(SettlementTowDiscountActivity.this, HINT_ERROR2 + mParams.MinScore);
                return false;
            }
        } catch (NumberFormatException e) {
            ErrorHandler.toastShort(SettlementTowDiscountActivity.this, HINT_ERROR2 + mParams.MinScore);
            return false;
        }
        return true;
    }

    private class IsCanVipSettlementResult extends ShowLoadingSubscriber<IsCanVipSettlementEntity> {

        public IsCanVipSettlementResult(Context context) {
            super(context);
        }

        @Override
        public void onNext1(IsCanVipSettlementEntity isCanVipSettlementEntity) {
            // "1" prefills the number and name from the response; any other value leaves them for
            // the user to type. Both branches show the button.
            if (isCanVipSettlementEntity.isCanSettlement.equals("1")) {
                mNext.setVisibility(View.VISIBLE);
                mVipNumber.setText(isCanVipSettlementEntity.register_number);
                mRealName.setText(isCanVipSettlementEntity.nickname);
                mVipNumber.setFocusable(true);
                mRealName.setFocusable(true);
            } else {
                mNext.setVisibility(View.VISIBLE);
                mVipNumber.setEnabled(true);
                mRealName.setEnabled(true);
            }
        }

        @Override
        public void onError1(Throwable e) {
            e.printStackTrace();
            ErrorHandler.toastLong(SettlementTowDiscountActivity.this, HINT_ERROR1);
        }
    }

    private class getParamsListener implements ISettlmentGetParamsByTypeView {

        @Override
        public void getParamsSuccess(SettlmentGetParamsByTypePresement.SettlmentShowParams params) {
            // mParams is stored before the labels are filled, so NextStep can use it as soon as
            // this returns.
            mParams = params;
            bandParams(params);
        }

        @Override
        public void getParamsFailed(String hint) {
            // The presenter's hint gets a fixed suffix before it is shown.
            showToastMessage(hint + ":无法进行结算");
        }
    }


    private class editViewNoInsertZero extends EditViewNoInsertZero {

        @Override
        public void RatioConversion() {
            // The new result is only shown and is not stored in mParams, so checkParams keeps
            // using the MinScore from the first parameter request.
            SettlmentGetParamsByTypePresement.SettlmentShowParams params = mSettlmentGetParamsByTypePresement.calculation(mScore.getText().toString());
            bandParams(params);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets other code close this screen by setting the flag while the screen is stopped; it
        // then finishes when it is restarted.
        if (IsCloseThisActivityWhileOnReStart)
            finish();
    }
}
