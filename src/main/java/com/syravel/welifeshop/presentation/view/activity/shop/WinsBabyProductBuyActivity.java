/*
 * Shows the payment screen for joining a prize draw and places the order. The launching intent
 * carries the product entity and the join count as a string. onCreate binds the views, reads both
 * extras, then requests the wins parameters, whose multiplier must arrive before the product data
 * and total are shown. The buy button opens a password dialog, and its OK runs buy(), which sends
 * the password, product id, current period and join count to the order logic. A confirmed
 * successful order sets NeedRefData's buy-refresh flag and finishes, and the main and info screens
 * act on that flag when they resume.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsParamsEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;

public class WinsBabyProductBuyActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.product_activity_wins_baby_product_buy_product_image)
    ImageView mProductImage;
    @Bind(R.id.product_activity_wins_baby_product_buy_product_name)
    TextView mProductName;
    @Bind(R.id.product_activity_wins_baby_product_buy_product_join_count)
    TextView mJoinCountText;
    @Bind(R.id.product_activity_wins_baby_product_buy_product_one_count_score)
    TextView mOneCountScoreText;
    @Bind(R.id.product_activity_wins_baby_product_buy_product_tatol_score)
    TextView mTotalScore;
    @Bind(R.id.product_activity_wins_baby_product_buy_product_multiple)
    TextView mPayMultiple;


    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;
    private int mJoinCountInt;
    /**
     * Stays 0 until the wins parameters load; buy() treats 0 as not ready.
     */
    private int mPayMultipleInt = 0;
    /**
     * Kept after the dialog is shown because buy() reads the entered password from it.
     */
    private PayPassWordDialog mPassWordDialog;


    /**
     * joinCount must be a decimal integer string: initIntentValue parses it and throws
     * NumberFormatException otherwise, including when it is null.
     */
    public static Intent getCallingIntent(Context context, WinsBabyProductInfoEntity winsBabyProductInfoEntity, String joinCount) {
        Intent i = new Intent(context, WinsBabyProductBuyActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("WinsBabyProductInfoEntity", winsBabyProductInfoEntity);
        b.putString("joinCount", joinCount);
        i.putExtras(b);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_wins_baby_product_buy);
        ButterKnife.bind(this);
        initTitle();
        initIntentValue();
        bandPayMultiple();

    }

    private void initTitle() {
        setTitleName("夺宝支付");
        setLineIsShow(true);
    }


    private void initIntentValue() {
        mJoinCountInt = Integer.valueOf(getIntent().getStringExtra("joinCount"));
        mWinsBabyProductInfoEntity = (WinsBabyProductInfoEntity) getIntent().getSerializableExtra("WinsBabyProductInfoEntity");
    }


    private void bandPayMultiple() {
        // The result arrives later through WinsParamsResult, and the product fields are filled
        // only then, so the total uses the loaded multiplier rather than the initial 0.
        ShopComponent.winsParamsLogic().execute(new WinsParamsResult(this));
    }

    private void bandProductBuyData() {
        ImageLoaderManager.loaderFromUrl(mWinsBabyProductInfoEntity.image, mProductImage);
        mProductName.setText(mWinsBabyProductInfoEntity.name);
        mJoinCountText.setText(mJoinCountInt + "");
        mOneCountScoreText.setText(mWinsBabyProductInfoEntity.people_score + "折扣券");
        mTotalScore.setText(getTotalScore() + "折扣券");

    }

    /**
     * Multiplies the per-join score, the join count and the multiplier. For example, people_score
     * "5", 3 joins and multiplier 2 give "30". people_score must parse as an integer.
     */
    private String getTotalScore() {
        return (Integer.valueOf(mWinsBabyProductInfoEntity.people_score) * mJoinCountInt * mPayMultipleInt) + "";
    }

    @OnClick(R.id.product_activity_wins_baby_product_buy_product_buy)
    @Override
    public void onClick(View v) {
        // The buy button is the id bound to this handler; any other id falls through and is
        // ignored.
        switch (v.getId()) {
            case R.id.product_activity_wins_baby_product_buy_product_buy:
                showPassworeDialog();
                break;
        }

    }

    private void showPassworeDialog() {
        mPassWordDialog = new PayPassWordDialog(this);
        mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                buy();
            }
        });
    }

    protected void buy() {
        // Returns silently when the multiplier has not loaded or came back as 0, so no order is
        // placed in that state.
        if (mPayMultipleInt == 0) {
            return;
        }

        WinsBabyLogicManager.WinsBabyCreateOrderLogic winsBabyCreateOrderLogic = ShopComponent.WinsBabyCreateOrderLogic();
        // The join count goes back to a string because setParams takes it as one, alongside the
        // password, id and period.
        winsBabyCreateOrderLogic.setParams(mPassWordDialog.getPassword(), mWinsBabyProductInfoEntity.id, mWinsBabyProductInfoEntity.curr_periods, mJoinCountInt + "");
        winsBabyCreateOrderLogic.execute(new WinsBabyCreateOrderResult(this));
    }

    private class WinsBabyCreateOrderResult extends ShowLoadingSubscriber<Boolean> {

        public WinsBabyCreateOrderResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showHintDailog("提示", "夺宝支付失败!:" + e.getMessage(), false);
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A false result is shown as a failure with no OK action, so the user stays on this
            // screen with the buy button still available.
            if (aBoolean)
                showHintDailog("提示", "夺宝支付成功!", true);
            else
                showHintDailog("提示", "夺宝支付失败!", false);
        }

        public void showHintDailog(String titile, String mesage, boolean isOK) {
            SureOrQuitDialogFragment sureOrQuitDialogFragment = new SureOrQuitDialogFragment();
            sureOrQuitDialogFragment.setMode(2);
            sureOrQuitDialogFragment.setTitle(titile);
            sureOrQuitDialogFragment.setCancelable(false);
            sureOrQuitDialogFragment.setMessage(mesage);
            // Only success gets an OK action. Because the dialog cannot be cancelled, pressing
            // that OK is the path by which a successful order closes this screen.
            if (isOK) {
                sureOrQuitDialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        // Set before finishing: WinsBabyProductInfoActivity finishes when it
                        // resumes and sees the flag, and WinsBabyMainActivity clears it and
                        // rebuilds its fragments.
                        NeedRefData.setWinsBabyProductBuyActivityIsRefData(true);
                        WinsBabyProductBuyActivity.this.finish();
                    }
                });
            }
            sureOrQuitDialogFragment.show(getSupportFragmentManager(), WinsBabyProductBuyActivity.class.getName());
        }

    }

    private class WinsParamsResult extends ShowLoadingSubscriber<WinsParamsEntity> {

        public WinsParamsResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // On failure the multiplier stays 0 and the product fields stay empty, so buy() does
            // nothing.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsParamsEntity winsParamsEntity) {
            mPayMultiple.setText(winsParamsEntity.ProportionalDeduction);
            // ProportionalDeduction is shown as text and then parsed. A non-integer value throws
            // NumberFormatException here, before the product data is bound.
            mPayMultipleInt = Integer.valueOf(winsParamsEntity.ProportionalDeduction);
            bandProductBuyData();
        }
    }
}
