/*
 * Lets the user report a fault on a shared bicycle by ticking reasons in a list and pressing a
 * repair button. The bicycle id travels in the launch intent. onCreate asks the repair logic
 * object to load the reasons, and its result callback fills the list through an adapter that reads
 * each row's text and checked state straight from that same object. Ticking a box writes back to
 * the logic object and redraws the list. Pressing the button submits the report: success shows a
 * dialog whose confirm button closes the screen, and failure of either step shows a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.presenter.LeaseBicycleRepairLogicMgr;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

/**
 * 共享单车报修
 */
public class LeaseBicycleRepairActivity extends BaseTitleActivity {

    private ListView mList;
    private Button mRepair;

    public static Intent getCallingIntent(Context context,String bicycleID) {
        Intent intent = new Intent(context, LeaseBicycleRepairActivity.class);
        // Stored under the key "bicycleID", which the repair button reads back from getIntent();
        // the two keys must stay identical or the report is sent with a null id.
        intent.putExtra("bicycleID",bicycleID);
        return intent;
    }

    private LeaseBicycleRepairLogicMgr.ILeaseBicycleRepairGetUIData mBicycleRepairGetUIData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_lease_bicycle_repair);
        setTitleName("报修");

        mList = (ListView) findViewById(R.id.service_activity_lease_bicycle_repair_list);
        mRepair = (Button) findViewById(R.id.service_activity_lease_bicycle_repair_btn);


        // The logic object owns the reason list and the check marks, and this activity and the
        // adapter only query it, so it must exist before getData and before any button press.
        mBicycleRepairGetUIData = new LeaseBicycleRepairLogicMgr.LeaseBicycleRepairGetUIData(this, new GetUIDataResult());
        mBicycleRepairGetUIData.getData();

        setListener();

    }

    private void setListener() {
        mRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The id is read from the intent at tap time, and the second argument is passed as
               // an empty string.
               mBicycleRepairGetUIData.repair(getIntent().getStringExtra("bicycleID"),"");
            }
        });
    }


    private class GetUIDataResult implements LeaseBicycleRepairLogicMgr.ILeaseBicycleRepairResult {

        @Override
        public void onGetDataSuccess() {

            // A fresh adapter is built on each successful load; it keeps no copy of the data, so
            // its rows always show whatever the logic object holds.
            LeaseBicycleRepairAdapter adapter = new LeaseBicycleRepairAdapter(LeaseBicycleRepairActivity.this, mBicycleRepairGetUIData);
            mList.setAdapter(adapter);
        }

        @Override
        public void onGetDataFailed(String message) {
            showToastMessage(message);
        }

        @Override
        public void repairSuccess() {

            // Uses dialog mode 2; the screen is finished only when the user confirms, not when the
            // dialog appears.
            SureOrQuitDialogFragment dialog = new SureOrQuitDialogFragment();
            dialog.setMode(2);
            dialog.setMessage("报修成功");
            dialog.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
                @Override
                public void clickSure() {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), LeaseBicycleRepairActivity.class.getName());


        }

        @Override
        public void repairFailed(String message) {
            showToastMessage(message);
        }
    }


    private static class LeaseBicycleRepairAdapter extends BaseAdapter{
        private Context mContext;
        private LeaseBicycleRepairLogicMgr.ILeaseBicycleRepairGetUIData mBicycleRepairGetUIData;

        public LeaseBicycleRepairAdapter(Context context,LeaseBicycleRepairLogicMgr.ILeaseBicycleRepairGetUIData bicycleRepairGetUIData){
            this.mContext = context;
            this.mBicycleRepairGetUIData = bicycleRepairGetUIData;
        }

        /**
         * Adds nothing itself; the data lives in the logic object, so this only makes the list
         * read it again.
         */
        public void addData(){
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mBicycleRepairGetUIData.getItemSize();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated only when the ListView has none to recycle, and its HoldView
            // is kept as the view tag so recycled rows skip the findViewById lookups.
            if (view == null) {
                HoldView holdView = new HoldView();
                View view1 = holdView.initView();
                view1.setTag(holdView);
                view = view1;
            }
            HoldView holdView = (HoldView) view.getTag();
            // Runs for new and recycled rows alike, so a reused view always gets the current
            // position's text, check state and listener.
            holdView.initValues(position);
            return view;
        }

        private class HoldView {

            private View mView;
            private int mPosition;
            private CheckBox mCheckBox;
            private TextView mTxt;

            public View initView() {
                mView = LayoutInflater.from(mContext).inflate(R.layout.service_activity_lease_bicycle_repair_item, null);
                mCheckBox = (CheckBox) mView.findViewById(R.id.service_activity_lease_bicycle_repair_item_check);
                mTxt = (TextView) mView.findViewById(R.id.service_activity_lease_bicycle_repair_item_text);
                return mView;
            }

            public void initValues(int position) {
                // The position is stored in the holder so the click listener below, created on
                // every bind, acts on the row now shown and not the one the view first displayed.
                mPosition = position;
                mCheckBox.setChecked(mBicycleRepairGetUIData.getItemIsCheck(mPosition));
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBicycleRepairGetUIData.setItemCheck(mPosition);
                        // Redraws every visible row after the logic object changes a check mark,
                        // so any row whose state it changed is also updated on screen.
                        notifyDataSetChanged();
                    }
                });
                mTxt.setText(mBicycleRepairGetUIData.getItemReasonName(mPosition));
            }
        }
    }
}
