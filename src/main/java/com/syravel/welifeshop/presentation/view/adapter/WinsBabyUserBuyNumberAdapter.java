/*
 * Lists a user's bought numbers, one text row per string. When the constructor's flag is set, the
 * row at position 0 is drawn in red and all others in dark grey; without the flag every row is
 * grey. Rows are inflated once and reused through a HoldView stored in each row's tag.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyUserBuyNumberAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The constructor replaces this with the caller's list, which getCount and getView read.
	 */
	private List<String> mNumberList = new ArrayList<String>();

	/**
	 * Decides only whether position 0 is highlighted, and stays fixed for the adapter's life.
	 */
	private boolean mIsHaveLuck;

	public WinsBabyUserBuyNumberAdapter(Context context, List<String> numers, boolean isHaveLuck) {
		super();
		this.mContext = context;
		this.mNumberList = numers;
		this.mIsHaveLuck = isHaveLuck;
	}

	@Override
	public int getCount() {
		return mNumberList.size();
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
		String item = mNumberList.get(position);

		HoldView holder = null;

		if (convertView == null) {
			holder = new HoldView();
			convertView = holder.initView();
			convertView.setTag(holder);
		}
		holder = (HoldView) convertView.getTag();
		// The position is passed on because the colour depends on it, not on the number's text.
		holder.initValues(item, position);

		return convertView;
	}

	private class HoldView {
		View mView;
		TextView mNumber;

		public View initView() {
			mView = LayoutInflater
					.from(mContext)
					.inflate(
							R.layout.product_layout_wins_baby_user_buy_number_item,
							null);
			mNumber = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_user_buy_number_item_number);
			return mView;
		}

		// the first number is highlighted when it is the lucky one
		public void initValues(String item, int position) {
			if(mIsHaveLuck && position == 0){
				mNumber.setTextColor(Color.parseColor("#f61700"));
			} else {
				// The grey has to be set explicitly, since a row recycled from position 0 would
				// otherwise keep the red colour.
				mNumber.setTextColor(Color.parseColor("#31373a"));
			}
			
			mNumber.setText(item);
		}
	}
}
