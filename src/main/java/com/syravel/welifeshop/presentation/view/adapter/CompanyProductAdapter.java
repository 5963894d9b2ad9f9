/*
 * Binds a manufacturer's products to grid cells. The list passed to the constructor is the backing
 * store, and addProductEntity appends more entities to that same list. getView inflates each cell
 * once, caches its child views in a HoldView tag, and rewrites every field on each bind so
 * recycled cells carry no stale values. Price text combines unit_str with a non-zero quota. The
 * bank mark, price unit and pay-mode icon all derive from isCanBankBuy, and the credit badge comes
 * from warranty_level. getLimit exposes a fixed static constant.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.ArrayList;
import java.util.List;

public class CompanyProductAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this empty ArrayList, so the adapter ends up holding the caller's
	 * list object itself. If that list is null, getCount throws.
	 */
	private List<ProductEntity> mProductInfoLists = new ArrayList<ProductEntity>();
	/**
	 * Built once from the constructor's context and reused for every new cell.
	 */
	private LayoutInflater mLayoutInflater;

	public CompanyProductAdapter(Context context, List<ProductEntity> list) {
		mLayoutInflater = LayoutInflater.from(context);
		mProductInfoLists = list;
	}

	/**
	 * Same value as getCount, offered under a separate name.
	 */
	public int getDataSize() {
		return mProductInfoLists.size();
	}

	/**
	 * Returns the live backing list, not a copy, so edits made through it change what the grid
	 * shows.
	 */
	public List<ProductEntity> getProductInfoLists() {
		return mProductInfoLists;
	}

	/**
	 * Appends to the backing list, which is also the caller's list. It does not call
	 * notifyDataSetChanged, so the grid shows the new items only once that is called.
	 */
	public void addProductEntity(List<ProductEntity> list) {
		mProductInfoLists.addAll(list);
	}

	@Override
	public int getCount() {
		return mProductInfoLists.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, this returns the real entity, so AdapterView.getItemAtPosition yields
		// the product in click handlers.
		return mProductInfoLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductEntity productEntity = mProductInfoLists.get(position);
		HoldView holderView = null;
		// 缓存view
		if (convertView == null) {
			// Inflated against the parent without attaching, so the cell root's layout_*
			// attributes take effect.
			convertView = mLayoutInflater.inflate(
					R.layout.menu_layout_company_products_girdview_item_new, parent,
					false);
			holderView = new HoldView();

			holderView.mImageItem = (ImageView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_image);
			holderView.mName = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_name);
			holderView.mPrice = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_price);
			holderView.mReturnScore = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price);
			holderView.mReturnScoreMoudle = (View) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price_moudle);
			holderView.mBankMark = (TextView) convertView
					.findViewById(R.id.product_list_item_band_mark);
			holderView.mProductPayMode =(ImageView) convertView
					.findViewById(R.id.product_layout_common_product_pay_mode_image);
			//价格单位
			holderView.mPriceDanWei =(TextView) convertView
					.findViewById(R.id.shop_price_dan_wei);
			holderView.mCompanyCredit =(ImageView)convertView
					.findViewById(R.id.common_company_credit);
			// The tag lets a recycled cell reuse these lookups through the else branch.
			convertView.setTag(holderView);
		} else {
			// 取出viewTag
			holderView = (HoldView) convertView.getTag();
		}
		ImageLoaderManager.loaderFromUrl(productEntity.getImage(),
				holderView.mImageItem);
		//品牌
		holderView.mName.setText(productEntity.getName());
		//返利
		holderView.mReturnScore.setText(productEntity.getReturnScore());
		//是否展示返利模块
		NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();
		// The rebate container is handed to a fresh checker on every bind, so recycled cells get
		// the same treatment as new ones.
		netCheckIsShowVoucherModeView.isShowVoucherView(holderView.mReturnScoreMoudle);
		// Example: unit_str "20" with quota "5" renders "20+5额度". A null, empty or "0" quota
		// renders "20" alone. The isEmpty test guards equals against null.
		if(!TextUtils.isEmpty(productEntity.getQuota()) && !productEntity.getQuota().equals("0")) {
			holderView.mPrice.setText(productEntity.unit_str + "+" + productEntity
					.getQuota() + "额度");
		}else {
			holderView.mPrice.setText(productEntity.unit_str);
		}
		//银行标记
		holderView.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(productEntity.isCanBankBuy));
		//价格单位
		holderView.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(productEntity.isCanBankBuy));
		//支付方式图标
		holderView.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(productEntity.isCanBankBuy));
		//信用等级标签，无等级时为-1
		int res =  ProductBankMarkIsShow.getCompanyCredit(productEntity.warranty_level);
		// -1 means no credit level, and the image is cleared then.
		if(res != -1){
			// Setting the badge in both branches clears the previous product's icon from a
			// recycled cell.
			holderView.mCompanyCredit.setImageResource(res);
		}else {
			holderView.mCompanyCredit.setImageDrawable(null);
		}
		return convertView;
	}

	/**
	 * Holds the child views of one grid cell so rebinding skips findViewById. It is stored as the
	 * cell's tag.
	 */
	private class HoldView {
		private ImageView mImageItem;
		private TextView mName; //品牌名称
		private TextView mPrice; //品牌额度
		private TextView mReturnScore; //商品返利
		private View mReturnScoreMoudle;
		//银行标记
		private TextView mBankMark;
		private ImageView mProductPayMode;
		private TextView mPriceDanWei;
		private ImageView mCompanyCredit;//信用等级
	}

	/**
	 * Static, so callers can read the constant mLimit, 8, without an adapter instance.
	 */
	public static int getLimit() {
		return mLimit;
	}

	private static final int mLimit = 8;
}
