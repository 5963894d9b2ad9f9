/*
 * Feeds a list view with one row per city entity from a list kept by reference, showing each
 * city's name and reporting row taps to an optional listener. getView reuses recycled rows through
 * a HoldView stored as the row's tag, inflating a row only when none is offered, then rebinds the
 * holder to the entity at that position.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;

import java.util.List;

import moon.android.util.logging.Logger;

public class MyAroundCityListSerchAdapter extends BaseAdapter {
	private static final String LOG_TAG = "MyAroundCityListSerchAdapter";
	private Context mContext;
	private List<MyAroundCityEntity> mCityEntities;
	private MyAroundCityListSerchAdapterListener mListener;

	public MyAroundCityListSerchAdapter(Context context,
			List<MyAroundCityEntity> cityEntities) {
		mContext = context;
		mCityEntities = cityEntities;
	}

	/**
	 * Only redraws: the adapter keeps the caller's list object, so items the caller added to that
	 * same list show up after this call.
	 */
	public void addData() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		Logger.debug(LOG_TAG, "mCityEntities.size()=" + mCityEntities.size());
		return mCityEntities.size();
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
		MyAroundCityEntity temp = mCityEntities.get(position);
		Logger.debug(LOG_TAG, "getView() position[%s]  cityname[%s]",
				position, temp.name);
		HoldView holdView = null;
		// A new row is built once and its holder is tagged onto it; a recycled row already carries
		// its holder, which the next line reads back in both cases.
		if (convertView == null) {
			holdView = new HoldView();
			convertView = holdView.initView();
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.initValues(temp);
		return convertView;
	}

	public void setMyAroundCityListSerchAdapterListener(
			MyAroundCityListSerchAdapterListener listener) {
		mListener = listener;
	}

	private class HoldView {
		private View mView;
		private TextView mCityName;
		private MyAroundCityEntity mItem;

		public View initView() {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			mView = inflater
					.inflate(
							R.layout.service_layout_my_around_city_serch_list_item,
							null);
			mCityName = (TextView) mView
					.findViewById(R.id.service_layout_my_around_city_serch_list_item_city_name);
			return mView;
		}

		public void initValues(MyAroundCityEntity item) {
			mItem = item;
			mCityName.setText(item.name);
			// The callback reads mListener and mItem when tapped, so a listener set after binding
			// still gets clicks and a rebound row reports its newest city; with no listener the
			// tap is ignored.
			mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mListener != null) {
						mListener.clickItem(mItem);
					}
				}
			});

		}
	}

	public interface MyAroundCityListSerchAdapterListener {
		public void clickItem(MyAroundCityEntity item);
	}
}
