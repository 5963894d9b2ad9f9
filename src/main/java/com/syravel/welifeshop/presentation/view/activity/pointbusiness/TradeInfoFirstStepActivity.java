/*
 * Collects a member number and a name, checks that neither is empty, and then sends both with the
 * fixed argument "1" to the barter fee logic. The shared logic instance is configured with
 * setParams and then executed, with a loading subscriber that reports failures as a long toast.
 * When the activity resumes, it closes itself while NeedRefData's flag for this screen is set.
 */
package com.syravel.welifeshop.presentation.view.activity.pointbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;

public class TradeInfoFirstStepActivity extends BaseTitleActivity {
    /**
     * One logic instance is created when the activity is constructed and reused for every submit,
     * so setParams has to be called before each execute to replace the previous values.
     */
    private BarterTransferLogicMgr.GetBaterFeeLogic mGetBaterFeeLogic = CommonComponent.GetBaterFeeLogic();

    private EditText mNameEdit;
    private EditText mMemberNumber;
    private Button mSbmit;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TradeInfoFirstStepActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_trade_info_first_step);
        setTitleName("发起新的易物交易");
        initview();
        setSbmitListener();
    }

    private void initview() {
        mNameEdit = (EditText) findViewById(R.id.usermanager_activity_trade_people_name_ed);
        mMemberNumber = (EditText) findViewById(R.id.usermanager_activity_trade_number);
        mSbmit = (Button) findViewById(R.id.usermanager_activity_trade_submit);
    }

    private void setSbmitListener() {
        mSbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderParams();//获取订单费用参数
            }
        });
    }

    private void getOrderParams() {
        if (!checkParams()) return;
        // The argument order is the member number, then the name, then "1".
        mGetBaterFeeLogic.setParams(mMemberNumber.getText().toString(), mNameEdit.getText().toString(), "1");
        mGetBaterFeeLogic.execute(new GetBaterFee(this));
    }

    /**
     * 检测参数是否填写完整
     */
    private boolean checkParams() {
        // TextUtils.isEmpty only checks for zero length, so input made only of spaces passes this
        // check.
        if (TextUtils.isEmpty(mMemberNumber.getText().toString()) || TextUtils.isEmpty(mNameEdit.getText().toString())) {
            showToastMessage("资料未填写完整");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first display, so if the flag is already true when this screen
        // opens, the screen closes immediately.
        if (NeedRefData.getTradeInfoFirstStepActivityIsRefData()) {
            this.finish();
        }
    }

    private class GetBaterFee extends ShowLoadingSubscriber<BaterFeeParamsEntity> {

        public GetBaterFee(Context context) {
            super(context);
        }


        @Override
        public void onError1(Throwable e) {
            // Errors are shown as a long toast built from the exception message, and the form
            // keeps what the user typed so it can be submitted again.
            ErrorHandler.toastLong(TradeInfoFirstStepActivity.this, e.getMessage());
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(BaterFeeParamsEntity entity) {
        }
    }
}
