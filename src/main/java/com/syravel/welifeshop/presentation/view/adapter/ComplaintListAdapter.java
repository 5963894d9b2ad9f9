/*
 * Lists complaints the user has filed, each row with a withdraw button and a note viewer. All rows
 * read from one OrderComplaintListEntity, which setData replaces and addData extends. getView
 * builds a HoldView on first use and calls initValues on every bind. initValues fills the target
 * name, order block, phone, button state and type icon, then reattaches the click listeners.
 * Withdraw taps are not handled here: they pass the row's item to the ClickQuitComplaint set
 * through setQuitComplaint. Note taps open a dialog directly, which requires the context to be a
 * FragmentActivity.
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
import com.syravel.welifeshop.data.my_common.entity.OrderComplaintListEntity;
import com.syravel.welifeshop.presentation.view.dialog.HintDialognew_20170305;

public class ComplaintListAdapter extends BaseAdapter {

    /**
     * Callback for the withdraw button. It receives the complaint item bound to the tapped row.
     */
    public interface ClickQuitComplaint {
        void clickQuitComplaint(OrderComplaintListEntity.OrderComplaintListItem item);
    }

    /**
     * May be null, in which case withdraw taps do nothing. It is read at click time, so a callback
     * set after rows are drawn still takes effect.
     */
    public ClickQuitComplaint mQuitComplaint;
    private OrderComplaintListEntity mComplaintContextEntity;
    private Context mContext;

    public ComplaintListAdapter(Context context, OrderComplaintListEntity complaintContextEntity) {
        mContext = context;
        mComplaintContextEntity = complaintContextEntity;
    }

    /**
     * Replaces the whole entity and redraws, dropping all earlier rows.
     */
    public void setData(OrderComplaintListEntity complaintContextEntity) {
        mComplaintContextEntity = complaintContextEntity;
        notifyDataSetChanged();
    }

    /**
     * Appends only the incoming mComplaintList. Unlike setData, it does not call
     * notifyDataSetChanged, so the new rows appear only once that is called.
     */
    public void addData(OrderComplaintListEntity complaintContextEntity) {
        mComplaintContextEntity.mComplaintList.addAll(complaintContextEntity.mComplaintList);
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
        // On first use HoldView inflates the row and becomes its tag; recycled views reuse the tag
        // they already have.
        if (view == null) {
            HoldView holdView = new HoldView();
            View itemView = holdView.initView();
            itemView.setTag(holdView);
            view = itemView;
        }
        ((HoldView) view.getTag()).initValues(item);
        return view;
    }

    public void setQuitComplaint(ClickQuitComplaint quitComplaint) {
        mQuitComplaint = quitComplaint;
    }

    private class HoldView {
        private TextView mName;
        private TextView mReason;
        private TextView mQuitEnd;
        private TextView mQuit;
        private TextView mNote;
        private TextView mPhone;
        private ImageView mType;
        private TextView mProductName;
        private TextView mOrder;
        private TextView mBuyNumber;
        private TextView mTime;

        private View mView;
        private OrderComplaintListEntity.OrderComplaintListItem mItem;

        public View initView() {
            // Inflated without a parent, so layout_* attributes on the layout's root are not
            // applied by this call.
            mView = LayoutInflater.from(mContext).inflate(
                    R.layout.usermanager_layout_complaint_list_item, null);
            mName = (TextView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_name);
            mReason = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_reason);
            mQuitEnd = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_quit_end);
            mQuit = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_quit_complaint);
            mNote = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_look_note);
            mPhone = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_phone);
            mType = (ImageView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_type);
            mProductName = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_product_name);
            mOrder = (TextView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_order);
            mBuyNumber = (TextView) mView
                    .findViewById(R.id.usermanager_layout_complaint_list_item_buy_number);
            mTime = (TextView) mView.findViewById(R.id.usermanager_layout_complaint_list_item_time);
            return mView;
        }

        public void initValues(OrderComplaintListEntity.OrderComplaintListItem item) {
            mItem = item;
            // A company target is used only when company_name is non-empty and not the literal
            // text "null". Otherwise the row names be_complaint_user and hides the order block. So
            // company_name "null" shows the user, not "被投诉者：null".
            if (TextUtils.isEmpty(mItem.company_name) || mItem.company_name.equals("null")) {
                mName.setText("被投诉者：" + mItem.be_complaint_user);
                mProductName.setVisibility(View.GONE);
                mOrder.setVisibility(View.GONE);
                mBuyNumber.setVisibility(View.GONE);
                mTime.setVisibility(View.GONE);
            } else {
                mProductName.setVisibility(View.VISIBLE);
                mOrder.setVisibility(View.VISIBLE);
                mBuyNumber.setVisibility(View.VISIBLE);
                mTime.setVisibility(View.VISIBLE);
                mName.setText("被投诉者：" + mItem.company_name);
                mProductName.setText("商品名称：" + mItem.goods_name);
                mOrder.setText("订单号：" + mItem.order_id);
                mBuyNumber.setText("购买数量：" + mItem.goods_amounts);
                mTime.setText("下单时间：" + mItem.order_create_time);
            }

            // Runs after either branch, so every bind resets the phone, button state, icon and
            // listeners.
            mPhone.setText("电话：" + mItem.complaint_phone);
            setStatusTextAndColor(item.status);
            setType(item.type);
            setQuitComplaintListener();
        }

        /**
         * Sets both the withdraw and the note listener. Each reads mItem when clicked, so after
         * recycling it acts on the row's current item.
         */
        private void setQuitComplaintListener() {
            mQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mQuitComplaint != null) {
                        mQuitComplaint.clickQuitComplaint(mItem);
                    }
                }
            });
            mNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HintDialognew_20170305 fragment = new HintDialognew_20170305();
                    fragment.setTitleAndMessage("留言", mItem.note);
                    // Fails with ClassCastException unless the constructor's context is a
                    // FragmentActivity.
                    fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(),
                            ComplaintBeListAdapter.class.getName());
                }
            });
        }

        /**
         * "1" shows the withdraw button and hides the finished label; "2" does the reverse. Any
         * other value leaves both visibilities as the view last had them. status must not be null.
         */
        public void setStatusTextAndColor(String status) {
            if (status.equals("1")) {
                mQuit.setVisibility(View.VISIBLE);
                mQuitEnd.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                mQuit.setVisibility(View.GONE);
                mQuitEnd.setVisibility(View.VISIBLE);
            }
        }

        /**
         * "1" and "2" give the people icon; every other value gives the shop icon. type must not
         * be null.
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
