/*
 * Binds a paged list of record entries to list rows, each showing the product image, name, period,
 * joined count, luck number, creation time and the winning user's name and phone. The adapter
 * holds the caller's entity, and getCount and getView read from its item list. addData appends a
 * new page's items to that same list and copies its paging counters. Rows are inflated once and
 * reused through a HoldView kept in each row's tag.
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity.WinsBabyRecordItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class WinsBabyMainContextRecordAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Shared with the caller; addData changes this object in place.
	 */
	private WinsBabyRecordEntity mWinsBabyRecordEntity;

	public WinsBabyMainContextRecordAdapter(Context mContext,
			WinsBabyRecordEntity entity) {
		this.mContext = mContext;
		this.mWinsBabyRecordEntity = entity;
	}

	/**
	 * @Description:提供下拉加载更多,将更多的数据加到需要显示的list，然后调用自身的notifyDataSetChanged
	 * @param data
	 */
	public void addData(WinsBabyRecordEntity data) {
		// Growing the existing list keeps the positions of rows already on screen, so a second
		// page of 10 after a first of 10 fills positions 10 to 19.
		this.mWinsBabyRecordEntity.mWinsBabyRecordItems
				.addAll(data.mWinsBabyRecordItems);
		// The counters follow the latest page loaded: after page 2 of 5 arrives, currentPage is 2
		// and totalPage is 5.
		this.mWinsBabyRecordEntity.currentPage = data.currentPage;
		this.mWinsBabyRecordEntity.totalPage = data.totalPage;
		// Tells the list view the count changed, so it asks getView for the new positions.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mWinsBabyRecordEntity.mWinsBabyRecordItems.size();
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
		// The entry is looked up before the row is prepared, so each call binds exactly the entry
		// at this position.
		WinsBabyRecordItem item = mWinsBabyRecordEntity.mWinsBabyRecordItems
				.get(position);
		HoldView holder = null;
		// On a row's first use the layout is inflated and its widgets are found once, then the row
		// is tagged with its holder.
		if (convertView == null) {
			holder = new HoldView();
			convertView = holder.initView();
			convertView.setTag(holder);
		}
		// On both paths the holder comes from the tag, so recycled rows rebind without new
		// lookups.
		holder = (HoldView) convertView.getTag();
		holder.initValues(item);
		return convertView;
	}

	private class HoldView {
		private View mView;

		private ImageView mProductImage;
		private TextView mProductName;
		private TextView mPeriods;
		private TextView mMyJoinNumber;
		private TextView mWinsNumber;
		private TextView mTime;

		private TextView mWinsUserName;
		private TextView mWinsUserPhone;

		private WinsBabyRecordItem mItem;

		public View initView() {
			mView = LayoutInflater
					.from(mContext)
					.inflate(
							R.layout.product_layout_wins_baby_main_context_nav3_list_item,
							null);

			mProductImage = (ImageView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_image);
			mProductName = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_name);
			mPeriods = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_periods);
			mMyJoinNumber = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_my_join_number);
			mWinsNumber = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_wins_number);
			mTime = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_time);

			mWinsUserName = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_wins_name);
			mWinsUserPhone = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav3_list_item_product_wins_phone);
			return mView;
		}

		/**
		 * Every field is overwritten on each call, since a recycled row still carries the text and
		 * image of the entry it last showed.
		 */
		public void initValues(WinsBabyRecordItem item) {
			this.mItem = item;

			ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
			mProductName.setText(mItem.name);
			// A fixed Chinese label goes in front of the period value.
			mPeriods.setText("期号：" + mItem.curr_periods);
			mMyJoinNumber.setText(mItem.join_num);
			mWinsNumber.setText(mItem.luck_number);
			mTime.setText(mItem.create_time);

			mWinsUserName.setText(mItem.username);
			// The phone is shown in parentheses, e.g. "123" becomes "(123)".
			mWinsUserPhone.setText("(" + mItem.telphone + ")");
		}
	}
}
