/*
 * Feeds a list view of hot cities, one clickable city name per row, from a list passed in by the
 * caller. getView reuses recycled rows through a HoldView kept in each row's tag and refills it
 * with the entity at that position. A tap on a name reports that row's entity to the listener, if
 * one is set. addData only calls notifyDataSetChanged, so the caller changes the list it passed
 * in, then calls addData to redraw the rows.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;

import java.util.List;

public class MyAroundHotCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyAroundCityEntity> mMyAroundCityEntities;
    public MyAroundHotCityAdapterListener mListener;

    public MyAroundHotCityAdapter(Context context, List<MyAroundCityEntity> entities) {
        this.mContext = context;
        this.mMyAroundCityEntities = entities;
    }

    public void addData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the list passed to the constructor, so changes to that list show
        // up after addData.
        return mMyAroundCityEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read the list directly in getView, so getItem and getItemId are not used to find a
        // row's entity.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyAroundCityEntity entity = mMyAroundCityEntities.get(position);
        HoldView mHoldView = null;
        // A new row and holder are built only when no recycled view is offered; the tag ties the
        // holder to its row.
        if (convertView == null) {
            mHoldView = new HoldView();
            convertView = mHoldView.initView();
            convertView.setTag(mHoldView);
        }
        // The holder is read back from the tag in both cases, so new and recycled rows follow one
        // path.
        mHoldView = (HoldView) convertView.getTag();
        mHoldView.initValues(entity);
        return convertView;
    }

    public void setMyAroundHotCityAdapterListener(MyAroundHotCityAdapterListener myAroundHotCityAdapterListener) {
        mListener = myAroundHotCityAdapterListener;
    }

    private class HoldView {

        private View mView;
        private MyAroundCityEntity mItem;

        private TextView mCityName;//城市名称

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.service_fragment_my_around_city_list_hot_city_item, null);
            mCityName = (TextView) mView.findViewById(R.id.service_fragment_my_around_city_list_hot_city_item_city_name);
            return mView;
        }

        public void initValues(MyAroundCityEntity item) {
            // mItem is updated on every bind, so a recycled row reports the city it shows now, not
            // the one it first showed.
            mItem = item;
            mCityName.setText(mItem.name);
            mCityName.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The listener is read at tap time, so one set after rows are drawn still
                    // receives clicks.
                    if (mListener != null) {
                        mListener.clickCityName(mItem);
                    }
                }
            });
        }
    }

    public interface MyAroundHotCityAdapterListener {
        public void clickCityName(MyAroundCityEntity city);
    }
}
