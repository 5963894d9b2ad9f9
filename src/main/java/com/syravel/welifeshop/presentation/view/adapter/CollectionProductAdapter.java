/*
 * Binds a list of collected products to rows and routes row and popup clicks through the adapter's
 * single onClick, which switches on view id and reads the row position from the view's Integer
 * tag. Each row's more button opens a bottom PopupWindow offering delete, open product and share.
 * That window is kept in mPopupWindow so that later actions can dismiss it. Deletion is only
 * reported to the registered listener, while checkbox visibility and checked state are read from
 * and written to CollectionProductSelectDataManager by position.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareTool;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.shop.common.CollectionProductSelectDataManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

/**
 * 收藏产品适配器
 */
public class CollectionProductAdapter extends BaseAdapter implements
		View.OnClickListener {
	/**
	 * Held by reference as passed to the constructor; getCount and every click handler index into
	 * it, so a row's tagged position must still be valid when the click arrives.
	 */
	private List<CollectionProductEntity> mCollectionProductItems;
	private Context mContext;
	private CollectionProductAdapterListener mListener;
	/**
	 * Holds the most recently shown popup, replaced on each showPopuWindow; it stays null until
	 * the first popup opens, which is why dismissPopuDialog checks for null.
	 */
	private PopupWindow mPopupWindow;

	/**
	 * Returns the same list instance the adapter renders, so changes made through it appear after
	 * notifyDataSetChanged.
	 */
	public List<CollectionProductEntity> getCollectionProduct() {
		return mCollectionProductItems;
	}

	/**
	 * Without a listener, delete actions only close the popup and nothing is reported.
	 */
	public void setCollectionProductAdapterListener(
			CollectionProductAdapterListener mListener) {
		this.mListener = mListener;
	}

	public CollectionProductAdapter(Context mContext,
			List<CollectionProductEntity> mCollectionProductItems) {
		super();
		this.mContext = mContext;
		this.mCollectionProductItems = mCollectionProductItems;
	}

	@Override
	public int getCount() {
		return mCollectionProductItems.size();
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

		CollectionProductEntity item = mCollectionProductItems.get(position);

		// initView sets the holder as the new view's tag, so the getTag below works for both fresh
		// and recycled rows.
		if (convertView == null) {
			HoldView holdView = new HoldView();
			convertView = holdView.initView();
		}
		HoldView holdView = (HoldView) convertView.getTag();
		holdView.initValue(position, item);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Every case except the popup's quit item reads its row position from an Integer tag.
		switch (v.getId()) {
		// Both the row's delete icon and the popup's delete item remove by the collection id, not
		// the product id.
		case R.id.shop_layout_collection_product_list_item_delete:
			quit(mCollectionProductItems.get((Integer) v.getTag()).getmID());
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_menu1:
			quit(mCollectionProductItems.get((Integer) v.getTag()).getmID());
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_menu2:
			goShop((Integer) v.getTag());
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_menu3:
			share((Integer) v.getTag());
			break;
		case R.id.shop_layout_collection_product_list_item_pupo_quit:
			mPopupWindow.dismiss();
			break;
		// Stores the new checked state by position so it outlives row recycling; initValue
		// restores it from the same manager.
		case R.id.shop_layout_collection_product_list_item_check:
			CollectionProductSelectDataManager.CheckIsSelect.setIscheck((Integer) v.getTag(),
					((CheckBox) v).isChecked());

			break;
		}
	}

	/**
	 * Closes the popup first, then opens the product detail screen for the item's product id.
	 */
	private void goShop(int index) {
		dismissPopuDialog();
		Navigator navigator = new Navigator();
		navigator.navigateToProductInfo(mContext,
				mCollectionProductItems.get(index).getmProductID());
	}

	/**
	 * 分享
	 * 
	 * @param index
	 */
	private void share(int index) {
		dismissPopuDialog();
		CollectionProductEntity entity = mCollectionProductItems.get(index);
		// The link is a fixed detail base plus the product id, and the same link is passed in
		// several ShareTool.share arguments.
		String url = "https://shop.example/goods/detail/" + entity.getmProductID();
		ShareTool.share(mContext, entity.getmGoodsName(), url, entity.getmGoodsName(), entity.getmImage(), url, entity.getmGoodsName(), "示例店铺", url);
	}

	/**
	 * 退出收藏
	 * 
	 * @param collectionId
	 */
	private void quit(String collectionId) {
		// The popup is closed even when no listener is set.
		dismissPopuDialog();
		if (null == mListener) {
			return;
		}
		mListener.remove(collectionId);
	}

	private void dismissPopuDialog() {
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
		}
	}

	/**
	 * Created once per inflated row and stored as the row's tag; mPosition and mItem are rebound
	 * on every getView so the popup acts on the row's current item.
	 */
	private class HoldView {
		View mView;
		CheckBox mCheckBox;
		ImageView mProductPayMode;
		
		TextView mBankMark;
		
		ImageView mProductImage;
		TextView mName;
		TextView mScore;
		TextView mReturnScore;
		ImageView mDelete;
		Button mShowMore;
		int mPosition;
		TextView mPriceDanWei;
		CollectionProductEntity mItem;
		View mReturnScoreMoudle;
		ImageView mCompanyCredit;

		/**
		 * Must run before initValue, which uses the views found here; tagging the root with this
		 * holder is what lets getView read it back.
		 */
		private View initView() {

			LayoutInflater inflater = LayoutInflater.from(mContext);
			mView = inflater.inflate(
					R.layout.shop_layout_collection_product_list_item, null);
			mCheckBox = (CheckBox) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_check);
			mProductPayMode = (ImageView) mView
					.findViewById(R.id.product_layout_common_product_pay_mode_image);
			mBankMark = (TextView) mView
					.findViewById(R.id.product_list_item_band_mark);
			mProductImage = (ImageView) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_product_image);
			mName = (TextView) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_product_name);
			mScore = (TextView) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_product_price);
			mReturnScore = (TextView) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_get);
			mReturnScoreMoudle = mView
					.findViewById(R.id.shop_layout_collection_product_list_item_get_moudle);
			mDelete = (ImageView) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_delete);
			mShowMore = (Button) mView
					.findViewById(R.id.shop_layout_collection_product_list_item_show_more_dialog);
			
			mPriceDanWei = (TextView) mView
					.findViewById(R.id.shop_price_dan_wei);
			
			mCompanyCredit = (ImageView) mView.findViewById(R.id.common_company_credit);
			mView.setTag(this);
			return mView;
		}

		private void initValue(final int position, CollectionProductEntity item) {
			this.mPosition = position;
			this.mItem = item;
			// Reattached on each bind; it opens the popup for whatever mPosition holds when
			// clicked.
			mShowMore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showPopuWindow();
				}
			});

			// All three payment markers are derived from the same isCanBankBuy flag.
			mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(item.isCanBankBuy));
			
			mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(item.isCanBankBuy));
			mProductPayMode.setImageResource(
					ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(item.isCanBankBuy));

			// Reset on each bind because recycled rows move to new positions; onClick reads it to
			// find the item.
			mDelete.setTag(position);
			mDelete.setOnClickListener(CollectionProductAdapter.this);

			ImageLoaderManager.loaderFromUrl(this.mItem.getmImage(),
					this.mProductImage);
			this.mName.setText(this.mItem.getmGoodsName());

			// Quota is appended only when non-empty and not "0": unit_str "100" with quota "50"
			// gives "100+50额度", while quota "0" or null gives just "100".
			if (TextUtils.isEmpty(item.quota) || item.quota.equals("0")) {
				this.mScore.setText(item.unit_str);
			} else {
				this.mScore.setText(item.unit_str + "+" + item.quota + "额度");
			}
			
			
			this.mReturnScore.setText(this.mItem.getmReturnScore());
			 
			// 判断是否显示金融模式项
			new NetCheckIsShowVoucherModeView().isShowVoucherView(mReturnScoreMoudle);
			// Checkbox clicks go to the adapter's onClick with the position tag set next.
			mCheckBox
					.setOnClickListener(CollectionProductAdapter.this);
			mCheckBox.setTag(position);
			// Visibility is decided per position by CheckIsShow; the checked state below is
			// restored even when the box is hidden.
			if (CollectionProductSelectDataManager.CheckIsShow
					.getIsShow(position)) {
				mCheckBox.setVisibility(View.VISIBLE);
			} else {
				mCheckBox.setVisibility(View.GONE);
			}
			mCheckBox
					.setChecked(CollectionProductSelectDataManager.CheckIsSelect
							.getIsCheck(position));
			
			// -1 means no credit badge. The image is then cleared.
			int resid = ProductBankMarkIsShow.getCompanyCredit(item.warranty_level);
			// Clearing in the else branch keeps a recycled row from showing the previous item's
			// badge.
			if ( -1 != resid) {
				mCompanyCredit.setImageResource(resid);
			} else {
				mCompanyCredit.setImageDrawable(null);
			}
		}

		/**
		 * Builds a fresh popup on each call; the three menu items carry this row's position as tag
		 * and, with the quit item, all report to the adapter's onClick.
		 */
		private void showPopuWindow() {
			LayoutInflater layoutInflater = LayoutInflater.from(mContext);
			View popuView = layoutInflater
					.inflate(
							R.layout.shop_layout_collection_product_list_item_pupo,
							null);
			View delete = popuView
					.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu1);
			View goShop = popuView
					.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu2);
			View share = popuView
					.findViewById(R.id.shop_layout_collection_product_list_item_pupo_menu3);
			TextView quit = (TextView) popuView
					.findViewById(R.id.shop_layout_collection_product_list_item_pupo_quit);

			delete.setTag(this.mPosition);
			goShop.setTag(this.mPosition);
			share.setTag(this.mPosition);

			delete.setOnClickListener(CollectionProductAdapter.this);
			goShop.setOnClickListener(CollectionProductAdapter.this);
			share.setOnClickListener(CollectionProductAdapter.this);
			quit.setOnClickListener(CollectionProductAdapter.this);

			mPopupWindow = new PopupWindow(popuView,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
			mPopupWindow.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.color.white));
			mPopupWindow.setOutsideTouchable(true);
			// Requires mContext to be an Activity whose layout contains the collection nav view,
			// since the cast fails otherwise; the window is placed at the bottom of that view's
			// window.
			mPopupWindow.showAtLocation(((Activity)mContext).<View>findViewById(
					R.id.shop_activity_collection_nav_left_lin), Gravity.BOTTOM, 0,
					0);

		}
	}

	/**
	 * Receives the collection id of the item to delete; the adapter never changes its own list.
	 */
	public interface CollectionProductAdapterListener {
		public void remove(String collectionId);
	}
}
