/*
 * Binds collected shops to rows showing logo and name. Each row's more button opens a bottom popup
 * that reuses the product popup's menu ids for delete and open shop, with the share item hidden.
 * All clicks go through the adapter's onClick, which switches on view id and reads the row
 * position from the view's Integer tag. The current popup is kept in mPopupWindow so those
 * handlers can dismiss it.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.CollectionShopEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;

import java.util.List;

public class CollectionShopAdapter extends BaseAdapter implements
		View.OnClickListener {

	private List<CollectionShopEntity> mCollectionShopItems;
	private ICollectionShopAdapterListener mListener;
	private Context mContext;
	/**
	 * Set only by showPoPuwindow; the menu cases in onClick dismiss it directly, and those items
	 * can only be clicked inside a popup that method created.
	 */
	private PopupWindow mPopupWindow;

	public interface ICollectionShopAdapterListener {
		public void removeCollection(String collectionId);
	}

	public void setListener(ICollectionShopAdapterListener l) {
		this.mListener = l;
	}

	public CollectionShopAdapter(List<CollectionShopEntity> mCollectionShopItems, Context c) {
		super();
		this.mCollectionShopItems = mCollectionShopItems;
		this.mContext = c;
	}

	@Override
	public int getCount() {
		return mCollectionShopItems.size();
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
		CollectionShopEntity entity = mCollectionShopItems.get(position);
		// Views are looked up once per inflated row and cached in the holder set as tag, so
		// recycled rows skip inflation and lookups.
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.shop_layout_collection_shop_list_item, null);
			HoldView holder = new HoldView();
			holder.mLogo = (ImageView) convertView
					.findViewById(R.id.shop_layout_collection_shop_list_item_logo);
			holder.mName = (TextView) convertView
					.findViewById(R.id.shop_layout_collection_shop_list_item_name);
			holder.mMore = (Button) convertView
					.findViewById(R.id.shop_layout_collection_shop_list_item_more);
			convertView.setTag(holder);
		}
		HoldView holder = (HoldView) convertView.getTag();
		ImageLoaderManager.loaderFromUrl(entity.getmLogo(), holder.mLogo);
		holder.mName.setText(entity.getmCompanyName());
		// The tag is reset on each bind because recycled rows move; onClick reads it to pick the
		// shop.
		holder.mMore.setTag(position);
		holder.mMore.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The more button's tag selects the row whose popup opens.
		case R.id.shop_layout_collection_shop_list_item_more:
			int position = (Integer) v.getTag();
			showPoPuwindow(position);
			break;
		// These menu ids carry the product popup's names but are the ones looked up in the shop
		// popup layout.
		case R.id.shop_layout_collection_product_list_item_pupo_menu1:
			mPopupWindow.dismiss();
			position = (Integer) v.getTag();
			removeCollection(position);
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_menu2:
			mPopupWindow.dismiss();
			position = (Integer) v.getTag();
			goShop(position);
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_menu3:
			mPopupWindow.dismiss();
			position = (Integer) v.getTag();
			share(position);
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_quit:
			mPopupWindow.dismiss();
			break;

		}
	}

	/**
	 * 去商店
	 * 
	 * @param position
	 */
	private void goShop(int position) {
		Navigator navigator = new Navigator();
		navigator.navgateToShopInfo(mContext, mCollectionShopItems.get(position)
				.getmShopID());
	}

	/**
	 * 删除收藏
	 * 
	 * @param position
	 */
	private void removeCollection(int position) {
		// The id is read before the listener check, so an out-of-range position throws even
		// without a listener; the collection id is passed, not the shop id.
		String id = mCollectionShopItems.get(position).getmId();
		if (null == mListener) {
			return;
		}
		mListener.removeCollection(id);
	}

	/**
	 * 显示popuwindow
	 * 
	 * @param position
	 */
	private void showPoPuwindow(int position) {

		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		View popuView = layoutInflater.inflate(
				R.layout.shop_layout_collection_shop_list_item_pupo, null);
		View delete = popuView
				.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu1);
		View goShop = popuView
				.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu2);
		View share = popuView
				.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu3);
		// With share hidden, only delete, open shop and quit can be clicked, though share still
		// receives a tag and listener below.
		share.setVisibility(View.GONE);
		TextView quit = (TextView) popuView
				.findViewById(R.id.shop_layout_collection_product_list_item_pupo_quit);

		delete.setTag(position);
		goShop.setTag(position);
		share.setTag(position);

		delete.setOnClickListener(CollectionShopAdapter.this);
		goShop.setOnClickListener(CollectionShopAdapter.this);
		share.setOnClickListener(CollectionShopAdapter.this);
		quit.setOnClickListener(CollectionShopAdapter.this);

		mPopupWindow = new PopupWindow(popuView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
		mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(
				R.color.white));
		mPopupWindow.setOutsideTouchable(true);
		// Requires mContext to be an Activity containing the collection nav view; the popup is
		// placed at the bottom of its window.
		mPopupWindow.showAtLocation(((Activity) mContext).<View>findViewById(
				R.id.shop_activity_collection_nav_left_lin), Gravity.BOTTOM, 0,
				0);
	}

	/**
	 * 分享
	 * 
	 * @param position
	 */
	private void share(int position) {

	}

	private class HoldView {

		ImageView mLogo;
		TextView mName;
		Button mMore;
	}

}
