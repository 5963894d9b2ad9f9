/*
 * Shows the users who joined a product, one row per entry with a fixed logo image, user name,
 * phone, time and a people count. The adapter reads straight from the list passed to its
 * constructor, and addData appends to that list and redraws. getView inflates each row once and
 * keeps its HoldView in the row's tag for reuse.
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity.WinsBabyProductInfoUserListItem;

import java.util.List;

public class WinsBabyProductJoinUserListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * This is the caller's list itself, so addData grows the list the caller also holds.
	 */
	private List<WinsBabyProductInfoUserListItem> mWinsBabyProductInfoUserListItems;

	public WinsBabyProductJoinUserListAdapter(
			Context mContext,
			List<WinsBabyProductInfoUserListItem> mWinsBabyProductInfoUserListItems) {
		super();
		this.mContext = mContext;
		this.mWinsBabyProductInfoUserListItems = mWinsBabyProductInfoUserListItems;
	}

	public void addData(List<WinsBabyProductInfoUserListItem> itemInfor) {
		// Appending an empty list leaves the count unchanged but still triggers a redraw.
		this.mWinsBabyProductInfoUserListItems.addAll(itemInfor);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mWinsBabyProductInfoUserListItems.size();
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
		WinsBabyProductInfoUserListItem data = mWinsBabyProductInfoUserListItems
				.get(position);
		HoldView holder = null;

		// No recycled row is available yet, so the layout is inflated and the widgets are found
		// once.
		if (convertView == null) {
			holder = new HoldView();
			convertView = holder.initView();
			convertView.setTag(holder);
		}
		// The holder is taken from the tag on both paths, so reused rows skip the lookups.
		holder = (HoldView) convertView.getTag();
		holder.initValues(data);
		return convertView;

	}

	private class HoldView {
		View mView;
		ImageView mImage;
		TextView mName;
		TextView mPhone;
		TextView mTime;
		TextView mPeopleCount;
		WinsBabyProductInfoUserListItem mItem;

		private View initView() {
			mView = LayoutInflater
					.from(mContext)
					.inflate(
							R.layout.product_layout_wins_baby_product_join_user_list_item,
							null);

			mImage = (ImageView) mView
					.findViewById(R.id.product_layout_wins_baby_product_join_user_list_image);
			mName = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_product_join_user_name);
			mPhone = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_product_join_phone);
			mTime = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_product_time);
			mPeopleCount = (TextView) mView
					.findViewById(R.id.product_layout_wins_baby_product_people_count);

			return mView;
		}

		private void initValues(WinsBabyProductInfoUserListItem item) {
			this.mItem = item;

			// The image comes from a bundled drawable rather than from the item, so every row
			// shows the same logo.
			mImage.setImageResource(R.drawable.common_logo);
			// All text fields are reset on each call, so a recycled row drops the previous user's
			// values.
			mName.setText(this.mItem.username);
			mPhone.setText(this.mItem.telphone);
			mTime.setText(this.mItem.create_time);
			mPeopleCount.setText(this.mItem.buy_people_num);
		}
	}
}
