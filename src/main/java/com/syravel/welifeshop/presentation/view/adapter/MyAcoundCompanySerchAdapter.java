/*
 * Lists nearby terminal entries, with each row showing a title, phone and address, and reports a
 * tap on a whole row to a listener set by the caller. Rows come from the list field of one
 * MyAroundTerminalListEntity, and addData appends later pages to it before refreshing. getView
 * reuses one HoldView per row view: initView inflates the layout and finds the children once, and
 * initValues binds the current entry and installs the row click handler.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;

public class MyAcoundCompanySerchAdapter extends BaseAdapter {
    private Context mContext;
    private MyAroundTerminalListEntity mAroundTerminalListEntity;
    public MyAcoundCompanySerchAdapterListener mListener;
    public MyAcoundCompanySerchAdapter(Context context, MyAroundTerminalListEntity aroundTerminalListEntity) {
        this.mContext = context;
        this.mAroundTerminalListEntity = aroundTerminalListEntity;
    }

    /**
     * Grows the first entity's list in place, so the caller's object also holds the appended
     * entries; notifyDataSetChanged then makes the list query the count and views again.
     */
    public void addData(MyAroundTerminalListEntity aroundTerminalListEntity) {
        mAroundTerminalListEntity.list.addAll(aroundTerminalListEntity.list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAroundTerminalListEntity.list.size();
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
        MyAroundTerminalListEntity.MyAroundTerminalListItem item = mAroundTerminalListEntity.list.get(position);

        HoldView holdView;
        // The holder builds the row and is stored as its tag, so a recycled row reuses the child
        // views it already found.
        if (convertView == null) {
            holdView = new HoldView();
            convertView=holdView.initView();
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        holdView.initValues(item);
        return convertView;
    }

    public void setMyAcoundCompanySerchAdapterListener(
            MyAcoundCompanySerchAdapterListener listener){
        mListener=listener;
    }

    private class HoldView {
        private View mView;
        private ImageView mImage;
        private TextView mCompanyName;
        private TextView mPhone;
        private TextView mAddress;
        private TextView mLocation;
        /**
         * The entry last bound to this row; the click handler reads it at tap time, so a recycled
         * row reports its current entry.
         */
        private MyAroundTerminalListEntity.MyAroundTerminalListItem mItem;
        public View initView(){
            //1、实例化主界面View
            mView = LayoutInflater.from(mContext).inflate(R.layout.service_layout_my_around_company_serch_list_item, null);
            mImage = (ImageView)mView.findViewById(R.id.service_layout_my_around_company_serch_list_item_image);
            mCompanyName = (TextView)mView.findViewById(R.id.service_layout_my_around_company_serch_list_item_company_name);
            mPhone = (TextView)mView.findViewById(R.id.service_layout_my_around_company_serch_list_item_phone);
            mAddress = (TextView)mView.findViewById(R.id.service_layout_my_around_company_serch_list_item_address);
            mLocation = (TextView)mView.findViewById(R.id.service_layout_my_around_company_serch_list_item_location);
            return mView;
        }
        public void initValues(MyAroundTerminalListEntity.MyAroundTerminalListItem item){
            mItem=item;
            mCompanyName.setText(item.title);
            mPhone.setText(mItem.phone);
            mAddress.setText(mItem.address);
            // Each bind installs a new click listener on the row root that replaces the previous
            // one; when no listener has been set, the tap does nothing.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null)mListener.onClickItem(mItem);
                }
            });
        }
    }
    /**
     * Receives the entry behind a tapped row.
     */
    public interface MyAcoundCompanySerchAdapterListener{
        void onClickItem(MyAroundTerminalListEntity.MyAroundTerminalListItem item);
    }
}
