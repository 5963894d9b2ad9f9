/*
 * Shows a BankProductListEntity with the row layout that AllotmentListAdapter uses, adding a fixed
 * unit label and the pay mode "12" mark. Rows are inflated only when no recycled view is given,
 * with a HoldView kept in the tag and rebound per position. Clicks pass the whole
 * BankProductListItem to this class's own nested AllotmentListAdapterListener, a type separate
 * from the one in AllotmentListAdapter. Unlike addList in BankProductListAdapter, addData appends
 * items but leaves currentPage and totalPage alone.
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
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity.BankProductListItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;

public class BankProductListAdapter_new extends BaseAdapter {

	private Context mContext;

	private BankProductListEntity mAllotmentProductEntities;

	public BankProductListAdapter_new(Context context,
			BankProductListEntity entities) {
		mContext = context;
		this.mAllotmentProductEntities = entities;
	}

	public void addData(BankProductListEntity entities) {

		// Appends into the constructor's entity in place, so the caller's object grows too.
		this.mAllotmentProductEntities.mItem.addAll(entities.mItem);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mAllotmentProductEntities.mItem.size();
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

		BankProductListItem item = mAllotmentProductEntities.mItem
				.get(position);

		// Inflation and lookups run once per new row; recycled rows reuse the tagged holder.
		if (convertView == null) {
			HoldView hold = new HoldView();

			convertView = hold.initView();
			convertView.setTag(hold);
		}

		HoldView myHold = (HoldView) convertView.getTag();

		myHold.initValues(item);

		return convertView;
	}

	private class HoldView {
		TextView mPriceDanWei;
		private BankProductListItem mItem;
		private View mView;
		private ImageView mProductImage;
		private TextView mProductName;
		private TextView mProductScore;
		private ImageView mProductPayMode;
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
			mPriceDanWei = (TextView) mView
					.findViewById(R.id.shop_layout_most_news_product_list_item_danwei);
			mProductPayMode = (ImageView) mView
					.findViewById(R.id.product_layout_common_product_pay_mode_image);
			return mView;
		}

		public void initValues(final BankProductListItem item) {

			this.mItem = item;

			ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);

			mProductName.setText(mItem.name);

			mProductScore.setText(mItem.score);

			// Every row gets the same fixed label, whatever the item.
			mPriceDanWei.setText("链仓宝");

			// The pay-mode mark is fixed at "12" for all rows.
			mProductPayMode
					.setImageResource(ProductBankMarkIsShow
							.getBankOrScoreMarkByPayMode("12"));

			mView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The listener is read at click time, so one set later also covers rows
					// already on screen; with none set the click is dropped.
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
		public void onClickItem(BankProductListItem item);
	}
}
