/*
 * Shows the timer for a shared bicycle that is reserved or in use, along with the bicycle and
 * member numbers passed in by the caller. onCreate binds the views, then starts the timer logic.
 * Its listener receives each formatted time string and writes it to the screen, together with a
 * status label for the reservation or the riding phase. The logic is cancelled in onDestroy, so it
 * must already have been created in onCreate.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.presenter.LeaseBicycleTimeLogicMgr;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/**
 * 共享单车时间
 */

public class LeaseBicycleTimeActivity extends BaseTitleActivity {


    private TextView mService_activity_lease_bicycle_time;
    private TextView mService_activity_lease_bicycle_number;
    private TextView mService_activity_lease_bicycle_member_number;
    private Button mService_activity_lease_bicycle_ok;

    private LeaseBicycleTimeLogicMgr.LeaseBicycleTimeGetUIData mGetUIData;
    private TextView mService_activity_lease_bicycle_time_status;


    public static Intent getCallingIntent(Context context, String bicycleNumber, String memberNumber) {
        Intent intent = new Intent(context, LeaseBicycleTimeActivity.class);
        intent.putExtra("bicycleNumber", bicycleNumber);
        // These keys must match the ones bindViews reads back with getStringExtra.
        intent.putExtra("memberNumber", memberNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_lease_bicycle_time);
        setTitleName("共享单车");
        bindViews();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding this screen, until its time runs out.
        mGetUIData.cancel();
    }

    private void bindViews() {

        mService_activity_lease_bicycle_time_status = (TextView) findViewById(R.id.service_activity_lease_bicycle_time_status);
        mService_activity_lease_bicycle_time = (TextView) findViewById(R.id.service_activity_lease_bicycle_time);
        mService_activity_lease_bicycle_number = (TextView) findViewById(R.id.service_activity_lease_bicycle_number);
        mService_activity_lease_bicycle_member_number = (TextView) findViewById(R.id.service_activity_lease_bicycle_member_number);
        mService_activity_lease_bicycle_ok = (Button) findViewById(R.id.service_activity_lease_bicycle_ok);

        // A missing extra appears as the text "null" after the label, because string concatenation
        // turns a null reference into "null".
        mService_activity_lease_bicycle_number.setText("自行车编号：" + getIntent().getStringExtra("bicycleNumber"));
        mService_activity_lease_bicycle_member_number.setText("绑定会员编号：" + getIntent().getStringExtra("memberNumber"));

    }

    private void initData() {

        // The listener is an inner class, so the logic's callbacks update this activity's views
        // directly; execute starts the logic running.
        mGetUIData = new LeaseBicycleTimeLogicMgr.LeaseBicycleTimelogic(new LeaseBicycleTimeResultListenr());
        mGetUIData.execute();


    }

    private void setListener() {

        mService_activity_lease_bicycle_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private class LeaseBicycleTimeResultListenr implements LeaseBicycleTimeLogicMgr.LeaseBicycleTimeResult {

        @Override
        public void success() {

        }

        @Override
        public void failed(String message) {

            showToastMessage(message);
        }

        @Override
        public void timerYuYue(String time) {
            // The label is rewritten only when it differs, so repeated calls within one phase
            // update just the time text, and the first call after a switch from the other phase
            // changes the label.
            if (!mService_activity_lease_bicycle_time_status.getText().toString().equals("预约中"))
                mService_activity_lease_bicycle_time_status.setText("预约中");
            mService_activity_lease_bicycle_time.setText(time);
        }

        @Override
        public void timerUse(String time) {
            // Same check as timerYuYue, using the in-use label.
            if (!mService_activity_lease_bicycle_time_status.getText().toString().equals("使用中"))
                mService_activity_lease_bicycle_time_status.setText("使用中");
            mService_activity_lease_bicycle_time.setText(time);
        }

        @Override
        public void timerYuYueFinsh() {

        }

        @Override
        public void timerUseFinsh() {

        }
    }
}
