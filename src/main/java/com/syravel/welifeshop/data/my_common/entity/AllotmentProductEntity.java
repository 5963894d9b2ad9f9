/*
 * Models one page of allotment products offered for purchase, bound from JSON by Gson as page
 * counters plus a list of AllotmentProductItem. The counters and every item value, including score
 * and stock_count, are Strings that callers parse.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买调拨商品
 *
 */
public class AllotmentProductEntity {

	
	/**
	 * currentPage and totalPage come as Strings, so deciding whether more pages remain needs
	 * numeric parsing first.
	 */
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	@SerializedName("data")
	public List<AllotmentProductItem> mAllotmentProductList = new ArrayList<>();
	
	
	public static class AllotmentProductItem{

		@SerializedName("goods_id")
		public String goods_id;
		@SerializedName("id")
		public String id;
		@SerializedName("image")
		public String image;
		@SerializedName("keyword")
		public String keyword;
		@SerializedName("name")
		public String name;
		@SerializedName("sale_count")
		public String sale_count;
		@SerializedName("score")
		public String score;
		@SerializedName("stock_count")
		public String stock_count;
		@SerializedName("unit_str")
		public String unit_str;
		@SerializedName("version")
		public String  version;

	}
}
