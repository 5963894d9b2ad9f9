/*
 * Screen for reserving a shared bicycle. The bicycle id and bound member id come from the intent.
 * A LeaseBicycleLogicMgr.LeaseBicycleGetUIData object owns the reservation-time and use-time
 * options, the current selections, the score, and the times shown. The activity creates it with a
 * callback object, asks it for UI data, and fills the views when data arrives. Picker dialogs read
 * their options from it and write selections back. The OK button submits an order with the entered
 * password. After a successful order, a confirmation dialog either opens the order list or just
 * closes the screen. The title's right text fetches explanatory text and opens it in an explain
 * screen.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.AppGetTextLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.LeaseBicycleLogicMgr;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SelectTypeDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

public class LeaseBicycleActivity extends BaseTitleActivity{

    /**
     * The extras put here are read back by key in bindViews and createOrder.
     */
    public static Intent getCallingIntent(Context context, String bicycleID, String bicycleBindMemberID) {
        Intent intent = new Intent(context, LeaseBicycleActivity.class);
        intent.putExtra("bicycleID", bicycleID);
        intent.putExtra("bicycleBindMemberID", bicycleBindMemberID);
        return intent;
    }

    private TextView mService_activity_lease_bicycle_number;
    private TextView mService_activity_lease_bicycle_member_number;
    private TextView mService_activity_lease_bicycle_yu_yue_time;
    private TextView mService_activity_lease_bicycle_use_time;
    private TextView mService_activity_lease_bicycle_score;
    private EditText mService_activity_lease_bicycle_password;
    private Button mService_activity_lease_bicycle_ok;
    private TextView mService_activity_lease_bicycle_system_time;
    private TextView mService_activity_lease_bicycle_end_time;

    /**
     * Created in initData. Every listener and dialog callback reads from it, so it must exist
     * before setListener attaches them.
     */
    private LeaseBicycleLogicMgr.ILeaseBicycleGetUIData mLeaseBicycleGetUIData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_lease_bicycle);
        setTitleName("公益共享单车");
        // Order matters. Views are bound before initData, because the data callback writes into
        // them. Listeners are attached after initData, because they use mLeaseBicycleGetUIData.
        bindViews();

        initData();

        setListener();
    }

    private void bindViews() {
        mService_activity_lease_bicycle_number = (TextView) findViewById(R.id.service_activity_lease_bicycle_number);
        mService_activity_lease_bicycle_member_number = (TextView) findViewById(R.id.service_activity_lease_bicycle_member_number);
        mService_activity_lease_bicycle_yu_yue_time = (TextView)findViewById(R.id.service_activity_lease_bicycle_yu_yue_time);
        mService_activity_lease_bicycle_use_time = (TextView) findViewById(R.id.service_activity_lease_bicycle_use_time);
        mService_activity_lease_bicycle_score = (TextView) findViewById(R.id.service_activity_lease_bicycle_score);
        mService_activity_lease_bicycle_password = (EditText) findViewById(R.id.service_activity_lease_bicycle_password);
        mService_activity_lease_bicycle_ok = (Button) findViewById(R.id.service_activity_lease_bicycle_ok);
        mService_activity_lease_bicycle_system_time = (TextView) findViewById(R.id.service_activity_lease_bicycle_system_time);
        mService_activity_lease_bicycle_end_time = (TextView) findViewById(R.id.service_activity_lease_bicycle_end_time);

        // A missing extra is concatenated as the text "null", so the label reads "自行车编号：null".
        mService_activity_lease_bicycle_number.setText("自行车编号：" + getIntent().getStringExtra("bicycleID"));
        mService_activity_lease_bicycle_member_number.setText("收益会员编号：" + getIntent().getStringExtra("bicycleBindMemberID"));
    }

    private void initData(){
        // Receives this activity's callback object. onGetDataSuccess leads to bandData, and
        // failures become toasts.
        mLeaseBicycleGetUIData = new LeaseBicycleLogicMgr.LeaseBicycleGetUIData(new LeaseBicycleNetSuccessOrFailed(), this);
        mLeaseBicycleGetUIData.getUIData();
    }

    /**
     * Copies every value currently held by mLeaseBicycleGetUIData into the labels. The bicycle and
     * member numbers are set once in bindViews and are not refreshed here.
     */
    public void bandData(){
        mService_activity_lease_bicycle_yu_yue_time.setText(mLeaseBicycleGetUIData.getSelectYuYueTime());
        mService_activity_lease_bicycle_use_time.setText(mLeaseBicycleGetUIData.getSelectUseTime());
        mService_activity_lease_bicycle_score.setText(mLeaseBicycleGetUIData.getPayScore());
        mService_activity_lease_bicycle_system_time.setText(mLeaseBicycleGetUIData.getSystemTime());
        mService_activity_lease_bicycle_end_time.setText(mLeaseBicycleGetUIData.getEndTime());
    }

    private void setListener(){
        mService_activity_lease_bicycle_yu_yue_time.setOnClickListener(new MyOnClickListener());
        mService_activity_lease_bicycle_use_time.setOnClickListener(new MyOnClickListener());
        mService_activity_lease_bicycle_ok.setOnClickListener(new MyOnClickListener());
        setRightText("说明", new MyOnClick());
    }

    /**
     * One listener class serves all three views and chooses the action by view id. Each attached
     * instance is separate but holds no state.
     */
    private class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.service_activity_lease_bicycle_yu_yue_time){
                showLeaseBicycleYuYueTimeDialog();
            } else if (v.getId() == R.id.service_activity_lease_bicycle_use_time) {
                showLeaseBicycleUseTimeDialog();
            } else if (v.getId() == R.id.service_activity_lease_bicycle_ok) {
                createOrder();
            }
        }
    }

    /**
     * The bicycle id comes from the intent and the password is taken as typed. The goods id and
     * payment type are fixed strings. The result arrives in onCreateOrderSuccess or
     * onCreateOrderFailed.
     */
    public void createOrder(){
        String bicyleId = getIntent().getStringExtra("bicycleID");
        String goodId = "6";
        String payWay = "2";
        String password = mService_activity_lease_bicycle_password.getText().toString();
        mLeaseBicycleGetUIData.createOrder(bicyleId, goodId, password, payWay);
    }

    /**
     * The dialog reads its list size and labels from mLeaseBicycleGetUIData. Picking a row stores
     * that index, refreshes the label and calls updateScore. For example, tapping row 2 calls
     * setYuYueTimeSelect(2), then shows getSelectYuYueTime().
     */
    public void showLeaseBicycleYuYueTimeDialog() {
        SelectTypeDialog dialog = new SelectTypeDialog();
        dialog.setTypeDialogListener(new SelectTypeDialog.SelectTypeDialogListener() {
            @Override
            public void onClickItem(int position) {
                mLeaseBicycleGetUIData.setYuYueTimeSelect(position);
                mService_activity_lease_bicycle_yu_yue_time.setText(mLeaseBicycleGetUIData.getSelectYuYueTime());
                mLeaseBicycleGetUIData.updateScore();
            }

            @Override
            public int getSize() {
                return mLeaseBicycleGetUIData.getYuYueTimeListSize();
            }

            @Override
            public String getItem(int position) {
                return mLeaseBicycleGetUIData.getYuYueTimeItem(position);
            }

        });
        // Both picker dialogs and the confirmation dialog use the class name as their fragment
        // tag.
        dialog.show(getSupportFragmentManager(), LeaseBicycleActivity.class.getName());
    }

    /**
     * Same flow as the reservation-time picker, but it reads and writes the use-time list and
     * selection.
     */
    public void showLeaseBicycleUseTimeDialog() {
        SelectTypeDialog dialog = new SelectTypeDialog();
        dialog.setTypeDialogListener(new SelectTypeDialog.SelectTypeDialogListener() {
            @Override
            public void onClickItem(int position) {
                mLeaseBicycleGetUIData.setUseTimeSelect(position);
                mService_activity_lease_bicycle_use_time.setText(mLeaseBicycleGetUIData.getSelectUseTime());
                mLeaseBicycleGetUIData.updateScore();
            }

            @Override
            public int getSize() {
                return mLeaseBicycleGetUIData.getUseTimeListSize();
            }

            @Override
            public String getItem(int position) {
                return mLeaseBicycleGetUIData.getUseTimeItem(position);
            }

        });
        dialog.show(getSupportFragmentManager(), LeaseBicycleActivity.class.getName());
    }

    /**
     * Routes results from mLeaseBicycleGetUIData back to the screen. Data success fills the
     * labels, and both kinds of failure show the supplied message as a toast.
     */
    private class LeaseBicycleNetSuccessOrFailed implements LeaseBicycleLogicMgr.ILeaseBicycleNetSuccessOrFailed{

        @Override
        public void onGetDataSuccess() {
            bandData();
        }

        @Override
        public void onGetDataFailed(String message) {
            showToastMessage(message);
        }

        @Override
        public void onCreateOrderSuccess() {
            // Either button closes this screen. OK first navigates to the lease order list, and
            // quit just finishes.
            SureOrQuitDialogFragment sureOrQuitDialogFragment = new SureOrQuitDialogFragment();
            sureOrQuitDialogFragment.setTitle("提示");
            sureOrQuitDialogFragment.setMessage("预约成功，立即进入订单？");
            sureOrQuitDialogFragment.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {
                    new Navigator().navigateToLeaseBicycleOrderListActivity(LeaseBicycleActivity.this);
                    finish();
                }
            });
            sureOrQuitDialogFragment.setQuitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            sureOrQuitDialogFragment.show(getSupportFragmentManager(), LeaseBicycleActivity.class.getName());
        }

        @Override
        public void onCreateOrderFailed(String msg) {
            showToastMessage(msg);
        }
    }

    /**
     * Handler for the "说明" title text. It requests app text with the fixed parameter "1" and hands
     * the result to AppGetTextResult.
     */
    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AppGetTextLogic logic = CommonComponent.AppGetTextLogic();
            logic.setParams("1");
            logic.execute(new AppGetTextResult(LeaseBicycleActivity.this));
        }
    }

    /**
     * Subscriber for the explanation text. ShowLoadingSubscriber is constructed with this activity
     * as context. A result opens the explain screen with the returned text, and an error shows its
     * message as a toast.
     */
    private class AppGetTextResult extends ShowLoadingSubscriber<String>{

        public AppGetTextResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(String s) {
            new Navigator().navigateToExplainActivity(LeaseBicycleActivity.this, "公益共享-单车说明", s);
        }
    }
}
