/*
 * Feeds a region picker list from channel area data. Provinces arrive as a plain list, while
 * cities and districts come inside wrapper entities. Each set method reduces its list to id and
 * name pairs in a new internal list, and rows show only the name. One of the set methods must run
 * before the list asks for a count, since the internal list starts out null.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressSelectProvinceAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreasInfo> mAreasInfos;

    public ReceivingAddressSelectProvinceAdapter(Context context) {
        mContext = context;
    }


    public void setProvinceData(List<ChannelAreaEntity> list) {
        conversion(list);
    }

    public void setCityData(ChannelCityEntity entity) {
        conversion(entity.getCities());
    }

    public void setDistrictData(ChannelDistrictEntity entity) {
        conversion(entity.getAreas());
    }

    /**
     * Replaces the internal list instead of adding to it, so each call drops the previous level's
     * entries. It does not notify observers itself.
     */
    private void conversion(List<ChannelAreaEntity> list) {
        mAreasInfos = new ArrayList<AreasInfo>();
        // Keeps the source order, so row position i maps to list.get(i).
        for (int i = 0; i < list.size(); i++) {
            AreasInfo info = new AreasInfo();
            ChannelAreaEntity entity = list.get(i);
            info.mID = entity.getId();
            info.mAddressName = entity.getName();
            mAreasInfos.add(info);
        }
    }

    @Override
    public int getCount() {
        return mAreasInfos.size();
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
        AreasInfo item = mAreasInfos.get(position);
        View view = convertView;
        HoldView holdView;
        // The row is inflated and its name view looked up only for a new row. Recycled rows reuse
        // the HoldView stored in their tag.
        if (view == null) {
            holdView = new HoldView();
            view = holdView.initView(mContext);
            view.setTag(holdView);
        }
        holdView = (HoldView) view.getTag();
        holdView.initValues(item);
        return view;
    }

    /**
     * 地址实体
     */
    private static class AreasInfo {
        /**
         * Stored with each entry beside the name, though a row displays only the name.
         */
        private String mID;
        private String mAddressName;
    }

    private class HoldView {
        private View mView;
        private AreasInfo mItem;
        private TextView mAddressName;

        public View initView(Context context) {
            mView = LayoutInflater.from(context).inflate(R.layout.usermanager_reciever_address_select_province_list_item, null);
            mAddressName = (TextView) mView.findViewById(R.id.usermanager_reciever_address_select_province_list_item_address_names);
            return mView;
        }

        public void initValues(AreasInfo item) {
            mItem = item;
            mAddressName.setText(item.mAddressName);
        }

    }
}
