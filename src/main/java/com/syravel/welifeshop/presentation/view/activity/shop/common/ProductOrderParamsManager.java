/*
 * Totals score figures over every item of every BuyProductInfo. It builds one ProductOrderParams
 * per item, whose operation turns the item's string fields and the entity's multiplier into
 * per-item figures. Those figures are added into public running totals. The totals start at zero
 * and are never reset, so each further call to operation adds the same amounts again.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import com.syravel.welifeshop.data.shop.entity.ProductOrderParamsEntity;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.List;

public class ProductOrderParamsManager {
	private List<BuyProductInfo> mBuyProductInfos;
	private ProductOrderParamsEntity mParamsEntity;
	public int mAllScore;
	/**
	 * These hold sums over all items, filled by operation.
	 */
	public int mParams1,mParams3,mParams4,mParams5;
	public String mParams2;

	public ProductOrderParamsManager(List<BuyProductInfo> mInfos,
			ProductOrderParamsEntity mParamsEntity) {
		this.mBuyProductInfos = mInfos;
		this.mParamsEntity = mParamsEntity;
	}
	
	/**
	 * A non-numeric item field or multiplier throws from inside the loop. The totals then hold
	 * only the items added before that point.
	 */
	public void operation(){
		for (int i = 0; i < mBuyProductInfos.size(); i++) {
			List<BuyProductInfo.BuyProductInfoItem> mItems = mBuyProductInfos.get(i).mBuyProductInfoItems;
			for (int j = 0; j < mItems.size(); j++) {
				ProductOrderParams mOrderParams = new ProductOrderParams(mItems.get(j));
				mOrderParams.operation();
				mAllScore += mOrderParams.mItemAllScore;
				mParams1 += mOrderParams.mItemParams1;
				mParams3 += mOrderParams.mItemParams3;
				mParams4 += mOrderParams.mItemParams4;
				mParams5 += mOrderParams.mItemParams5;
				// Rebuilt after every item from the running totals, so after the loop it reflects
				// the full sums. For totals of 200 and 60 it reads "自然消费 200+分享服务 60".
				mParams2 = getVoucher(""+mParams1, ""+mParams4, ""+mParams5);
			}
		}		
	}
	
	private String getVoucher(String mParams1,String mParams4,String mParams5){
		StringBuffer sb = new StringBuffer();
		sb.append("自然消费 ");
		sb.append(mParams1);
		sb.append("+");
		sb.append("分享服务 ");
		sb.append(mParams4);
		return sb.toString();
	}
	
	/**
	 * Scales only the first total. For example, mParams1 = 200 and mBuyAllPrice = 3 give "自然消费
	 * 600+分享服务 " followed by mParams4 unchanged.
	 */
	public String getVoucher(int mBuyAllPrice){
		StringBuffer sb = new StringBuffer();
		sb.append("自然消费 ");
		sb.append(mParams1*mBuyAllPrice);
		sb.append("+");
		sb.append("分享服务 ");
		sb.append(mParams4);
		return sb.toString();
	}

	/**
	 * This is an inner class so it can read the enclosing manager's mParamsEntity for the
	 * multiplier.
	 */
	public class ProductOrderParams{
		
		 private BuyProductInfo.BuyProductInfoItem mProductItem;
		 public int mItemAllScore;
		 public int mItemParams1,mItemParams2,mItemParams3,mItemParams4,mItemParams5;
		 public ProductOrderParams(BuyProductInfo.BuyProductInfoItem mProductItem){
			 this.mProductItem = mProductItem;
		 }
		 /**
		  * Example: score "50", number "2", return score "5" and multiplier "3" give these values:
		  * all score 100, params1 and params2 100, params3 10, params4 30 and params5 130.
		  */
		 public void operation() {
			int mScore = Integer.valueOf(mProductItem.mScore);
			int mNumber = Integer.valueOf(mProductItem.mNumber);
			int mReturnScore = Integer.valueOf(mProductItem.mReturnScore);
			mItemAllScore = mScore * mNumber;
			mItemParams1 = mItemAllScore;
			mItemParams2 = mItemAllScore;
			mItemParams3 = mReturnScore * mNumber;
			mItemParams4 = mItemParams3 * Integer.valueOf(mParamsEntity.getBuyGoodsSurpriseGoldBasin());
			mItemParams5 = mItemAllScore + mItemParams4;
		}
	}  
}
