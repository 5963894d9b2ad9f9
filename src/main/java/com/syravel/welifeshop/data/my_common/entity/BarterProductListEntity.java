/*
 * Models one page of barter products read from JSON by Gson. Each BarterChildCategoryProductItem
 * adds price, stock, store_id, type and unit fields to the id, title, own and register_number
 * carried by the main-category item. goods_price and goods_price_str are separate keys bound to
 * separate fields, and every value is a String.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BarterProductListEntity {

	
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	/**
	 * Starts as an empty list, so a response lacking data leaves it empty instead of null.
	 */
	@SerializedName("data")
	public List<BarterChildCategoryProductItem> mItems = new ArrayList<>();
	
	public static class BarterChildCategoryProductItem{

		@SerializedName("create_time")
		public String create_time;
		@SerializedName("goods_pic")
		public String goods_pic;
		@SerializedName("goods_price")
		public String goods_price;
		@SerializedName("goods_price_str")
		public String goods_price_str;
		@SerializedName("id")
		public String id;
		@SerializedName("own")
		public String own;
		@SerializedName("register_number")
		public String register_number;
		@SerializedName("stock")
		public String stock;
		@SerializedName("store_id")
		public String store_id;
		@SerializedName("title")
		public String title;
		@SerializedName("type")
		public String type;
		@SerializedName("unit")
		public String unit;
		
	}
}
