/*
 * Screen that converts an entered amount into coupons for a member at a rate fetched from the
 * server. onCreate binds the views, requests the conversion parameters and registers the confirm
 * button. The preview watcher is attached only when that request succeeds, so no preview is shown
 * until the rate is known. The confirm button sends the amount, member number and both passwords
 * to the transfer logic, and it works whether or not the rate has loaded.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeTradeZeKouQuanGetParamsEntity;
import com.syravel.welifeshop.domain.common.logic.SmallChangeTradeZeKouQuanLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class SmallChangeTradeZeKouQuanActivity extends BaseTitleActivity {
    private EditText mUser_activity_small_change_trade_ze_kou_quan_member_number;
    private EditText mUser_activity_small_change_trade_ze_kou_quan_money;
    private EditText mUser_activity_small_change_trade_ze_kou_quan_login_password;
    private EditText mUser_activity_small_change_trade_ze_kou_quan_pay_password;
    private TextView mUser_activity_small_change_trade_ze_kou_quan_get_money;
    private Button mUser_activity_small_change_trade_ze_kou_quan_sure;

    public SmallChangeTradeZeKouQuanActivity() {
        super();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SmallChangeTradeZeKouQuanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_small_change_trade_ze_kou_quan);
        setTitleName("小钱包转折扣券");
        bindViews();
        // The preview watcher is attached only from this request's success callback. On failure
        // the error message is toasted and no watcher is ever attached.
        getParamsByNetAndbandScoreChange();
        // Registered independently of the rate request, so a submit can happen before or without
        // the rate having loaded.
        setClickSurelistener();
    }

    private void bindViews() {
        mUser_activity_small_change_trade_ze_kou_quan_member_number = (EditText) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_member_number);
        mUser_activity_small_change_trade_ze_kou_quan_money = (EditText) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_money);
        mUser_activity_small_change_trade_ze_kou_quan_login_password = (EditText) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_login_password);
        mUser_activity_small_change_trade_ze_kou_quan_pay_password = (EditText) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_pay_password);
        mUser_activity_small_change_trade_ze_kou_quan_get_money = (TextView) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_get_money);
        mUser_activity_small_change_trade_ze_kou_quan_sure = (Button) findViewById(R.id.user_activity_small_change_trade_ze_kou_quan_sure);
    }

    private void getParamsByNetAndbandScoreChange()
    {
        CommonComponent.SmallChangeTradeZeKouQuanGetParamsLogic().execute(new ShowLoadingSubscriber<SmallChangeTradeZeKouQuanGetParamsEntity>(this) {
            @Override
            public void onError1(Throwable e) {
                SmallChangeTradeZeKouQuanActivity.this.showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(SmallChangeTradeZeKouQuanGetParamsEntity entity) {
                bandScoreChange(entity);
            }
        });
    }

    /**
     * Attaches a watcher that recomputes the preview after every edit of the amount field. The
     * entity passed in is captured for the watcher's use, and this is called once from the
     * parameter request's success callback.
     */
    private void bandScoreChange(final SmallChangeTradeZeKouQuanGetParamsEntity entity) {
        mUser_activity_small_change_trade_ze_kou_quan_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int score;
                try {
                    // Rate times amount, both taken as doubles, then truncated toward zero by the
                    // int cast rather than rounded. For example, a rate of 0.8 and an amount of
                    // 12.4 give 9.92, which becomes 9.
                    score = (int) (Double.valueOf(entity.rate)*Double.valueOf(mUser_activity_small_change_trade_ze_kou_quan_money.getText().toString()));
                } catch (NumberFormatException | NullPointerException e) {
                    // incomplete or empty amount: nothing to show yet
                    return;
                }
                // When parsing fails the method returns before this line, so the previous preview
                // text stays. Clearing the field therefore leaves the last computed value shown.
                mUser_activity_small_change_trade_ze_kou_quan_get_money.setText("客户获得："+score+"折扣券");
            }
        });
    }

    private void setClickSurelistener() {
        this.mUser_activity_small_change_trade_ze_kou_quan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    /**
     * Reads the four fields at click time and passes them as raw strings in this order: amount,
     * member number, login password, pay password. Nothing is checked locally, so empty fields
     * reach the logic as empty strings.
     */
    protected void pay() {
        SmallChangeTradeZeKouQuanLogic logic = CommonComponent.SmallChangeTradeZeKouQuanLogic();
        logic.setParams(
                mUser_activity_small_change_trade_ze_kou_quan_money.getText().toString(),
                mUser_activity_small_change_trade_ze_kou_quan_member_number.getText().toString(),
                mUser_activity_small_change_trade_ze_kou_quan_login_password.getText().toString(),
                mUser_activity_small_change_trade_ze_kou_quan_pay_password.getText().toString()
        );

        logic.execute(new ShowLoadingSubscriber<Boolean>(this) {
            @Override
            public void onError1(Throwable e) {
                SmallChangeTradeZeKouQuanActivity.this.showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // A false result or an error leaves the screen open. Only true toasts success and
                // finishes the activity.
                if (aBoolean) {
                    SmallChangeTradeZeKouQuanActivity.this.showToastMessage("操作成功");
                    SmallChangeTradeZeKouQuanActivity.this.finish();
                }
            }
        });


    }
}
