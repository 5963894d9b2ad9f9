/*
 * Backs a list view with the mAllotmentProductList of the entity passed to the constructor.
 * getView inflates a row only when no recycled view is given, keeps a HoldView in the row's tag,
 * and rebinds that holder to the item at the position on every call. A row click hands the bound
 * item to the registered listener, and addData appends to the same list, changing the caller's
 * entity in place.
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
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity;
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity.AllotmentProductItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;

public class AllotmentListAdapter extends BaseAdapter {

	private Context mContext;

	private AllotmentProductEntity mAllotmentProductEntities;

	public AllotmentListAdapter(Context context,
			AllotmentProductEntity entities) {
		mContext = context;
		this.mAllotmentProductEntities = entities;
	}

	public void addData(AllotmentProductEntity entities) {

		// Appends into the list of the entity given to the constructor, so that object grows too.
		this.mAllotmentProductEntities.mAllotmentProductList
				.addAll(entities.mAllotmentProductList);

		// Makes the view read the new getCount and redraw its rows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mAllotmentProductEntities.mAllotmentProductList.size();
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

		AllotmentProductItem item = mAllotmentProductEntities.mAllotmentProductList
				.get(position);

		// A recycled row already has its views and holder, so inflating and lookups happen once
		// per row.
		if (convertView == null) {
			HoldView hold = new HoldView();

			convertView = hold.initView();
			convertView.setTag(hold);
		}

		HoldView myHold = (HoldView) convertView.getTag();

		// Rebinding replaces mItem and the click listener, so a recycled row reports the item it
		// shows now.
		myHold.initValues(item);

		return convertView;
	}

	private class HoldView {
		TextView mPriceDanWei;
		private AllotmentProductItem mItem;
		private View mView;
		private ImageView mProductImage;
		private TextView mProductName;
		private TextView mProductScore;
		private View mProductReturnScoreMoudle;
		private ImageView mProductPayMode;
		private TextView mProductReturnScore;
		private TextView mBankMark;

		public View initView() {

			mView = LayoutInflater.from(mContext).inflate(
					R.layout.shop_layout_allotment_list_item, null);

			mProductImage = (ImageView) mView
					.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
			mProductName = (TextView) mView
					.findViewById(R.id.shop_layout_most_news_product_list_item_name);
			mProductScore = (TextView) mView
					.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);

			mProductPayMode = (ImageView) mView
					.findViewById(R.id.product_layout_common_product_pay_mode_image);
			return mView;
		}

		public void initValues(final AllotmentProductItem item) {

			this.mItem = item;

			ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);

			mProductName.setText(mItem.name);

			mProductScore.setText(mItem.score);

			// Every row shows the mark for pay mode "7", whatever the item.
			mProductPayMode
					.setImageResource(ProductBankMarkIsShow
							.getBankOrScoreMarkByPayMode("7"));

			mView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Clicks made before a listener is set are dropped; the field is read at click
					// time, so setting it later covers rows already shown.
					if (mListener != null) {
						mListener.onClickItem(mItem);
					}
				}
			});

		}

	}

	private AllotmentListAdapterListener mListener;

	public void setAllotmentListAdapterListener(
			AllotmentListAdapterListener listener) {

		this.mListener = listener;
	}

	public interface AllotmentListAdapterListener {
		public void onClickItem(AllotmentProductItem item);
	}
}
