/*
 * Holds a growing list of products for a product-selection grid. Each product is bound to a cell
 * showing its image, name, price text built from unit and quota, return score, and the bank or
 * score marks and credit image from ProductBankMarkIsShow. Paging is offset based: getStart gives
 * the number of products already held, the caller loads the next batch from there and passes it to
 * addData, which appends it to the same list.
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

import java.util.List;

import moon.android.util.logging.Logger;

public class ProductSelectAdapter extends BaseAdapter {
	/**
	 * The caller's list itself is kept and extended by addData, so it must be non-null and
	 * modifiable.
	 */
	private List<ProductEntity> mProductInfos;
	private static final String TAG_LOG = "ProductSelectAdapter";
	public static int Limit = 8;
	private LayoutInflater mInflater;

	public ProductSelectAdapter(Context context,
			List<ProductEntity> productInfos) {
		this.mInflater = LayoutInflater.from(context);
		this.mProductInfos = productInfos;
	}

	public List<ProductEntity> getData() {
		return mProductInfos;
	}

	/**
	 * 分页起始位置
	 */
	public int getStart() {
		// For example, with 16 products loaded the next page starts at offset 16.
		return mProductInfos.size();
	}

	/**
	 * 分页 添加数据
	 */
	public void addData(List<ProductEntity> productInfos) {
		// Appends without notifying, so the caller must call notifyDataSetChanged for the grid to
		// show the new products.
		mProductInfos.addAll(productInfos);
		Logger.debug(TAG_LOG, "当前适配器数据%s" + productInfos.toString());
	}

	@Override
	public int getCount() {
		Logger.debug(TAG_LOG, "当前适配器数据大小%s" + mProductInfos.size());
		return mProductInfos.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ProductEntity entity = mProductInfos.get(position);
		Logger.debug(TAG_LOG, "当前适配器布局的数据%s" + entity.toString());
		if (convertView == null) {
			// Inflating with the parent but without attaching applies the grid's layout params to
			// the cell root, and the grid adds the returned view itself.
			convertView = mInflater.inflate(
					R.layout.menu_layout_select_product_item, parent, false);
			HoldView hold = new HoldView();
			hold.mImageItem = (ImageView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_image);
			hold.mName = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_name);
			hold.mPrice = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_price);
			hold.mReturnPrice = (TextView) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price);
			hold.mReturnPriceMoudle = (View) convertView
					.findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price_module);
			hold.mBankMark = (TextView) convertView
					.findViewById(R.id.product_list_item_band_mark);
			hold.mProductPayMode=(ImageView) convertView.findViewById(R.id.product_layout_common_product_pay_mode_image);
			hold.mPriceDanWei=(TextView) convertView.findViewById(R.id.shop_price_dan_wei);
			hold.mCompanyCredit= (ImageView) convertView.findViewById(R.id.common_company_credit);
			convertView.setTag(hold);
		}
		// The holder is read back for new and recycled cells alike, so every field below is
		// rewritten on each bind.
		HoldView hold = (HoldView) convertView.getTag();

		ImageLoaderManager.loaderFromUrl(entity.getImage(), hold.mImageItem);
		hold.mName.setText(entity.getName());
		// Same price rule as the recommendation rows: an empty or "0" quota gives the unit text
		// alone, and any other quota is appended after a plus sign followed by 额度.
		if (TextUtils.isEmpty(entity.getQuota())||entity.getQuota().equals("0")) {
			hold.mPrice.setText(entity.unit_str);
		}else{
			hold.mPrice.setText(entity.unit_str+"+"+entity.getQuota()+"额度");
		}
		hold.mReturnPrice.setText(entity.getReturnScore());

		// Reapplied on each bind so a recycled cell's return-price block is handled for the
		// current product.
		new NetCheckIsShowVoucherModeView()
				.isShowVoucherView(hold.mReturnPriceMoudle);
		hold.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(entity.isCanBankBuy));
		hold.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(entity.isCanBankBuy));
		hold.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(entity.isCanBankBuy));
		// -1 means there is no credit image for this level, and the image is cleared.
		int resId = ProductBankMarkIsShow.getCompanyCredit(entity.warranty_level);
		// Cleared first so a recycled cell doesn't keep the previous product's credit image when
		// this level has none.
		hold.mCompanyCredit.setImageDrawable(null);
		if (resId != -1) {
			hold.mCompanyCredit.setImageResource(resId);
			
		}
		return convertView;
	}

	private class HoldView {
		private ImageView mImageItem;
		private TextView mName;
		private TextView mPrice;
		private TextView mReturnPrice;
		private View mReturnPriceMoudle;
		private TextView mBankMark;
		private ImageView mProductPayMode;
		private TextView  mPriceDanWei;
		private ImageView mCompanyCredit;
	}
}
