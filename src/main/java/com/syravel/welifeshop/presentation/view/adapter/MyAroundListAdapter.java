/*
 * Feeds a list view with terminal entries taken from the list inside a MyAroundTerminalListEntity,
 * showing title, phone, address, distance and a type-dependent icon per row, and forwards row taps
 * to an optional listener. Later batches are appended into that same inner list through addData.
 * Rows are recycled via a HoldView kept in each row's tag, built on first use and rebound on every
 * getView call.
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
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;

public class MyAroundListAdapter extends BaseAdapter {

	private Context mContext;
	private MyAroundTerminalListEntity mTerminalListEntity;
	private MyAroundListAdapterListener mListener;

	public MyAroundListAdapter(Context context,
			MyAroundTerminalListEntity terminalListEntity) {
		mContext = context;
		mTerminalListEntity = terminalListEntity;
	}

	/**
	 * Copies the new entity's items onto the end of the held list in place and redraws; for
	 * example, 10 shown rows plus 5 new items give a getCount of 15. The incoming entity object
	 * itself is not kept.
	 */
	public void addData(MyAroundTerminalListEntity terminalListEntity) {
		mTerminalListEntity.list.addAll(terminalListEntity.list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mTerminalListEntity.list.size();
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
		MyAroundTerminalListEntity.MyAroundTerminalListItem temp = mTerminalListEntity.list.get(position);
		HoldView holdView = null;
		// Inflates only when the list view offers no recycled row; otherwise the holder tagged on
		// the recycled row is rebound.
		if (convertView == null) {
			holdView = new HoldView();
			convertView = holdView.initView();
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.initValues(temp);
		return convertView;
	}

	public void setMyAroundListAdapterListener(
			MyAroundListAdapterListener listener) {
		mListener = listener;
	}

	private class HoldView {
		private View mView;
		private ImageView mImage;
		private TextView mCompanyName;
		private TextView mCompanyPhone;
		private TextView mAddress;
		private TextView mLoation;
		private MyAroundTerminalListEntity.MyAroundTerminalListItem mItem;

		public View initView() {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			mView = inflater.inflate(R.layout.service_layout_my_around_list_item, null);
			mImage = (ImageView) mView
					.findViewById(R.id.service_layout_my_around_list_item_image);
			mCompanyName = (TextView) mView
					.findViewById(R.id.service_layout_my_around_list_item_company_name);
			mCompanyPhone = (TextView) mView
					.findViewById(R.id.service_layout_my_around_list_item_phone);
			mAddress = (TextView) mView
					.findViewById(R.id.service_layout_my_around_list_item_address);
			mLoation = (TextView) mView
					.findViewById(R.id.service_layout_my_around_list_item_location);
			return mView;
		}

		public void initValues(MyAroundTerminalListEntity.MyAroundTerminalListItem item) {
			mItem = item;
			mCompanyName.setText(mItem.title);
			mCompanyPhone.setText(mItem.phone);
			mAddress.setText(mItem.address);
			mLoation.setText(mItem.distance);
			// Only type "7" selects the first drawable; every other type gets the company
			// drawable. Both branches set an image, so a recycled row never keeps the previous
			// item's icon.
			if (mItem.type.equals("7")) {
				mImage.setImageResource(R.drawable.service_layout_my_around_list_item_zi_xing_che);
			} else {
				mImage.setImageResource(R.drawable.service_layout_my_around_list_item_company);
			}
			// A new listener is set on each rebind; it reads mItem and mListener at tap time, so
			// it reports the row's current item and does nothing while no listener is set.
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

	public interface MyAroundListAdapterListener {
		public void clickItem(MyAroundTerminalListEntity.MyAroundTerminalListItem item);
	}
}
