/*
 * Lists bicycle lease orders and turns four buttons on each row into callbacks on a listener set
 * by the caller. Rows come from the items list of one BicycleBikeOrdersListEntity, and addData
 * appends later pages to that same list before asking the view to refresh. For each row, getView
 * reuses or builds a HoldView: its initView inflates the layout and finds the child views once,
 * and its initValues binds the current order on every call. Button visibility comes from flag
 * strings on each order, and clicks are routed by view id to the matching listener method with the
 * order bound at that moment.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.BicycleBikeOrdersListEntity;

public class LeaseBicycleOrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter keeps the entity passed to the constructor, and addData grows its items list in
     * place, so the caller's object also sees the appended rows.
     */
    private BicycleBikeOrdersListEntity mBicycleBikeOrdersListEntity;
    /**
     * May stay null; each click handler checks it and does nothing when no listener is set.
     */
    public LeaseBicycleOrderListAdapterListener mListener;
    public LeaseBicycleOrderListAdapter(Context context, BicycleBikeOrdersListEntity bicycleBikeOrdersListEntity) {
        this.mContext = context;
        this.mBicycleBikeOrdersListEntity = bicycleBikeOrdersListEntity;
    }

    /**
     * Appends a further page's orders below those shown.
     */
    public void addData(BicycleBikeOrdersListEntity bicycleBikeOrdersListEntity) {
        // Adds to the existing items list rather than replacing it; notifyDataSetChanged then
        // makes the list view call getCount and getView again.
        mBicycleBikeOrdersListEntity.items.addAll(bicycleBikeOrdersListEntity.items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the size of the items list, which must be non-null from the first
        // entity onward.
        return mBicycleBikeOrdersListEntity.items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item = mBicycleBikeOrdersListEntity.items.get(position);

        HoldView holdView;
        // A new HoldView inflates its own row layout, and storing it as the tag lets recycled rows
        // skip the inflation and the findViewById calls.
        if (convertView == null) {
            holdView = new HoldView();
            convertView=holdView.initView();
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        // Binding runs for both new and recycled rows, so initValues must set every text and
        // visibility the row shows.
        holdView.initValues(item);
        return convertView;
    }




    public void setLeaseBicycleOrderListAdapterListener(LeaseBicycleOrderListAdapterListener listener){
        mListener=listener;
    }

    private class HoldView {
        private View mView;
        private TextView mService_layout_lease_bicycle_order_list_left_item_bicycle_number;
        private TextView mService_layout_lease_bicycle_order_list_left_item_bind_member_number;
        private TextView mService_layout_lease_bicycle_order_list_left_item_all_use_time;
        private TextView mService_layout_lease_bicycle_order_list_left_item_score;
        private TextView mService_layout_lease_bicycle_order_list_left_item_address;
        private View mService_layout_lease_bicycle_order_list_left_item_bicycle_number_btn_moudel;
        private TextView mService_layout_lease_bicycle_order_list_left_item_repair;
        private TextView mService_layout_lease_bicycle_order_list_left_item_unlock;
        private TextView mService_layout_lease_bicycle_order_list_left_item_pay;
        private TextView mService_layout_lease_bicycle_order_list_left_item_end;
        private TextView mService_layout_lease_bicycle_order_list_left_item_create_time;
        /**
         * The order last bound to this row; the click handlers read it at tap time, so a recycled
         * row reports its current order.
         */
        private BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem mItem;
        public View initView(){
            //1、实例化主界面View
            mView = LayoutInflater.from(mContext).inflate(R.layout.service_layout_lease_bicycle_order_list_left_item, null);
            mService_layout_lease_bicycle_order_list_left_item_bicycle_number = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_bicycle_number);
            mService_layout_lease_bicycle_order_list_left_item_bind_member_number = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_bind_member_number);
            mService_layout_lease_bicycle_order_list_left_item_all_use_time = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_all_use_time);
            mService_layout_lease_bicycle_order_list_left_item_score = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_score);
            mService_layout_lease_bicycle_order_list_left_item_address = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_address);
            mService_layout_lease_bicycle_order_list_left_item_repair = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_repair);
            mService_layout_lease_bicycle_order_list_left_item_unlock = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_unlock);
            mService_layout_lease_bicycle_order_list_left_item_pay = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_pay);
            mService_layout_lease_bicycle_order_list_left_item_end = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_end);
            mService_layout_lease_bicycle_order_list_left_item_create_time = (TextView)mView.findViewById(R.id.service_layout_lease_bicycle_order_list_left_item_create_time);
            mService_layout_lease_bicycle_order_list_left_item_bicycle_number_btn_moudel=mView.findViewById(R.id.mService_layout_lease_bicycle_order_list_left_item_bicycle_number_btn_moudel);
            return mView;
        }
        public void initValues(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item){
            mItem=item;
            // The bicycle and member numbers are shown after fixed label prefixes; the other text
            // fields are set from the order unchanged.
            mService_layout_lease_bicycle_order_list_left_item_bicycle_number.setText("自行车编号："+mItem.bike_no);
            mService_layout_lease_bicycle_order_list_left_item_bind_member_number.setText("绑定会员编号："+mItem.bind_register_number);
            mService_layout_lease_bicycle_order_list_left_item_all_use_time.setText(mItem.total_time_str);
            mService_layout_lease_bicycle_order_list_left_item_score.setText(item.total_score);
            mService_layout_lease_bicycle_order_list_left_item_create_time.setText(mItem.create_time);
            // The address view is shown only when the address is non-empty and is removed from the
            // layout with GONE otherwise; both states are set every time because holders are
            // reused across orders.
            if(!TextUtils.isEmpty(item.address)){
                mService_layout_lease_bicycle_order_list_left_item_address.setText(item.address);
                mService_layout_lease_bicycle_order_list_left_item_address.setVisibility(View.VISIBLE);
            }else{
                mService_layout_lease_bicycle_order_list_left_item_address.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mItem.address))mService_layout_lease_bicycle_order_list_left_item_address.setText(mItem.address);
            // Status "3" hides the whole button group and any other status shows it; the
            // individual buttons below then set their own visibility. mItem.status must be
            // non-null because equals is called on it.
            if(mItem.status.equals("3")){
                mService_layout_lease_bicycle_order_list_left_item_bicycle_number_btn_moudel.setVisibility(View.GONE);
            }else{
                mService_layout_lease_bicycle_order_list_left_item_bicycle_number_btn_moudel.setVisibility(View.VISIBLE);
            }

            // Each button appears only when its flag is "1"; for example, repair_btn "1" with
            // open_btn "0" shows repair and leaves unlock INVISIBLE, still holding its slot in the
            // row.
            mService_layout_lease_bicycle_order_list_left_item_repair.setVisibility(checkBtnIsShow(mItem.repair_btn));
            mService_layout_lease_bicycle_order_list_left_item_unlock.setVisibility(checkBtnIsShow(mItem.open_btn));
            mService_layout_lease_bicycle_order_list_left_item_pay.setVisibility(checkBtnIsShow(mItem.timeout_pay_btn));
            mService_layout_lease_bicycle_order_list_left_item_end.setVisibility(checkBtnIsShow(mItem.over_btn));
            // Each bind attaches a fresh listener that replaces the one from the previous order;
            // all four buttons share one class that dispatches on view id.
            mService_layout_lease_bicycle_order_list_left_item_repair.setOnClickListener(new MyOnClick());
            mService_layout_lease_bicycle_order_list_left_item_unlock.setOnClickListener(new MyOnClick());
            mService_layout_lease_bicycle_order_list_left_item_pay.setOnClickListener(new MyOnClick());
            mService_layout_lease_bicycle_order_list_left_item_end.setOnClickListener(new MyOnClick());
        }

        /**
         * Any value other than "1" returns INVISIBLE rather than GONE, so hidden buttons still
         * take up space; a null flag fails at the equals call.
         */
        private int checkBtnIsShow(String str){
            if(str.equals("1"))return View.VISIBLE;
            return View.INVISIBLE;
        }

        /**
         * Keeps no state of its own and reads mItem and mListener from the enclosing objects when
         * a button is tapped, so it reports the order currently bound to the row.
         */
        private class MyOnClick implements View.OnClickListener{
            @Override
            public void onClick(View view) {
                // A view id that matches none of the four cases is ignored.
                switch (view.getId()){
                    case R.id.service_layout_lease_bicycle_order_list_left_item_repair:
                        if(mListener!=null)mListener.repair(mItem);
                        break;
                    case R.id.service_layout_lease_bicycle_order_list_left_item_unlock:
                        if(mListener!=null)mListener.unlock(mItem);
                        break;
                    case R.id.service_layout_lease_bicycle_order_list_left_item_pay:
                        if(mListener!=null)mListener.pay(mItem);
                        break;
                    case R.id.service_layout_lease_bicycle_order_list_left_item_end:
                        if(mListener!=null)mListener.end(mItem);
                        break;
                }
            }
        }
    }

    /**
     * Receives the order behind a tapped row button through one method per button: repair, unlock,
     * timeout pay and end.
     */
    public interface LeaseBicycleOrderListAdapterListener{
         void repair(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item);
         void unlock(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item);
         void pay(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item);
         void end(BicycleBikeOrdersListEntity.BicycleBikeOrdersListItem item);
    }
}
