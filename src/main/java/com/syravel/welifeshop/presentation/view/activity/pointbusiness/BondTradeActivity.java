/*
 * Screen for transferring bonds: on creation it fills three read-only totals from a debts-info
 * request and makes the confirm button submit a trade. Two inner helper classes split the work;
 * each gets a logic object from PointbusinessComponent and receives the outcome in a loading
 * subscriber that writes back into the activity's bound views. A trade reads the five text inputs
 * at click time, so whatever is typed when the button is pressed is what is sent. A successful
 * trade closes the activity.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.PointbusinessComponent;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.domain.pointbusiness.logic.BondManagerLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;

/**
 * 债券交易
 */

public class BondTradeActivity extends BaseTitleActivity {
    /**
     * Toast texts for a trade result of true or false; an error raised by the request shows its
     * own message instead.
     */
    private static final String Hint_Ok = "转让债券成功";
    private static final String Hint_Error = "转让债券失败";

    //已清债券
    @Bind(R.id.pointbusiness_activity_bond_trade_clear_bond)
    TextView mClearBond;
    //已给代金券
    @Bind(R.id.pointbusiness_activity_bond_trade_give_voucher)
    TextView mGiveVoucher;
    //已得代金券
    @Bind(R.id.pointbusiness_activity_bond_trade_get_voucher)
    TextView mGetVoucher;
    //手机号码
    @Bind(R.id.pointbusiness_activity_bond_trade_phone)
    EditText mPhone;
    //姓名
    @Bind(R.id.pointbusiness_activity_bond_trade_name)
    EditText mRealName;
    //债券金额
    @Bind(R.id.pointbusiness_activity_bond_trade_bond)
    EditText mBond;
    //短信验证码
    @Bind(R.id.pointbusiness_activity_bond_trade_message)
    EditText mMessage;
    //交易密码
    @Bind(R.id.pointbusiness_activity_bond_trade_password)
    EditText mPassword;
    //确认
    @Bind(R.id.pointbusiness_activity_bond_trade_sure)
    Button mSure;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, BondTradeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointbusiness_activity_bond_trade);
        // Binding must come before both helpers below, because they use mSure and the three totals
        // views; without it those fields would still be null.
        ButterKnife.bind(this);
        setTitleName("债券交易");
        BondInfo bondInfo = new BondInfo();
        // The info request and the listener setup do not depend on each other, so the button is
        // active even while the totals are still loading.
        bondInfo.bandInfo();

        BondTrade bondTrade = new BondTrade();
        bondTrade.trade();
    }

    /**
     * 债券交易
     */
    private class BondTrade {
        public void trade() {
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTrade();
                }
            });
        }

        private void clickTrade() {
            // A new logic object is fetched on each click, so parameters from one attempt are not
            // carried into the next.
            BondManagerLogic.TradeDebtsLogic logic = PointbusinessComponent.tradeDebtsLogic();
            // Argument order is name, phone, password, bond amount, SMS code, which differs from
            // the order of the fields on screen; swapping any two would send a value under the
            // wrong parameter. Every value is trimmed, and empty strings are passed on unchecked.
            logic.setParams(mRealName.getText().toString().trim(),
                    mPhone.getText().toString().trim(),
                    mPassword.getText().toString().trim(),
                    mBond.getText().toString().trim(),
                    mMessage.getText().toString().trim());
            logic.execute(new BondTradeResult(BondTradeActivity.this));
        }

        private class BondTradeResult extends ShowLoadingSubscriber<Boolean> {
            public BondTradeResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(BondTradeActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(Boolean bool) {
                if (bool) {
                    ErrorHandler.toastShort(BondTradeActivity.this, Hint_Ok);
                    // Only a true result closes the screen; false leaves the inputs filled so the
                    // user can correct them and press confirm again.
                    finish();
                } else {
                    ErrorHandler.toastShort(BondTradeActivity.this, Hint_Error);
                }
            }
        }

    }


    /**
     * 债券信息
     */
    private class BondInfo {
        public void bandInfo() {
            PointbusinessComponent.getDebtsInfoLogic().execute(new GetDebtsInfoResult(BondTradeActivity.this));
        }

        private class GetDebtsInfoResult extends ShowLoadingSubscriber<DebtsInfoEntity> {

            public GetDebtsInfoResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                ErrorHandler.toastShort(BondTradeActivity.this, e.getMessage());
            }

            @Override
            public void onNext1(DebtsInfoEntity debtsInfoEntity) {
                // The three totals are set from the entity as they are, with no formatting.
                mClearBond.setText(debtsInfoEntity.debts);
                mGiveVoucher.setText(debtsInfoEntity.coupon);
                mGetVoucher.setText(debtsInfoEntity.done_coupon);
            }
        }
    }

}
