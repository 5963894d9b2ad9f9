/*
 * Lists paid orders with a prefixed order id, the payment time and a success or failure icon. Rows
 * come from the list given at construction, and getView reuses a HoldView kept in each row's tag.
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
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;

import java.util.List;

public class SettlementOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must not be null, because getCount calls size on it.
     */
    private List<PaymentOrderEntity> mEntities;

    public SettlementOrderAdapter(Context context, List<PaymentOrderEntity> entities) {
        mContext = context;
        mEntities = entities;
    }

    @Override
    public int getCount() {
        return mEntities.size();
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
        PaymentOrderEntity entity = mEntities.get(position);
        // New rows get their layout inflated and their views cached once; recycled rows reuse the
        // tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_activity_settlement_list_item, null);
            HoldView holdView = new HoldView();
            holdView.mOrderId = (TextView) convertView.findViewById(R.id.order_activity_settlement_list_item_order_id);
            holdView.mStatus = (ImageView) convertView.findViewById(R.id.order_activity_settlement_list_item_status);
            holdView.mTime = (TextView) convertView.findViewById(R.id.order_activity_settlement_list_item_time);
            convertView.setTag(holdView);
        }
        HoldView holdView = (HoldView) convertView.getTag();
        holdView.mOrderId.setText("wsh-" + entity.getOrderId());
        holdView.mTime.setText(MESSAGE_TIME + entity.getCreateTime());
        // Only the exact status text for a successful trade gets the success icon; any other text,
        // even one with extra spaces, gets the failed icon. getStatus must not return null.
        if (entity.getStatus().equals("交易成功")) {
            holdView.mStatus.setImageResource(R.drawable.order_activity_settlement_list_item_success);
        } else {
            holdView.mStatus.setImageResource(R.drawable.order_activity_settlement_list_item_failed);
        }
        return convertView;
    }

    private class HoldView {
        TextView mOrderId;
        ImageView mStatus;
        TextView mTime;
    }

    /**
     * Label placed before each creation time.
     */
    private final static String MESSAGE_TIME = "支付时间:";
}
