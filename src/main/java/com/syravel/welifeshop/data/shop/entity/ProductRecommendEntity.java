/*
 * Maps one page of a product recommendation response: the page counters and the goodsList array,
 * with each element becoming a ProductList whose fields take the JSON keys named in the
 * annotations. Every value, counts and scores included, stays a String, so callers must parse
 * numbers themselves.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: ProductRecommendEntity
 * @功能描述: 商品推荐的JavaBean
 */
public class ProductRecommendEntity
{
	public ProductRecommendEntity()
	{
		super();
	}

	@SerializedName("totalPage")
	public String totalPage;

	@SerializedName("currentPage")
	public String currentPage;

	/**
	 * Starts as an empty list, so when the goodsList key is missing the caller gets no items
	 * instead of null.
	 */
	@SerializedName("goodsList")
	public List<ProductList> productList = new ArrayList<ProductList>();

	/**
	 * Static nested, so Gson can build each element without an enclosing ProductRecommendEntity.
	 */
	public static class ProductList
	{
		@SerializedName("id")
		public String mId;

		@SerializedName("name")
		public String mName;

		@SerializedName("short_description")
		public String mShortDescription;

		@SerializedName("description")
		public String mDescription;

		@SerializedName("image")
		public String mImage;

		@SerializedName("score")
		public String mScore;

		@SerializedName("return_score")
		public String mReturnScore;

		@SerializedName("sale_count")
		public String mSaleCount;

		@SerializedName("view_count")
		public String mViewCount;

		@SerializedName("stock_count")
		public String mStockCount;

		@SerializedName("last_update_time")
		public String mLastUpdateTime;

		@SerializedName("keyword")
		public String mKeyword;

		@SerializedName("show_yin")
		public String mIsCanBankBuy;//是否可以银联支付

		@SerializedName("quota")
		public String quota;

		@SerializedName("unit_str")
		public String unit_str;

		@SerializedName("warranty_level")
		public String warranty_level;
	}
}
