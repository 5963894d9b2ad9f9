/*
 * Shows a screen where the user picks one of three exchange rows, types an amount and submits it
 * after entering a payment password. On creation it binds the views and asks CommonComponent for a
 * parameters entity. Only once that entity arrives does the screen show or hide each row by its
 * flags, fill the radio labels from its limits, attach text watchers that preview a result from
 * its rates, and install the check and button listeners. The check listener keeps mSelectType and
 * mSelectInput in step with the chosen row, and the button reads both once the password is
 * confirmed. A successful submit opens the next screen and finishes this one; errors from either
 * request are shown as a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.JingQuanDuiHuangParamsEntity;
import com.syravel.welifeshop.domain.common.logic.JingQuanDuiHuangLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;

public class SmallChangeJinQuanDuiHuangActivity extends BaseTitleActivity {


    /**
     * Builds a plain explicit intent with no extras, so the screen needs no input from its caller
     * and loads everything from the parameters request.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SmallChangeJinQuanDuiHuangActivity.class);
    }

    /**
     * Holds the three mutually exclusive rows; its checked id decides which type code and which
     * input field the submit uses.
     */
    private RadioGroup mUser_activity_small_change_jin_quan_dui_huang_radiogroup;

    private RadioButton mUser_activity_small_change_jin_quan_dui_huang_radiogroup1;
    private TextView mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line;
    private LinearLayout mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_input_group;
    private TextView mPointbusiness_activity_bond_trade_input_text1;
    private EditText mPointbusiness_activity_bond_trade_input1;
    private TextView mPointbusiness_activity_bond_trade_fei_lv1;
    private TextView mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line2;

    /**
     * The second row's views mirror the first row's, with the suffix 2, and are shown or hidden
     * together by isShowMoneyModule.
     */
    private RadioButton mUser_activity_small_change_jin_quan_dui_huang_radiogroup2;
    private TextView mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line;
    private LinearLayout mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_input_group;
    private TextView mPointbusiness_activity_bond_trade_input_text2;
    private EditText mPointbusiness_activity_bond_trade_input2;
    private TextView mPointbusiness_activity_bond_trade_fei_lv2;
    private TextView mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line2;

    /**
     * The third row has no trailing line2 view, so isShowChainModule toggles six views where the
     * other two toggle seven.
     */
    private RadioButton mUser_activity_small_change_jin_quan_dui_huang_radiogroup3;
    private TextView mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_line;
    private LinearLayout mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_input_group;
    private TextView mPointbusiness_activity_bond_trade_input_text3;
    private EditText mPointbusiness_activity_bond_trade_input3;
    private TextView mPointbusiness_activity_bond_trade_fei_lv3;


    private Button mPointbusiness_activity_bond_trade_buy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_jin_quan_dui_huang);
        setTitleName("金券兑换");
        // initViews must run before the request starts, because onNext1 uses every view field and
        // would fail on null fields otherwise.
        initViews();
        // Until this request succeeds, no watchers or listeners exist, so typing shows no preview
        // and the button does nothing.
        GetJingQuanDuiHuangParams();
    }

    private void initViews() {
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup = (RadioGroup) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup);
        // The first row is checked here, before setCheckListener attaches the listener, so no
        // callback fires; the defaults of mSelectType ("1") and mSelectInput (input1) are set by
        // hand to match this state.
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup.check(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1);

        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1 = (RadioButton) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line = (TextView) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1_line);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_input_group = (LinearLayout) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1_input_group);
        mPointbusiness_activity_bond_trade_input_text1 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_input_text1);
        mPointbusiness_activity_bond_trade_input1 = (EditText) findViewById(R.id.pointbusiness_activity_bond_trade_input1);
        mPointbusiness_activity_bond_trade_fei_lv1 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_fei_lv1);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line2 = (TextView) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1_line2);

        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2 = (RadioButton) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line = (TextView) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2_line);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_input_group = (LinearLayout) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2_input_group);
        mPointbusiness_activity_bond_trade_input_text2 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_input_text2);
        mPointbusiness_activity_bond_trade_input2 = (EditText) findViewById(R.id.pointbusiness_activity_bond_trade_input2);
        mPointbusiness_activity_bond_trade_fei_lv2 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_fei_lv2);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line2 = (TextView) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2_line2);

        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3 = (RadioButton) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_line = (TextView) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3_line);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_input_group = (LinearLayout) findViewById(R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3_input_group);
        mPointbusiness_activity_bond_trade_input_text3 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_input_text3);
        mPointbusiness_activity_bond_trade_input3 = (EditText) findViewById(R.id.pointbusiness_activity_bond_trade_input3);
        mPointbusiness_activity_bond_trade_fei_lv3 = (TextView) findViewById(R.id.pointbusiness_activity_bond_trade_fei_lv3);

        mPointbusiness_activity_bond_trade_buy = (Button) findViewById(R.id.pointbusiness_activity_bond_trade_buy);

        // Sets mSelectInput to match the row checked above, so a submit made before any change of
        // row reads the first input and not a null field.
        mSelectInput = mPointbusiness_activity_bond_trade_input1;

    }

    private void GetJingQuanDuiHuangParams() {
        // The result comes back through GetJingQuanDuiHuangParamsResult, which stores the entity
        // and then wires up the rest of the screen.
        CommonComponent.GetJingQuanDuiHuangParamsLogic().execute(new GetJingQuanDuiHuangParamsResult(this));
    }

    /**
     * Stays null until onNext1 sets it; every show, label and watcher method reads it, so none may
     * run before the request succeeds.
     */
    private JingQuanDuiHuangParamsEntity mJingQuanDuiHuangParamsEntity;

    private class GetJingQuanDuiHuangParamsResult extends ShowLoadingSubscriber<JingQuanDuiHuangParamsEntity> {

        public GetJingQuanDuiHuangParamsResult(Context context) {
            super(context);
        }

        /**
         * On failure only a toast is shown, and none of the setup in onNext1 runs, so the screen
         * has no listeners and cannot submit.
         */
        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(JingQuanDuiHuangParamsEntity jingQuanDuiHuangParamsEntity) {
            // The entity is stored first, because each call below reads it from this field and not
            // from a parameter.
            mJingQuanDuiHuangParamsEntity = jingQuanDuiHuangParamsEntity;
            isShowScoreModule();
            isShowMoneyModule();
            isShowChainModule();
            setInputScoreTextWarch();
            setInputMoneyTextWarch();
            setInputChainTextWarch();
            bandMaxPayNumber();
            setCheckListener();
            setClickPayListener();
        }
    }

    /**
     * A row is visible only when its show flag equals the string "1"; any other value, such as "0"
     * or "", hides every view in the row.
     */
    public void isShowScoreModule() {
        int visibility = View.GONE;
        if (mJingQuanDuiHuangParamsEntity.mShow.score.equals("1")) {
            visibility = View.VISIBLE;
        }
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_input_group.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input_text1.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input1.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_fei_lv1.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1_line2.setVisibility(visibility);
    }

    /**
     * Maps each row id to a type code and its input field. An id not listed leaves both fields
     * unchanged. The submit handler sends whatever pair was chosen last.
     */
    public void setCheckListener() {
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup1) {
                    mSelectType = "1";
                    mSelectInput = mPointbusiness_activity_bond_trade_input1;
                } else if (checkedId == R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup2) {
                    mSelectType = "2";
                    mSelectInput = mPointbusiness_activity_bond_trade_input2;
                } else if (checkedId == R.id.user_activity_small_change_jin_quan_dui_huang_radiogroup3) {
                    mSelectType = "3";
                    mSelectInput = mPointbusiness_activity_bond_trade_input3;
                }
            }
        });
    }

    /**
     * Same rule as isShowScoreModule, driven by the money flag and applied to the second row's
     * seven views.
     */
    public void isShowMoneyModule() {
        int visibility = View.GONE;
        if (mJingQuanDuiHuangParamsEntity.mShow.money.equals("1")) {
            visibility = View.VISIBLE;
        }
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_input_group.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input_text2.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input2.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_fei_lv2.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2_line2.setVisibility(visibility);
    }

    /**
     * Same rule as the other two rows, driven by the chain flag, but for only six views.
     */
    public void isShowChainModule() {
        int visibility = View.GONE;
        if (mJingQuanDuiHuangParamsEntity.mShow.chain.equals("1")) {
            visibility = View.VISIBLE;
        }
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_line.setVisibility(visibility);
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3_input_group.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input_text3.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_input3.setVisibility(visibility);
        mPointbusiness_activity_bond_trade_fei_lv3.setVisibility(visibility);
    }

    /**
     * Appends each limit value from mInputLimit to its radio label inside parentheses. The third
     * label uses chain_max_need, while the first two use the *_max_coupons fields.
     */
    public void bandMaxPayNumber() {
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup1.setText("折扣券兑换金券(" + mJingQuanDuiHuangParamsEntity.mInputLimit.score_max_coupons + ")");
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup2.setText("小钱包兑换金券(" + mJingQuanDuiHuangParamsEntity.mInputLimit.money_max_coupons + ")");
        mUser_activity_small_change_jin_quan_dui_huang_radiogroup3.setText("匀宝码兑换金券(" + mJingQuanDuiHuangParamsEntity.mInputLimit.chain_max_need + ")");
    }

    public void setInputScoreTextWarch() {
        mPointbusiness_activity_bond_trade_input1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the field is cleared, the method returns early and the preview keeps the
                // last value shown rather than being reset.
                if (TextUtils.isEmpty(mPointbusiness_activity_bond_trade_input1.getText().toString())) {
                    return;
                }

                // Integer.valueOf throws on text that is not a whole number within int range, so
                // such text is ignored in the same way as empty text.
                int amount;
                try {
                    amount = Integer.valueOf(mPointbusiness_activity_bond_trade_input1.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The rate string is parsed on every keystroke, outside the try, so only the
                // amount parse is guarded. The preview is amount divided by rate, with the
                // fraction dropped by the int cast. Example: amount 100, rate "3" gives 33.33,
                // shown as 33.
                double score = Double.valueOf(mJingQuanDuiHuangParamsEntity.mRate.score);
                // A rate of 0 makes the quotient infinite, and the int cast then clamps it to
                // Integer.MAX_VALUE.
                double fee = (amount / score);
                int new_fee = (int) fee;
                mPointbusiness_activity_bond_trade_fei_lv1.setText("需支付的折扣券：" + new_fee);
            }
        });
    }

    public void setInputMoneyTextWarch() {
        mPointbusiness_activity_bond_trade_input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text leaves the previous preview in place, as in the first row's watcher.
                if (TextUtils.isEmpty(mPointbusiness_activity_bond_trade_input2.getText().toString())) {
                    return;
                }

                // Text that is not a whole number in int range is ignored here, the same way the
                // first row's watcher ignores it.
                int amount;
                try {
                    amount = Integer.valueOf(mPointbusiness_activity_bond_trade_input2.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // Computed as in the first row, dividing by the money rate and truncating.
                // Example: amount 50, rate "2.5" gives 20.0, shown as 20.
                double money = Double.valueOf(mJingQuanDuiHuangParamsEntity.mRate.money);
                double fee = (amount / money);
                int new_fee = (int) fee;
                mPointbusiness_activity_bond_trade_fei_lv2.setText("需支付的小钱包：" + new_fee);

            }
        });
    }

    public void setInputChainTextWarch() {
        mPointbusiness_activity_bond_trade_input3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // As in the other watchers, clearing the field leaves the previous preview on
                // screen.
                if (TextUtils.isEmpty(mPointbusiness_activity_bond_trade_input3.getText().toString())) {
                    return;
                }

                // Bad or out-of-range text is skipped in the same way as in the first two
                // watchers.
                int amount;
                try {
                    amount = Integer.valueOf(mPointbusiness_activity_bond_trade_input3.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // This row multiplies instead of dividing: the preview is amount times the chain
                // rate, truncated toward zero. Example: amount 7, rate "1.5" gives 10.5, shown as
                // 10.
                double chain = Double.valueOf(mJingQuanDuiHuangParamsEntity.mRate.chain);
                double fee = (amount * chain);
                int new_fee = (int) fee;
                mPointbusiness_activity_bond_trade_fei_lv3.setText("兑换的金券：" + new_fee);
            }
        });
    }

    /**
     * Each click makes a new password dialog. The exchange is only requested after the dialog's OK
     * callback, so cancelling sends nothing.
     */
    public void setClickPayListener() {

        mPointbusiness_activity_bond_trade_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPassWordDialog passWordDialog = new PayPassWordDialog(SmallChangeJinQuanDuiHuangActivity.this);
                passWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                    @Override
                    public void onClick() {
                        JingQuanDuiHuangLogic jingQuanDuiHuangLogic = CommonComponent.JingQuanDuiHuangLogic();
                        // Reads mSelectType and mSelectInput when OK is pressed, not when the
                        // button was clicked, and sends the raw input text without checking it. An
                        // empty field is passed as an empty string.
                        jingQuanDuiHuangLogic.setParams(passWordDialog.getPassword(), mSelectType, mSelectInput.getText().toString());
                        // The result subscriber handles both outcomes; this method does no further
                        // work after starting the request.
                        jingQuanDuiHuangLogic.execute(new JingQuanDuiHuangResult(SmallChangeJinQuanDuiHuangActivity.this));
                    }
                });
            }
        });
    }

    /**
     * Always points at one of the three input fields; set first by initViews and then by the check
     * listener.
     */
    private EditText mSelectInput;
    /**
     * Type code sent with the exchange request: "1", "2" or "3" for the first, second or third
     * row, matching the ids in setCheckListener.
     */
    private String mSelectType = "1";

    private class JingQuanDuiHuangResult extends ShowLoadingSubscriber<Boolean> {
        public JingQuanDuiHuangResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // A failed exchange only shows the error message; the screen stays open with its
            // inputs, so the user can try again.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean lostQuestionCodeEntity) {
            // Moves on and closes this screen for any Boolean value received, true or false; only
            // onError1 keeps the user here.
            new Navigator().navigateToOperationJingQuangActivity(SmallChangeJinQuanDuiHuangActivity.this);
            finish();
        }
    }

}
