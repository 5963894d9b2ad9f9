/*
 * Models one page of barter search results read by Gson. It has String page counters and items
 * with the same five keys as the main-category product item. An absent data key leaves mItems as
 * its initial empty list.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 以货易货搜索商品列表实体类
 *
 */
public class BarterSearchProductEntity {

	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	@SerializedName("data")
	public List<BarterSearchProductItem> mItems = new ArrayList<>();
	
	public static class BarterSearchProductItem{

		@SerializedName("create_time")
		public String  create_time;
		@SerializedName("id")
		public String id;
		@SerializedName("own")
		public String  own;
		@SerializedName("register_number")
		public String register_number;
		@SerializedName("title")
		public String title;
	}
}
