/*
 * Lists fuel orders. Each recycled row is filled from an OilBean.Item with the station name, order
 * status, oil grade and litres, amount paid and payment time.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.OilBean;

import java.util.List;

public class OrderOilAdapter extends BaseAdapter {
    private List<OilBean.Item> mEntities;
    private Context mContext;

    public OrderOilAdapter(Context context, List<OilBean.Item> entities) {
        mContext = context;
        mEntities = entities;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item at position; the list must still hold that index.
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OilBean.Item entity = mEntities.get(position);
        HoldView holdView;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_oil_list_item, null);
            holdView = new HoldView();
            holdView.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holdView.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            holdView.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holdView.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            holdView.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holdView);
        }
        // The holder is read back on both the new and recycled paths, and every text is reset
        // here, so no old values stay on a reused row.
        holdView = (HoldView) convertView.getTag();
        holdView.tvTitle.setText(entity.gasname);
        holdView.tvStatus.setText(entity.orderstatusname);
        // For example, oilno 92 and litre 30 show as "加油信息:92#(30升 )".
        holdView.tvInfo.setText("加油信息:" + entity.oilno + "#(" + entity.litre + "升 )");
        holdView.tvMoney.setText("实付金额:" + entity.amountpay);
        holdView.tvTime.setText("支付时间:" + entity.orderdt);
        return convertView;
    }

    private class HoldView {
        TextView tvTitle, tvStatus, tvInfo, tvMoney, tvTime;
    }
}
