/*
 * Adapts the mCities list of a ChannelBuildingInfo to list rows that show each city's name. It
 * reuses the product-list item layout but fills only its name TextView.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;

public class ChannelBuildCityAdapter extends BaseAdapter {
    /**
     * The empty default is replaced in the constructor by the passed info, whose list is kept by
     * reference rather than copied.
     */
    private ChannelBuildingInfo mBuildingInfos = new ChannelBuildingInfo();
    private LayoutInflater mInflater;

    public ChannelBuildCityAdapter(ChannelBuildingInfo info,Context context)
    {
        mBuildingInfos = info;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the shared list's size on each call.
        return mBuildingInfos.mCities.size();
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
        ChannelBuildingInfo.City city = mBuildingInfos.mCities.get(position);

        // Inflates the row and caches its name view in the tag only when no recycled row is given.
        // A recycled row is simply rebound with the current city's name.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.additional_activity_channel_building_product_list_item, null);
            HoldView holder = new HoldView();
            holder.txtMenuItem
                    = (TextView) convertView.findViewById(R.id.additional_activity_channel_building_product_list_item_name);
            convertView.setTag(holder);
        }


        HoldView holder = (HoldView) convertView.getTag();
        holder.txtMenuItem.setText(city.mName);
        return convertView;
    }

    private class HoldView {
        TextView txtMenuItem;
    }

}
