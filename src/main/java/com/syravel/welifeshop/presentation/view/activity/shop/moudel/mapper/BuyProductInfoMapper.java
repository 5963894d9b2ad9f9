/*
 * Builds the BuyProductInfo groups used for buying, from either a single product entity or a list
 * of shopping-cart models. A single product yields a one-element list holding one group with one
 * item, and the company fields come from the arguments. Cart models are grouped by company name in
 * first-seen order: each model is looked up among the groups built so far, then either appended to
 * a matching group or used to start a new one. Numeric cart values become strings by concatenation
 * with "".
 */
package com.syravel.welifeshop.presentation.view.activity.shop.moudel.mapper;

import android.text.TextUtils;

import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class BuyProductInfoMapper {
	
	private final static String TAG_LOG="BuyProductInfoMapper";

	/**
	 * Returns a new list on each call. productEntity must be non-null, because its fields are read
	 * directly.
	 */
	public static List<BuyProductInfo> ProductEntityTransform(
			ProductEntity productEntity,
			String productNumber,String companyID,String companyName,String productTag) {
		List<BuyProductInfo> buyProductInfos=new ArrayList<BuyProductInfo>();
		BuyProductInfo buyProductInfo=new BuyProductInfo();
		buyProductInfo.mCompanyID=companyID;
		buyProductInfo.mCompanyName=companyName;
		buyProductInfo.mTypeTag=productEntity.type_tag;
		buyProductInfo.mAccountPrice=productEntity.account_price;
		buyProductInfo.mBuyProductInfoItems.add(ProductEntityItemTransform(productEntity, productNumber,productTag));
		buyProductInfos.add(buyProductInfo);
		return buyProductInfos;
	}

	private static BuyProductInfo.BuyProductInfoItem ProductEntityItemTransform(
			ProductEntity productEntity,
			String productNumber,String productTag) {
		BuyProductInfo.BuyProductInfoItem buyProductInfoItem = new BuyProductInfo.BuyProductInfoItem();
		buyProductInfoItem.mNumber = productNumber;
		buyProductInfoItem.mProductID = productEntity.getId();
		buyProductInfoItem.mProductImage = productEntity.getImage();
		buyProductInfoItem.mProductName = productEntity.getName();


		buyProductInfoItem.mReturnScore = productEntity.getReturnScore();
		// A non-empty score_price takes priority. For example, a score_price of "120" gives mScore
		// "120", while a null or "" value falls back to getScore().
		if (!TextUtils.isEmpty(productEntity.score_price)){
			buyProductInfoItem.mScore = productEntity.score_price;
		}else {
			buyProductInfoItem.mScore = productEntity.getScore();
		}



		buyProductInfoItem.isCanBankBuy = productEntity.isCanBankBuy;
		buyProductInfoItem.mProductTag=productTag;
		buyProductInfoItem.mVersion=productEntity.version;

		buyProductInfoItem.warranty_level=productEntity.warranty_level;
		buyProductInfoItem.unit_str=productEntity.unit_str;
		buyProductInfoItem.quota=productEntity.getQuota();

		return buyProductInfoItem;
	}

	/**
	 * For example, models for companies A, B, A give two groups: A holds items 1 and 3, and B
	 * holds item 2. Groups created here get only mCompanyName, so mCompanyID, mAccountPrice and
	 * mTypeTag stay null. An empty input list gives an empty result.
	 */
	public static List<BuyProductInfo> ShopCardTransform(List<ShoppingCartProductModel> shoppingCartProductModels) {
		List<BuyProductInfo> buyProductInfos=new ArrayList<BuyProductInfo>();
		for (int i=0;i<shoppingCartProductModels.size();i++) {
			ShoppingCartProductModel shoppingCartProductModel=shoppingCartProductModels.get(i);
			Logger.debug(TAG_LOG,"当前购物车商品%s,positin%s",shoppingCartProductModel.toString(),i);
			BuyProductInfo buyProductInfo=isExitCompany(buyProductInfos, shoppingCartProductModel.companyName);
			Logger.debug(TAG_LOG,"当前是否存在该商品%s,poti:%s",buyProductInfo,i);
			if (buyProductInfo!=null) {
				Logger.debug(TAG_LOG,"存在公司该商品直接添加");
				buyProductInfo.mBuyProductInfoItems.add(createBuyProductInfo(shoppingCartProductModel));
			} else {
				Logger.debug(TAG_LOG,"不存在公司,创建公司，创建商品");
				buyProductInfo = new BuyProductInfo();
				buyProductInfo.mCompanyName=shoppingCartProductModel.companyName;
				buyProductInfos.add(buyProductInfo);
				buyProductInfo.mBuyProductInfoItems.add(createBuyProductInfo(shoppingCartProductModel));
			}

		}
		return buyProductInfos;
	}
	
	/**
	 * Unlike the entity path, this sets mShopCardID from the cart row's id. It takes mProductTag
	 * from the model's goodsTag and leaves mVersion and warranty_level null.
	 */
	private static BuyProductInfo.BuyProductInfoItem createBuyProductInfo(ShoppingCartProductModel model){
		BuyProductInfo.BuyProductInfoItem buyProductInfoItem=new BuyProductInfo.BuyProductInfoItem();
		// Concatenation gives the value's string form, so a quantity of 3 becomes "3".
		buyProductInfoItem.mNumber=model.quantity+"";
		buyProductInfoItem.mProductID=model.goodsId;
		buyProductInfoItem.mProductImage=model.goodsImage;
		buyProductInfoItem.mProductName=model.goodsName;
		buyProductInfoItem.mReturnScore=model.returnScore+"";
		buyProductInfoItem.mScore=model.score+"";
		buyProductInfoItem.mShopCardID=model.id;
		buyProductInfoItem.isCanBankBuy=model.isCanBankBuy;
		buyProductInfoItem.mProductTag=model.goodsTag;
		buyProductInfoItem.unit_str=model.unit_str;
		buyProductInfoItem.quota=model.quota;
		return buyProductInfoItem;
	}
	
	/**
	 * A linear search that returns the first group whose mCompanyName equals company, or null.
	 * company must be non-null, because equals is called on it.
	 */
	private static BuyProductInfo isExitCompany(List<BuyProductInfo> buyProductInfos,String company){
		for (int i = 0; i < buyProductInfos.size(); i++) {
			BuyProductInfo buyProductInfo=buyProductInfos.get(i);
			if (company.equals(buyProductInfo.mCompanyName)) {
				return buyProductInfo;
			}
		}
		return null;
	}

}
