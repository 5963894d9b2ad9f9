/*
 * Lists recommended products from one ProductRecommendModel that grows page by page. getStart
 * turns the model's current page string into the next page number. addData takes a later page's
 * counters, appends its products and then tells the list to redraw. getView binds each row to a
 * product: image, name, price text built from unit and quota, return score, and the bank or score
 * marks and credit image chosen by ProductBankMarkIsShow.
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
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import moon.android.util.logging.Logger;

public class ProductRecommendAdapter extends BaseAdapter {

	private static final String TAG_LOG="ProductRecommendAdapter";
	
	/**
	 * This is the caller's model object. addData writes into it, so whoever passed it in sees the
	 * appended products too.
	 */
	private ProductRecommendModel mInfos;

	private Context mContext;
	
	public ProductRecommendAdapter(ProductRecommendModel infos,Context context) {
		this.mInfos=infos;
		this.mContext=context;
	}
	
	public ProductRecommendModel getProductRecommendModel(){
		return mInfos;
	}
	
	/**
	 * Returns the page after the current one, for example "2" becomes 3. If currentPage is null or
	 * not a number, the exception is logged and 0 is returned.
	 */
	public int getStart(){
	       int currentPage=0;
	       try {
	    	   currentPage=Integer.valueOf(mInfos.currentPage)+1;
	    	   Logger.debug(TAG_LOG,"首页推荐商品获取下一层数据，当前层是%s"+mInfos.currentPage);
	    	   Logger.debug(TAG_LOG,"首页推荐商品获取下一层数据，下一层是"+currentPage);
	    	   return currentPage;
	       } catch (Exception e) {
	    	   Logger.debug(TAG_LOG,"首页推荐商品获取下一层数据，下一层是%s"+e.getMessage());
		}
		return currentPage;
	}
	
	public void addData(ProductRecommendModel infos){
		// The page counters are replaced by the newer page's values while products are appended,
		// so the model describes the last page loaded and holds every product loaded so far.
		this.mInfos.currentPage=infos.currentPage;
		this.mInfos.totalPage=infos.totalPage;
		mInfos.productList.addAll(infos.productList);
		// Without this notification the list would keep showing the old row count.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mInfos.productList.size();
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
		ProductRecommendModel.ProductList item=mInfos.productList.get(position);
		if (null==convertView) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.product_layout_product_recommend_item, null);
			HoldView hold = new HoldView();
			hold.mProduct = (ImageView) convertView.findViewById(R.id.product_layout_product_recommend_item_iamge);
			hold.mProductName = (TextView) convertView.findViewById(R.id.product_layout_product_recommend_item_name);
			hold.mProductScroe = (TextView) convertView.findViewById(R.id.product_layout_product_recommend_item_scroe);
			hold.mProductGet = (TextView) convertView.findViewById(R.id.product_layout_product_recommend_item_get);
			hold.mBankMark = (TextView) convertView.findViewById(R.id.product_list_item_band_mark);
			hold.mProductScroeMoudle = convertView.findViewById(R.id.product_layout_product_recommend_item_get_moudle);
			hold.mProductPayMode=(ImageView) convertView.findViewById(R.id.product_layout_common_product_pay_mode_image);
			hold.mPriceDanWei=(TextView) convertView.findViewById(R.id.shop_price_dan_wei);
			hold.mCompanyCredit= (ImageView) convertView.findViewById(R.id.common_company_credit);
			convertView.setTag(hold);
		}
		
        HoldView hold = (HoldView) convertView.getTag();
        
        ImageLoaderManager.loaderFromUrl(item.mImage, hold.mProduct);
        hold.mProductName.setText(item.mName);
        
        // An empty or "0" quota shows the unit text alone. Otherwise a quota of "50" with unit
        // text X shows X+50额度.
        if (TextUtils.isEmpty(item.quota)||item.quota.equals("0")) {
            hold.mProductScroe.setText(item.unit_str);
		}else{
			hold.mProductScroe.setText(item.unit_str+"+"+item.quota+"额度");
		}
        hold.mProductGet.setText(item.mReturnScore);
        // The return-score block is handed to NetCheckIsShowVoucherModeView on each bind, so that
        // handling is reapplied to recycled rows as well.
        new NetCheckIsShowVoucherModeView().isShowVoucherView(hold.mProductScroeMoudle);
        // The mark text, the price-unit text and the pay-mode icon are all derived from the same
        // bank-buy flag, so they stay consistent for one product.
        hold.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(item.mIsCanBankBuy));
        hold.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(item.mIsCanBankBuy));
        hold.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(item.mIsCanBankBuy));
		// -1 means there is no credit image for this level, and the image is left cleared.
		int resId = ProductBankMarkIsShow.getCompanyCredit(item.warranty_level);
		// Clearing before the check keeps a recycled row from showing the previous product's
		// credit image when this product has none.
		hold.mCompanyCredit.setImageDrawable(null);
		if (resId != -1) {
			hold.mCompanyCredit.setImageResource(resId);
			
		}
		return convertView;
	}
	
	private class HoldView {
		ImageView mProduct;
		TextView mProductName;
		TextView mProductScroe;
		TextView mProductGet;
		TextView mBankMark;
		View mProductScroeMoudle;
		ImageView mProductPayMode;
		TextView  mPriceDanWei;
		ImageView mCompanyCredit;
	}
	
}
