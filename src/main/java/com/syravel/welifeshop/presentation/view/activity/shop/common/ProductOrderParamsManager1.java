/*
 * Totals score figures over shopping-cart models, whose score, quantity and return score are
 * already ints. One ProductOrderParams per model computes the item figures, and operation adds
 * them into public running totals. Those totals start at zero and are not reset between calls. A
 * multiplier that cannot be parsed is caught for each item rather than ending the loop.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import com.syravel.welifeshop.data.shop.entity.ProductOrderParamsEntity;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.List;

public class ProductOrderParamsManager1 {
	private List<ShoppingCartProductModel> mBuyProductInfos;
	private ProductOrderParamsEntity mParamsEntity;
	public int mAllScore;
	public int mParams1,mParams2,mParams3,mParams4,mParams5;

	public ProductOrderParamsManager1(List<ShoppingCartProductModel> mInfos,
			ProductOrderParamsEntity mParamsEntity) {
		this.mBuyProductInfos = mInfos;
		this.mParamsEntity = mParamsEntity;
	}
	
	/**
	 * An empty list leaves every total at 0.
	 */
	public void operation(){
		for (ShoppingCartProductModel model : mBuyProductInfos) {
			ProductOrderParams mOrderParams = new ProductOrderParams(model);
			mOrderParams.operation();
			mAllScore += mOrderParams.mItemAllScore;
			mParams1 += mOrderParams.mItemParams1;
			mParams2 += mOrderParams.mItemParams2;
			mParams3 += mOrderParams.mItemParams3;
			mParams4 += mOrderParams.mItemParams4;
			mParams5 += mOrderParams.mItemParams5;
		}		
	}

	public class ProductOrderParams{
		
		 private ShoppingCartProductModel mProductItem;
		 public int mItemAllScore;
		 public int mItemParams1,mItemParams2,mItemParams3,mItemParams4,mItemParams5;
		 public ProductOrderParams(ShoppingCartProductModel mProductItem){
			 this.mProductItem = mProductItem;
		 }
		 /**
		  * Example: score 50, quantity 2, return score 5 and multiplier 3 give these values: all
		  * score 100, params1 and params2 100, params3 10, params4 30 and params5 130.
		  */
		 public void operation() {
			int mScore = mProductItem.score;
			int mNumber = mProductItem.quantity;
			int mReturnScore = mProductItem.returnScore;
			mItemAllScore = mScore * mNumber;
			mItemParams1 = mItemAllScore;
			mItemParams2 = mItemAllScore;
			mItemParams3 = mReturnScore * mNumber;
			// When the multiplier cannot be parsed, the exception is printed and mItemParams4
			// keeps its default 0. params5 then equals the item's all score, and the outer loop
			// carries on.
			try {
				mItemParams4 = mItemParams3 * Integer.valueOf(mParamsEntity.getBuyGoodsSurpriseGoldBasin());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			mItemParams5 = mItemAllScore + mItemParams4;
		}
	}  
}
