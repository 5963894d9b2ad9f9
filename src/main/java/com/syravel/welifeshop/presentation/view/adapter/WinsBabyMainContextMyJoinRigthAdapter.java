/*
 * Binds a paged list of won-item entries to list rows, each showing the product image, name,
 * period, join count and the winning user's name, phone and join count. The constructor keeps the
 * caller's entity, and getCount and getView read its item list. addData appends later pages into
 * that same list, copies the paging counters and asks the view to redraw. getView inflates a row
 * once, stores its HoldView in the row's tag and rebinds that holder each time the row is reused.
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity.WinsBabyMyWinsInfoItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class WinsBabyMainContextMyJoinRigthAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Not copied: the list inside this entity is the caller's, so rows appended by addData also
	 * show up for anyone else holding the entity.
	 */
	public WinsBabyMyWinsInfoEntity mWinsBabyMyWinsInfoEntity;

	public WinsBabyMainContextMyJoinRigthAdapter(Context context,
			WinsBabyMyWinsInfoEntity data) {
		this.mContext = context;
		this.mWinsBabyMyWinsInfoEntity = data;
	}

	/**
	 * @Description:提供下拉加载更多,将更多的数据加到需要显示的list，然后调用自身的notifyDataSetChanged
	 * @param data
	 */
	public void addData(WinsBabyMyWinsInfoEntity data) {
		// Appends rather than replaces, so with 10 rows shown and a page of 10 more arriving,
		// getCount returns 20 afterwards.
		this.mWinsBabyMyWinsInfoEntity.mBabyMyWinsInfoItems
				.addAll(data.mBabyMyWinsInfoItems);
		// Only the counters are taken from the new page; everything else in the held entity stays
		// as first passed in.
		this.mWinsBabyMyWinsInfoEntity.currentPage = data.currentPage;
		this.mWinsBabyMyWinsInfoEntity.totalPage = data.totalPage;
		// Without this call the list view would keep its old row count and never show the appended
		// rows.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mWinsBabyMyWinsInfoEntity.mBabyMyWinsInfoItems.size();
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
		WinsBabyMyWinsInfoItem item = mWinsBabyMyWinsInfoEntity.mBabyMyWinsInfoItems
				.get(position);
		HoldView holder = null;

		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// holder kept in the tag for the next reuse.
		if (convertView == null) {
			holder = new HoldView();
			convertView = holder.initView();
			convertView.setTag(holder);
		}
		// The holder is read back from the tag in both branches, so recycled rows skip the
		// findViewById lookups.
		holder = (HoldView) convertView.getTag();
		holder.initValues(item);
		return convertView;
	}

	private class HoldView {
		private View mView;
		private ImageView mProductImage;
		private TextView mName;
		private TextView mPeriods;
		private TextView mJoinNumber;
		private WinsBabyMyWinsInfoItem mItem;

		private TextView mWinsUserName;
		private TextView mWinsUserPhone;
		private TextView mWinsUserJoinNumber;

		public View initView() {
			mView = LayoutInflater
					.from(mContext)
					.inflate(
							R.layout.product_layout_wins_baby_main_context_nav2_rigth_list_item,
							null);

			mProductImage = (ImageView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_product_image);
			mName = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_product_name);
			mPeriods = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_periods);
			mJoinNumber = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_join_number);

			mWinsUserName = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_wins_user_name);
			mWinsUserPhone = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_wins_user_phone);
			mWinsUserJoinNumber = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_list_item_wins_user_join_number);
			return mView;
		}

		/**
		 * Every widget is set on each call, since a recycled row would otherwise still show the
		 * previous item's values.
		 */
		public void initValues(WinsBabyMyWinsInfoItem item) {
			this.mItem = item;

			ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
			mName.setText(mItem.name);
			// A fixed Chinese label is put before the period value.
			mPeriods.setText("期号：" + mItem.curr_periods);
			mJoinNumber.setText(mItem.join_num);

			mWinsUserName.setText(mItem.username);
			// Wraps the phone in parentheses, so "123" shows as "(123)".
			mWinsUserPhone.setText("(" + mItem.telphone + ")");
			mWinsUserJoinNumber.setText(mItem.join_num);
		}
	}
}
