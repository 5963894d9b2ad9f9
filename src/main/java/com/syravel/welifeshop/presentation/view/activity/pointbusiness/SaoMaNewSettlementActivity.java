/*
 * Loads settlement parameters for the id passed in the starting intent, fills the member fields
 * and up to five multiplier radio buttons from them, and then recalculates the amount to pay and
 * the income whenever the score text or the checked multiplier changes. The radio and score
 * listeners are attached only after the parameters arrive, in
 * GetNewSettlementParamsSubscriber.onNext1. Pressing the button opens a pay password dialog.
 * Confirming it sends the register number, the selected multiplier, the score text and the
 * password through NewSettlementPayLogic. A true result shows a dialog that closes the screen.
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
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.GetNewSettlementParamsEntity;
import com.syravel.welifeshop.domain.common.logic.GetNewSettlementParamsLogic;
import com.syravel.welifeshop.domain.common.logic.NewSettlementPayLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.listener.EditViewNoInsertZero;

import java.util.ArrayList;
import java.util.List;

public class SaoMaNewSettlementActivity extends BaseTitleActivity {
    private EditText mActivity__pointbusiness_sao_ma_new_settlement_member_number;
    private EditText mActivity__pointbusiness_sao_ma_new_settlement_member_name;
    private RadioGroup mActivity__pointbusiness_sao_ma_new_settlement_radio_group;
    private RadioButton mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item1, mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item2, mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item3,
            mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item4, mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item5;
    private Button mActivity__pointbusiness_sao_ma_new_settlement_button;
    private EditText mActivity__pointbusiness_sao_ma_new_settlement_score;

    /**
     * The five radio buttons in layout order. Index i here matches index i in the entity's support
     * list and params list, which is how mSelectBeiShu maps a checked button to its values.
     */
    private List<RadioButton> mRadioButtonList = new ArrayList<>();
    /**
     * Null until the parameter request succeeds. The button click and the score listener both
     * check for null before using it.
     */
    private GetNewSettlementParamsEntity mGetNewSettlementParamsEntity;

    private TextView mActivity__pointbusiness_sao_ma_new_settlement_params1;
    private TextView mActivity__pointbusiness_sao_ma_new_settlement_params2;

    /**
     * Index of the checked button in mRadioButtonList. It starts at 0 to match item1 being checked
     * in bindViews, and it indexes both the params list and the support list.
     */
    private int mSelectBeiShu = 0;

    /**
     * Kept in a field so the confirm callback can read the entered password from the same dialog
     * it was typed into.
     */
    private PayPassWordDialog mPayPassWordDialog;

    /**
     * The id extra is read back in getParamsAndBand as the parameter of the settlement parameter
     * request.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, SaoMaNewSettlementActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__pointbusiness_sao_ma_new_settlement);
        setTitleName("服务商结算");
        // Views must be bound before the request and the button listener use them. The request is
        // asynchronous, so the button can be pressed before the entity arrives, and
        // setSettlementButtom guards against that.
        bindViews();
        getParamsAndBand();
        setSettlementButtom();
    }

    private void bindViews() {
        mActivity__pointbusiness_sao_ma_new_settlement_member_number = (EditText) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_member_number);
        mActivity__pointbusiness_sao_ma_new_settlement_member_name = (EditText) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_member_name);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group = (RadioGroup) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item1 = (RadioButton) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item1);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item2 = (RadioButton) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item2);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item3 = (RadioButton) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item3);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item4 = (RadioButton) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item4);
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item5 = (RadioButton) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_radio_group_item5);
        mActivity__pointbusiness_sao_ma_new_settlement_params1 = (TextView) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_params1);
        mActivity__pointbusiness_sao_ma_new_settlement_params2 = (TextView) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_params2);
        mActivity__pointbusiness_sao_ma_new_settlement_button = (Button) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_button);
        mActivity__pointbusiness_sao_ma_new_settlement_score = (EditText) findViewById(R.id.activity__pointbusiness_sao_ma_new_settlement_score);

        // item1 starts checked, matching mSelectBeiShu's initial 0. This runs before any
        // checked-change listener exists, so it triggers no calculation.
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item1.setChecked(true);

        // The order of these adds fixes the index used by bandPeiShu and by the checked-change
        // listener.
        mRadioButtonList.add(mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item1);
        mRadioButtonList.add(mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item2);
        mRadioButtonList.add(mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item3);
        mRadioButtonList.add(mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item4);
        mRadioButtonList.add(mActivity__pointbusiness_sao_ma_new_settlement_radio_group_item5);
    }

    private void getParamsAndBand() {
        // The subscriber gets the activity as its context and, on success, stores the entity and
        // wires up the rest of the screen.
        GetNewSettlementParamsLogic l = CommonComponent.GetNewSettlementParamsLogic();
        l.setParams(getIntent().getStringExtra("id"));
        l.execute(new GetNewSettlementParamsSubscriber(this));
    }


    public void bandUserInfo() {
        mActivity__pointbusiness_sao_ma_new_settlement_member_number.setText(mGetNewSettlementParamsEntity.mGetNewSettlementParamsUserinfo.register_number);
        mActivity__pointbusiness_sao_ma_new_settlement_member_name.setText(mGetNewSettlementParamsEntity.mGetNewSettlementParamsUserinfo.name);
    }

    public void setScoreChangeListener() {
        // Added only after the entity exists, so typing before the parameters load triggers no
        // recalculation through this listener.
        mActivity__pointbusiness_sao_ma_new_settlement_score.addTextChangedListener(new SettlementScoreInputListener());
    }

    private void bandPeiShu() {
        // Raw List. Each element's text plus a suffix string goes on the button at the same index,
        // and only that many buttons are made visible; for example, a list of three values shows
        // item1 to item3. Buttons past the list size keep their layout visibility.
        List list = mGetNewSettlementParamsEntity.mGetNewSettlementParamsSupportEntity;
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = mRadioButtonList.get(i);
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setText(list.get(i) + "倍");
        }
    }

    public void setClickRadioButtonListener() {
        // Maps the checked id back to its index by comparing it with each button's id, then
        // recalculates with the new multiplier. An id matching no button leaves the index
        // unchanged.
        mActivity__pointbusiness_sao_ma_new_settlement_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < mRadioButtonList.size(); i++) {
                    if (mRadioButtonList.get(i).getId() == checkedId) {
                        mSelectBeiShu = i;
                        bandCalculateParams();
                        break;
                    }
                }
            }
        });
    }


    protected void bandCalculateParams() {
        // An empty or blank score shows zero for both labels without reading the params list.
        if (TextUtils.isEmpty(mActivity__pointbusiness_sao_ma_new_settlement_score.getText().toString().trim())) {
            mActivity__pointbusiness_sao_ma_new_settlement_params1.setText("需支付:0");
            mActivity__pointbusiness_sao_ma_new_settlement_params2.setText("服务收获:0");
        } else {
            List<GetNewSettlementParamsEntity.GetNewSettlementParamsParamsEntity> list = mGetNewSettlementParamsEntity.mGetNewSettlementParamsParamsEntity;
            int code = list.get(mSelectBeiShu).name;
            // shopPayment and incomeScore are strings parsed to doubles. Pay is score times
            // shopPayment, and income is score times incomeScore times shopPayment, each cast to
            // int, which truncates. Example: score 3, shopPayment 1.5 and incomeScore 0.5 give
            // 4.5, shown as 4 to pay, and 2.25, shown as 2.
            double pay = Double.valueOf(list.get(mSelectBeiShu).mGetNewSettlementParamsValueParamsEntity.shopPayment);
            double income = Double.valueOf(list.get(mSelectBeiShu).mGetNewSettlementParamsValueParamsEntity.incomeScore);
            double score = Double.valueOf(mActivity__pointbusiness_sao_ma_new_settlement_score.getText().toString().trim());
            mActivity__pointbusiness_sao_ma_new_settlement_params1.setText("需支付:" + (int) (score * pay));
            mActivity__pointbusiness_sao_ma_new_settlement_params2.setText("服务商收获:" + (int) (score * income * pay));
        }
    }


    private void setSettlementButtom() {
        mActivity__pointbusiness_sao_ma_new_settlement_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is still null when the parameter request failed or has not returned
                // yet. In that case a toast asks the user to reopen the screen instead of opening
                // the dialog.
                if (mGetNewSettlementParamsEntity == null) {
                    showToastMessage("获取倍率失败，请检查网络并重新打开该界面");
                } else {
                    showPasswordAndPay();
                }
            }
        });
    }

    protected void showPasswordAndPay() {
        // A new dialog is built on each press and replaces the field's previous one.
        mPayPassWordDialog = new PayPassWordDialog(this);
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                // The multiplier sent is the support list value at the selected index, turned into
                // a string. The score is sent as the untrimmed field text, while
                // bandCalculateParams trims it.
                NewSettlementPayLogic l = CommonComponent.NewSettlementPayLogic();
                l.setParams(
                        mGetNewSettlementParamsEntity.mGetNewSettlementParamsUserinfo.register_number,
                        mGetNewSettlementParamsEntity.mGetNewSettlementParamsSupportEntity.get(mSelectBeiShu) + "",
                        mActivity__pointbusiness_sao_ma_new_settlement_score.getText().toString(),
                        mPayPassWordDialog.getPassword());
                l.execute(new NewSettlementPaySubscriber(SaoMaNewSettlementActivity.this));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made focusable and focused on each resume, so the score field takes focus again when the
        // user returns from another screen.
        mActivity__pointbusiness_sao_ma_new_settlement_score.setFocusable(true);
        mActivity__pointbusiness_sao_ma_new_settlement_score.setFocusableInTouchMode(true);
        mActivity__pointbusiness_sao_ma_new_settlement_score.requestFocus();
    }

    /**
     * Handles the pay result. An error shows the exception message as a toast, a false result
     * shows nothing, and a true result shows a dialog whose confirm button finishes the activity.
     */
    private class NewSettlementPaySubscriber extends ShowLoadingSubscriber<Boolean> {
        public NewSettlementPaySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            SaoMaNewSettlementActivity.this.showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if (aBoolean) {
                showDialogMessage("操作成功！点击确定关闭界面", new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        SaoMaNewSettlementActivity.this.finish();
                    }
                });
            }
        }

        @Override
        public void onCompleted1() {

        }
    }

    /**
     * Recalculation hook from EditViewNoInsertZero. It returns early while no parameters have
     * arrived.
     */
    private class SettlementScoreInputListener extends EditViewNoInsertZero {
        @Override
        public void RatioConversion() {
            if (mGetNewSettlementParamsEntity == null) {
                return;
            }
            bandCalculateParams();
        }
    }


    /**
     * On error only the message toast is shown, and the entity stays null, which keeps the pay
     * button from opening the dialog.
     */
    private class GetNewSettlementParamsSubscriber extends ShowLoadingSubscriber<GetNewSettlementParamsEntity> {
        public GetNewSettlementParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(GetNewSettlementParamsEntity getNewSettlementParamsEntity) {
            // Stored first, since every bind and listener call below reads it.
            mGetNewSettlementParamsEntity = getNewSettlementParamsEntity;
            bandUserInfo();
            bandPeiShu();
            // Attached here rather than in onCreate, so neither the radio group nor the score
            // field can run bandCalculateParams before the params list exists.
            setClickRadioButtonListener();
            setScoreChangeListener();
        }

        @Override
        public void onCompleted1() {

        }
    }


}
