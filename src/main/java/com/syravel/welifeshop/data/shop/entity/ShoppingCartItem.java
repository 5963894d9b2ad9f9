/*
 * Models one shopping cart group: a store name plus the goods entries under it, both filled by
 * Gson from the storeName and goods keys. Each ShoppingCartItemGoods holds one cart record as text
 * fields. Some of its fields are private behind getm/setm accessors, while isCanBankBuy, goodsTag,
 * quota, unit_str, warranty_level and price are public and have none. Quantities and prices are
 * Strings, so any arithmetic on them needs parsing first.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类名:ShoppingCartItem
 * 功能描述: 购物车条目的JavaBean
 */
public class ShoppingCartItem
{
	
	@SerializedName("storeName")
	private String mStoreName;

	/**
	 * No initializer: it is null when the goods key is absent, and getmCartItemGoods then returns
	 * null.
	 */
	@SerializedName("goods")
	private List<ShoppingCartItemGoods> mCartItemGoods;

	public String getmStoreName()
	{
		return mStoreName;
	}

	public void setmStoreName(String mStoreName)
	{
		this.mStoreName = mStoreName;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this item.
	 */
	public List<ShoppingCartItemGoods> getmCartItemGoods()
	{
		return mCartItemGoods;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it.
	 */
	public void setmCartItemGoods(List<ShoppingCartItemGoods> mCartItemGoods)
	{
		this.mCartItemGoods = mCartItemGoods;
	}
	
	/**
	 * Static nested, so Gson and callers can create it without an outer ShoppingCartItem instance.
	 */
	public static class ShoppingCartItemGoods
	{
		@SerializedName("id")
		private String mID;          			///<购物车记录的ID

		@SerializedName("goods_id")
		private String mGoodsID; 		 		///<商品的ID

		@SerializedName("goods_name")
		private String mGoodsName;

		/**
		 * Quantity stays text; a JSON number 2 is read as "2", so use Integer.parseInt before
		 * adding quantities.
		 */
		@SerializedName("qty")
		private String mQty;

		@SerializedName("add_time")
		private String mAddTime;

		@SerializedName("score")
		private String mScore;

		@SerializedName("return_score")
		private String mReturnScore;

		/**
		 * real_price here and price below come from separate keys and are stored independently;
		 * nothing in this class links or reconciles them.
		 */
		@SerializedName("real_price")
		private String mRealPrice;

		@SerializedName("last_update_time")
		private String mLastUpdateTime;

		@SerializedName("belong")
		private String mBelong;

		@SerializedName("company_name")
		private String mCompanyName;

		@SerializedName("goods_image")
		private String mGoodsImage;

		/**
		 * This field and the public ones after it have no accessors and are read and written
		 * directly.
		 */
		@SerializedName("show_yin")
		public String isCanBankBuy;

		@SerializedName("goods_tag")
		public String goodsTag;

		@SerializedName("quota")
		public String quota;

		@SerializedName("unit_str")
		public String unit_str;

		@SerializedName("warranty_level")
		public String warranty_level;

		@SerializedName("price")
		public String price;

		public ShoppingCartItemGoods()
		{
			super();
		}

		public String getmID() {
			return mID;
		}

		public void setmID(String mID) {
			this.mID = mID;
		}

		public String getmGoodsID() {
			return mGoodsID;
		}

		public void setmGoodsID(String mGoodsID) {
			this.mGoodsID = mGoodsID;
		}

		public String getmGoodsName() {
			return mGoodsName;
		}

		public void setmGoodsName(String mGoodsName) {
			this.mGoodsName = mGoodsName;
		}

		public String getmQty() {
			return mQty;
		}

		public void setmQty(String mQty) {
			this.mQty = mQty;
		}

		public String getmAddTime() {
			return mAddTime;
		}

		public void setmAddTime(String mAddTime) {
			this.mAddTime = mAddTime;
		}

		public String getmScore() {
			return mScore;
		}

		public void setmScore(String mScore) {
			this.mScore = mScore;
		}

		public String getmReturnScore() {
			return mReturnScore;
		}

		public void setmReturnScore(String mReturnScore) {
			this.mReturnScore = mReturnScore;
		}

		public String getmRealPrice() {
			return mRealPrice;
		}

		public void setmRealPrice(String mRealPrice) {
			this.mRealPrice = mRealPrice;
		}

		public String getmLastUpdateTime() {
			return mLastUpdateTime;
		}

		public void setmLastUpdateTime(String mLastUpdateTime) {
			this.mLastUpdateTime = mLastUpdateTime;
		}

		public String getmBelong() {
			return mBelong;
		}

		public void setmBelong(String mBelong) {
			this.mBelong = mBelong;
		}

		public String getmCompanyName() {
			return mCompanyName;
		}

		public void setmCompanyName(String mCompanyName) {
			this.mCompanyName = mCompanyName;
		}

		public String getmGoodsImage() {
			return mGoodsImage;
		}

		public void setmGoodsImage(String mGoodsImage) {
			this.mGoodsImage = mGoodsImage;
		}
	}
}
