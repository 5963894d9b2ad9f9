/*
 * Lists the cities of one letter group as tappable names and reports a tap to a listener. Each
 * row's holder keeps the city last bound to it, and the click handler set in initValues reads that
 * city when clicked, so a recycled row reports the city it currently shows. The listener is set
 * after construction; until then, taps do nothing.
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

public class MyAroundSortLetterCityItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyAroundCityEntity> mMyAroundCityEntity;

    /**
     * Optional; while null, taps are ignored.
     */
    private MyAroundSortLetterCityItemAdapterListener mListener;

    public interface MyAroundSortLetterCityItemAdapterListener {
        void clickItem(MyAroundCityEntity item);
    }

    public MyAroundSortLetterCityItemAdapter(Context context, List<MyAroundCityEntity> items) {
        mContext = context;
        mMyAroundCityEntity = items;
    }

    public void addData() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMyAroundCityEntity.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class HoldView {
        private View mView;
        /**
         * Replaced on each bind, so the click handler reports the city the row shows now rather
         * than the one it was first built for.
         */
        private MyAroundCityEntity mItem;

        private TextView mCityName;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.service_fragment_my_around_city_list_sort_letter_child_item, null);
            mCityName = (TextView) mView.findViewById(R.id.service_fragment_my_around_city_list_sort_letter_child_item_city_name);
            return mView;
        }

        public void initValues(MyAroundCityEntity item) {
            mItem = item;
            mCityName.setText(item.name);
            mCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so a listener set after the rows were built still
                    // receives taps.
                    if (mListener != null) {
                        mListener.clickItem(mItem);
                    }
                }
            });

        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes the list given to the constructor, and getCount reports that list's
        // size, so positions stay in range.
        final MyAroundCityEntity item = mMyAroundCityEntity.get(position);
        HoldView holdView = null;
        if (convertView == null) {
            holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        holdView = (HoldView) convertView.getTag();
        holdView.initValues(item);
        return convertView;
    }

    public void setMyAroundSortLetterCityItemAdapterListener(MyAroundSortLetterCityItemAdapterListener listener) {
        mListener = listener;
    }
}
