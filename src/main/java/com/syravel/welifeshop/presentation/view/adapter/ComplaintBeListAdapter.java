/*
 * Lists complaints filed against the user. Each row shows the complainant, phone, status, a type
 * icon and, when present, order details. All rows read from one OrderComplaintListEntity. setData
 * swaps that entity, and addData appends another entity's items to it; both then refresh the view.
 * getView creates a HoldView that inflates and caches the row once, then calls initValues on every
 * bind. initValues fills the texts, toggles the order block and attaches the note button's
 * listener. Tapping the note opens a dialog with the item's note, which requires the context to be
 * a FragmentActivity.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.OrderComplaintListEntity;
import com.syravel.welifeshop.presentation.view.dialog.HintDialognew_20170305;

public class ComplaintBeListAdapter extends BaseAdapter {

    /**
     * Must be non-null with a non-null mComplaintList before the list view asks for a count, since
     * getCount reads the list directly.
     */
    private OrderComplaintListEntity mComplaintContextEntity;
    private Context mContext;

    public ComplaintBeListAdapter(Context context, OrderComplaintListEntity complaintContextEntity) {
        // Used both for inflating rows and, cast to FragmentActivity, for showing the note dialog.
        mContext = context;
        mComplaintContextEntity = complaintContextEntity;
    }

    /**
     * Replaces the held entity outright, so earlier rows are dropped before the redraw.
     */
    public void setData(OrderComplaintListEntity complaintContextEntity) {
        mComplaintContextEntity = complaintContextEntity;
        notifyDataSetChanged();
    }

    /**
     * Only the incoming mComplaintList is used; the held entity keeps its other fields. New items
     * follow the old ones: 10 rows plus 5 new gives 15, with the new ones at positions 10 to 14.
     */
    public void addData(OrderComplaintListEntity complaintContextEntity) {
        mComplaintContextEntity.mComplaintList.addAll(complaintContextEntity.mComplaintList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mComplaintContextEntity.mComplaintList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderComplaintListEntity.OrderComplaintListItem item = mComplaintContextEntity.mComplaintList
                .get(i);
        // New rows are built by HoldView.initView and tagged with their holder. Recycled views
        // already carry one.
        if (view == null) {
            HoldView holdView = new HoldView();
            View itemView = holdView.initView();
            itemView.setTag(holdView);
            view = itemView;
        }
        ((HoldView) view.getTag()).initValues(item);
        return view;
    }

    private class HoldView {
        private TextView mName;
        private TextView mPhone;
        private TextView mReason;
        private TextView mStatus;
        private TextView mNote;
        private ImageView mType;
        private TextView mProductName;
        private TextView mOrderID;
        private TextView mBuyNumber;
        private TextView mTime;

        /**
         * Root view of this row, kept so initView can return it after looking up its children.
         */
        private View mView;
        /**
         * Updated on each bind; the note listener reads it at click time, so it always refers to
         * the item the row currently shows.
         */
        private OrderComplaintListEntity.OrderComplaintListItem mItem;

        public View initView() {
            // Inflated with a null parent, so layout_* attributes on the layout's root are not
            // applied by this call.
            mView = LayoutInflater.from(mContext).inflate(
                    R.layout.usermanager_layout_be_complaint_list_item, null);
            mName = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_name);
            mPhone = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_phone);
            mReason = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_reason);
            mStatus = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_status);
            mNote = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_look_note);
            mType = (ImageView) mView
                    .findViewById(R.id.usermanager_layout_be_complaint_list_item_type);
            mProductName = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_product_name);
            mOrderID = (TextView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_order_id);
            mBuyNumber = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_buy_number);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_time);
            return mView;
        }

        /**
         * Every text, the status colour and the order block's visibility are rewritten on each
         * bind, so a recycled row never keeps the previous item's values.
         */
        public void initValues(OrderComplaintListEntity.OrderComplaintListItem item) {
            mItem = item;
            mName.setText("投诉者：" + mItem.complaint_user);
            mPhone.setText("联系电话：" + mItem.complaint_phone);
            setStatusTextAndColor(item.status);
            setType(item.type);
            // Order details appear only when both goods_name and order_id are non-empty. If either
            // is missing, all four order fields are hidden together.
            if (TextUtils.isEmpty(mItem.goods_name) || TextUtils.isEmpty(mItem.order_id) ) {
                mProductName.setVisibility(View.GONE);
                mOrderID.setVisibility(View.GONE);
                mBuyNumber.setVisibility(View.GONE);
                mTime.setVisibility(View.GONE);
            } else {
                mProductName.setVisibility(View.VISIBLE);
                mOrderID.setVisibility(View.VISIBLE);
                mBuyNumber.setVisibility(View.VISIBLE);
                mTime.setVisibility(View.VISIBLE);
                mProductName.setText("商品名称：" + mItem.goods_name);
                mOrderID.setText("订单号：" + mItem.order_id);
                mBuyNumber.setText("购买数量：" + mItem.goods_amounts);
                mTime.setText("购买时间：" + mItem.order_create_time);
            }

            // A new listener replaces the old one on each bind. Because it reads mItem when
            // clicked, it shows the note of the row's current item.
            mNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HintDialognew_20170305 fragment = new HintDialognew_20170305();
                    fragment.setTitleAndMessage("留言", mItem.note);
                    // Throws ClassCastException if the adapter was built with a context that is
                    // not a FragmentActivity.
                    fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(),
                            ComplaintBeListAdapter.class.getName());
                }
            });
        }

        /**
         * Starts from an empty grey label so that other codes clear any earlier status. "1" gives
         * "未处理" in red, "3" gives "过期投诉" in grey, and any other value gives no text. status must
         * not be null, because equals is called on it.
         */
        public void setStatusTextAndColor(String status) {
            String statusText = "";
            String color = "#b3b2b2";
            if (status.equals("1")) {
                statusText = "未处理";
                color = "#ed3b3b";
            } else if (status.equals("3")) {
                statusText = "过期投诉";
            }
            mStatus.setTextColor(Color.parseColor(color));
            mStatus.setText(statusText);
        }

        /**
         * Only "1" and "2" map to the people icon. "3", "4" and every other value get the shop
         * icon. type must not be null.
         */
        public void setType(String type) {
            if (type.equals("1") || type.equals("2")) {
                mType.setImageResource(R.drawable.usermanager_layout_be_complaint_list_item_people);
            } else if (type.equals("3")) {
                mType.setImageResource(R.drawable.usermanager_layout_be_complaint_list_item_shop);
            } else if (type.equals("4")) {
                mType.setImageResource(R.drawable.usermanager_layout_be_complaint_list_item_shop);
            } else {
                mType.setImageResource(R.drawable.usermanager_layout_be_complaint_list_item_shop);
            }
        }
    }
}
