/*
 * Collects a member's phone, real name, a score and a multiple for a store settlement, and passes
 * them to the settlement address screen once all four are valid. SettlmentParamsPresement, built
 * from two PointbusinessComponent logics, is asked to load the settlement parameters and decide
 * which multiple options show. Score edits call its showParams. The view methods below give the
 * presenters the score, the radio ids and setters for the amount labels. A scan action opens a
 * code scanner with request code 1, and its result fills in the phone and the real name.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.SettlementPresenter;
import com.syravel.welifeshop.presentation.presenter.SettlmentParamsPresement;
import com.syravel.welifeshop.presentation.view.ISettlementParamsView;
import com.syravel.welifeshop.presentation.view.ISettlementView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;
import com.syravel.welifeshop.util.listener.EditViewNoInsertZero;

public class SettlementActivty extends BaseTitleActivity implements ISettlementParamsView, ISettlementView {
    /**
     * Built during field initialization, before onCreate runs. Its view is attached in onCreate
     * before any presenter call.
     */
    private SettlmentParamsPresement mParamsPresement = new SettlmentParamsPresement(PointbusinessComponent.getPaymentParamsbyAllLogic(), PointbusinessComponent.getMultipleParamsLogic());
    private SettlementPresenter mPresenter;
    private EditText mPeoplePhone;
    private EditText mScore;
    private RadioGroup mMultiple;
    private RadioButton mMultiple2;
    private RadioButton mMultiple3;
    private RadioButton mMultiple5;
    private View mMultipleMoudle;
    private EditText mRealName;
    private Button mSure;
    private TextView mTotalPayment;
    private TextView mHaveGoldBasin;
    private TextView mPromotionalGifts;
    private TextView mHaveSilverBasin;
    private TextView mAllHave;
    /**
     * Static, so it outlives any single instance. When it is true, onRestart finishes this screen.
     * onCreate resets it to false for each new instance.
     */
    public static boolean IsCloseThisActivityWhileOnReStart;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettlementActivty.class);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.menu_activity_settlement);
        setTitleName("结算-实体店");
        IsCloseThisActivityWhileOnReStart = false;
        init();
        // The view is attached before the two presenter calls below.
        mParamsPresement.setView(this);
        mPresenter = new SettlementPresenter(this);
        mParamsPresement.getSettlementParams();
        mParamsPresement.isShowMultiple();
        // Score edits reach showParams through the inner editViewNoInsertZero class.
        mScore.addTextChangedListener(new editViewNoInsertZero());

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String muliple = mParamsPresement.getMultiple();
                String score = getSettlementScore();
                String phone = mPeoplePhone.getText().toString();
                String realName = mRealName.getText().toString().trim();
                // All four values must be non-empty and the score a whole number. Otherwise the
                // click does nothing and shows no message.
                if (checkParams(muliple, score, phone, realName)) {
                    Navigator n = new Navigator();
                    n.navigateToSettlementAddress(SettlementActivty.this, muliple, score, phone, realName);
                }
            }

            private boolean checkParams(String muliple, String score, String phone, String realName) {
                if (TextUtils.isEmpty(muliple)) {
                    return false;
                }
                if (TextUtils.isEmpty(score)) {
                    return false;
                }
                try {
                    // Only whole numbers within int range pass. "12" passes, but "12.5" or
                    // "9999999999" fails.
                    Integer.parseInt(score);
                } catch (NumberFormatException e) {
                    return false;
                }
                if (TextUtils.isEmpty(phone)) {
                    return false;
                }
                if (TextUtils.isEmpty(realName)) {
                    return false;
                }
                return true;
            }
        });

    }


    /**
     * Named like its superclass apart from case. It hands every recalculation to the params
     * presenter.
     */
    private class editViewNoInsertZero extends EditViewNoInsertZero {
        @Override
        public void RatioConversion() {
            mParamsPresement.showParams();
        }
    }

    private void init() {
        mPeoplePhone = (EditText) findViewById(R.id.menu_activity_settlement__friend_phone);
        mScore = (EditText) findViewById(R.id.menu_activity_settlement_score);
        mMultiple = (RadioGroup) findViewById(R.id.menu_activity_settlement_score_radio_group);
        mMultiple2 = (RadioButton) findViewById(R.id.menu_activity_settlement_score_radio_group_item2);
        mMultiple3 = (RadioButton) findViewById(R.id.menu_activity_settlement_score_radio_group_item3);
        mMultiple5 = (RadioButton) findViewById(R.id.menu_activity_settlement_score_radio_group_item5);
        mSure = (Button) findViewById(R.id.menu_activity_settlement__button);
        mTotalPayment = (TextView) findViewById(R.id.menu_activity_settlement__total_payment);
        mHaveGoldBasin = (TextView) findViewById(R.id.menu_activity_settlement__have_gold_basin);
        mPromotionalGifts = (TextView) findViewById(R.id.menu_activity_settlement__promotional_gifts);
        mHaveSilverBasin = (TextView) findViewById(R.id.menu_activity_settlement__have_silver_basin);
        mAllHave = (TextView) findViewById(R.id.menu_activity_settlement__all_have);
        mMultipleMoudle = findViewById(R.id.menu_activity_settlement_score_radio_group_moudle);
        mRealName = (EditText) findViewById(R.id.menu_activity_settlement_realName);
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mPromotionalGifts);
        new NetCheckIsShowVoucherModeView().isShowVoucherView(mAllHave);
        // The scan screen is opened with request code 1, which onActivityResult matches.
        setRigthGroup(R.drawable.base_head_navication_bar_left_blace, "扫一扫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator n = new Navigator();
                n.navigateToScanCodeBySettlement(SettlementActivty.this, 1, "Settlement");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. The num and realName extras then
        // overwrite the phone and name fields.
        if (requestCode == 1 && resultCode == 1) {
            String num = data.getStringExtra("num");
            String realName = data.getStringExtra("realName");
            mPeoplePhone.setText(num);
            mRealName.setText(realName);
        }
    }

    @Override
    public String getSettlementScore() {
        // Trimmed, so the click handler checks the score without surrounding spaces.
        return this.mScore.getText().toString().trim();
    }

    @Override
    public void setSettlementShopInCome(String text) {
        mTotalPayment.setText(text);
    }

    @Override
    public void setSettlementMemberPay(String text) {
        mHaveGoldBasin.setText(text);
    }

    @Override
    public void setSettlementReword(String text) {
        mPromotionalGifts.setText(text);
    }

    @Override
    public void setSettlemenTextension(String text) {
        mHaveSilverBasin.setText(text);
    }

    @Override
    public void setSettlemenTotal(String text) {
        mAllHave.setText(text);
    }

    @Override
    public int getSettlementMultipleCheckID() {
        // Returns -1 when no button in the group is checked, as RadioGroup does.
        return mMultiple.getCheckedRadioButtonId();
    }

    @Override
    public int getSettlementMultiple2ID() {
        // Callers can compare the ids returned here with getSettlementMultipleCheckID to tell
        // which multiple is checked.
        return mMultiple2.getId();
    }

    @Override
    public int getSettlementMultiple3ID() {
        return mMultiple3.getId();
    }

    @Override
    public void isShow2Multiple(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the group.
        if (isShow) {
            mMultiple2.setVisibility(View.VISIBLE);
        } else {
            mMultiple2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSettlementMultiple5ID() {
        return mMultiple5.getId();
    }

    @Override
    public void isShow3Multiple(boolean isShow) {
        if (isShow) {
            mMultiple3.setVisibility(View.VISIBLE);
        } else {
            mMultiple3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSettlementMultipleMoudleIsShow(boolean isShow) {
        // Hides or shows the whole multiple section, not just single buttons.
        if (isShow) {
            mMultipleMoudle.setVisibility(View.VISIBLE);
        } else {
            mMultipleMoudle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mParamsPresement != null) {
            mParamsPresement.dismisDialog();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the flag is set, returning to this screen closes it instead of showing it again.
        if (IsCloseThisActivityWhileOnReStart) {
            finish();
        }
    }

    @Override
    public void setSettlementMinScore(String minScore) {
        // The minimum score is shown as the field's hint, not as its text, so it never counts as
        // input for getSettlementScore.
        mScore.setHint(minScore);
    }
}
