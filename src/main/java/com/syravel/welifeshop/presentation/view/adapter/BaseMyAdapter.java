/*
 * A generic list adapter that leaves the row count and row binding to a BaseMyAdapterListener.
 * getCount asks the listener for the data size, and getView asks it for a fresh BaseHoldView only
 * when no row can be recycled, then has the holder bind by position. The listener must be set
 * before the list calls getCount or getView.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class BaseMyAdapter extends BaseAdapter {

    public Context mContext;

    public BaseMyAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Only triggers a redraw. The data lives with the listener, which must already report the new
     * size.
     */
    public void addData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListener.getDataSize();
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

        if (convertView == null) {
            BaseHoldView baseHoldView = mListener.getBaseHoldView();
            convertView = baseHoldView.initView();
            convertView.setTag(baseHoldView);
        }
        ((BaseHoldView) convertView.getTag()).initValues(position);

        return convertView;
    }

    public static abstract class BaseHoldView{

        public abstract View initView();

        public abstract void initValues(int position);
    }


    public BaseMyAdapterListener mListener;

    public void setBaseMyAdapterListener(BaseMyAdapterListener baseMyAdapterListener){
        this.mListener = baseMyAdapterListener;
    }

    public interface BaseMyAdapterListener{
        public BaseHoldView getBaseHoldView();

        public int getDataSize();
    }
}
