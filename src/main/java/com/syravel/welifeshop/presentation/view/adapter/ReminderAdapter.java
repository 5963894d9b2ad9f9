/*
 * Binds order reminder complaint records to list rows, showing company, contact, reason, email and
 * order details for each item. Rows come from the mComplaintList of one entity, which addData
 * grows in place; getView reads it by position and reuses a HoldView stored in each row's tag.
 * Depending on status, each row shows either a clickable quit view, whose tag carries the record
 * id, or an end view. A click on the quit view goes through runReminder to the registered
 * ReminderAdapterListener, and a tap on the note view opens a hint dialog with the reminder text.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.OrderReminderListEntity;
import com.syravel.welifeshop.presentation.view.dialog.HintDialognew_20170305;

public class ReminderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Single source of rows; getCount and getView both index its mComplaintList, so neither the
     * entity nor that list may be null.
     */
    private OrderReminderListEntity mOrderReminderListEntity;
    /**
     * Optional; while it is null, quit clicks do nothing.
     */
    private ReminderAdapterListener mReminderAdapterListener;

    public ReminderAdapter(Context context, OrderReminderListEntity entity) {
        mContext = context;
        mOrderReminderListEntity = entity;
    }

    /**
     * Appends the new items to the held list but does not notify, so the caller must call
     * notifyDataSetChanged for the list to redraw.
     */
    public void addData(OrderReminderListEntity entity) {
        mOrderReminderListEntity.mComplaintList.addAll(entity.mComplaintList);
    }

    @Override
    public int getCount() {
        return mOrderReminderListEntity.mComplaintList.size();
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
        final OrderReminderListEntity.OrderReminderListItem item = mOrderReminderListEntity
                .mComplaintList.get(position);
        // Views are inflated and looked up only for new rows; recycled rows already carry their
        // HoldView in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.user_layout_reminder_list_item, null);
            HoldView holdView = new HoldView();
            holdView.mName = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_name);
            holdView.mPhone = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_phone);
            holdView.mReason = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_reason);
            holdView.mNote = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_look_note);
            holdView.mType = (ImageView) convertView
                    .findViewById(R.id.usermanager_layout_be_complaint_list_item_type);
            holdView.mQuitEnd = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_quit_end);
            holdView.mQuit = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_quit_complaint);
            holdView.mCompanyEmail = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_email);
            holdView.mOrderNumber = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_order_number);
            holdView.mProductName = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_product_name);
            holdView.mBuyNumber = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_buy_number);
            holdView.mOrderCreateTime = (TextView) convertView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_create_order_time);
            convertView.setTag(holdView);
        }
        HoldView holdView = (HoldView) convertView.getTag();
        holdView.mName.setText("公司名称：" + item.company_name);
        holdView.mPhone.setText("联系电话：" + item.complaint_phone);
        holdView.mReason.setText("投诉理由：" + item.note);
        // A null or empty email clears the text and hides the view, so a recycled row never keeps
        // the previous item's email.
        if (TextUtils.isEmpty(item.company_email)) {
            holdView.mCompanyEmail.setText("");
            holdView.mCompanyEmail.setVisibility(View.GONE);
        } else {
            holdView.mCompanyEmail.setVisibility(View.VISIBLE);
            holdView.mCompanyEmail.setText("公司邮箱：" + item.company_email);
        }
        holdView.mOrderNumber.setText("订单号：" + item.order_id);
        holdView.mProductName.setText("商品名称：" + item.goods_name);
        holdView.mBuyNumber.setText("购买数量：" + item.goods_amounts);
        holdView.mOrderCreateTime.setText("下单时间：" + item.order_create_time);
        setType(item.type, holdView.mType);
        // Status decides which of the two views is visible, and the quit view receives this
        // record's id.
        setStatusTextAndColor(item.status, holdView.mQuit,
                holdView.mQuitEnd, item.id);
        // The listener is replaced on every bind, so a recycled row opens the note of the item it
        // shows now.
        holdView.mNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HintDialognew_20170305 dialog = new HintDialognew_20170305();
                dialog.setTitleAndMessage("留言", item.note);
                // The context must be a FragmentActivity, or this cast throws ClassCastException
                // when the note is tapped.
                dialog.show(((FragmentActivity) mContext)
                                .getSupportFragmentManager(),
                        ComplaintBeListAdapter.class.getName());
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views and is stored as the row's tag, so findViewById runs once per
     * inflated row.
     */
    private class HoldView {
        private TextView mName;
        private TextView mPhone;
        private TextView mReason;
        private TextView mNote;
        private TextView mQuit;
        private TextView mQuitEnd;
        private ImageView mType;
        private TextView mCompanyEmail;
        private TextView mOrderNumber;
        private TextView mProductName;
        private TextView mBuyNumber;
        private TextView mOrderCreateTime;

        @SuppressWarnings("unused")
        private View mView;
    }

    /**
     * Puts the shop icon on the given image view.
     */
    public void setType(String type, ImageView view) {
        view.setImageResource(R.drawable.usermanager_layout_be_complaint_list_item_shop);
    }

    public void setStatusTextAndColor(String status, TextView tView,
                                      TextView endView, String id) {
        // Statuses "1", "2" and "3" show the quit view and hide the end view; any other value does
        // the reverse, so "4" shows only the end view. Status must be non-null because equals is
        // called on it.
        if (status.equals("1") || status.equals("2")
                || status.equals("3")) {
            tView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.GONE);
        } else {
            tView.setVisibility(View.GONE);
            endView.setVisibility(View.VISIBLE);
        }
        // The id travels in the tag, so the listener reads the id of whichever record the view was
        // last bound to.
        tView.setTag(id);
        tView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                runReminder((String) v.getTag());
            }
        });

    }

    public void setReminderAdapterListener(ReminderAdapterListener reminderAdapterListener) {
        mReminderAdapterListener = reminderAdapterListener;
    }

    /**
     * Forwards the record id to the listener, or drops it when none is set.
     */
    public void runReminder(String id) {
        if (mReminderAdapterListener != null) {
            mReminderAdapterListener.quitReminder(id);
        }
    }

    /**
     * Callback the host implements to act on a quit tap; it receives the record's id.
     */
    public interface ReminderAdapterListener {
        void quitReminder(String id);
    }

}
