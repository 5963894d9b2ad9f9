/*
 * Shows balance change records, each with a source, a time, the balance before, a signed change
 * and the remaining balance. A null list makes the adapter empty, and setProductOrderEntity swaps
 * in a new list and redraws. getView reuses a ViewHolder kept in each row's tag and works out the
 * remainder from the record's type.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.SbdContactsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SbdContactsAdapter extends BaseAdapter {
    private Context context;
    private List<SbdContactsBean.Item> list;

    public SbdContactsAdapter(Context context, List<SbdContactsBean.Item> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the whole list, null allowed, and notifies so the view redraws.
     */
    public void setProductOrderEntity(List<SbdContactsBean.Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The record's own id serves as the row id.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SbdContactsBean.Item item = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sbd_contacts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SbdContactsBean.Item bean = list.get(position);
        holder.title.setText(bean.fromb);
        // createtime must hold epoch milliseconds as a decimal string; any other text makes
        // Long.parseLong throw NumberFormatException.
        holder.time.setText(getDateToString(Long.parseLong(bean.createtime)));
        holder.before.setText(""+bean.beforeb);
        // A typeb of 0 marks a decrease, shown in red with a minus sign; any other value is an
        // increase, shown in green with a plus sign. Both change views get the same text and
        // colour.
        if(bean.typeb==0){
            holder.change.setText("-" + bean.changeb);
            holder.change.setTextColor(0xFFFF0000);
            holder.change1.setText("-" + bean.changeb);
            holder.change1.setTextColor(0xFFFF0000);
        }else{
            holder.change.setText("+" + bean.changeb);
            holder.change.setTextColor(0xFF00FF00);
            holder.change1.setText("+" + bean.changeb);
            holder.change1.setTextColor(0xFF00FF00);
        }
        // The remainder is recomputed from before and change: with beforeb 100 and changeb 30,
        // type 0 shows 70 and any other type shows 130.
        holder.result.setText("剩余:"+((bean.typeb==0?bean.beforeb-bean.changeb:bean.beforeb+bean.changeb)));
        return convertView;
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the device's default time
     * zone, building a new formatter on each call.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Holds the row's child views; it is kept in the row tag of this BaseAdapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView title;
        public TextView before;
        public TextView change;
        public TextView change1;
        public TextView time;
        public TextView result;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.before = (TextView) rootView.findViewById(R.id.before);
            this.change = (TextView) rootView.findViewById(R.id.change);
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.result = (TextView) rootView.findViewById(R.id.result);
            this.change1 = (TextView) rootView.findViewById(R.id.change1);
       }
    }
}
