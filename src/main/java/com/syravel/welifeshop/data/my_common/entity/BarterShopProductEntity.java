/*
 * Holds one page of a shop's barter products in the same JSON shape as the search and
 * main-category entities. It has String page counters and a data list of items with create_time,
 * id, own, register_number and title.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BarterShopProductEntity {


	
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	@SerializedName("data")
	public List<BarterShopProductItem> mItems = new ArrayList<>();
	
	public static class BarterShopProductItem{

		@SerializedName("create_time")
		public String create_time;
		@SerializedName("id")
		public String id;
		@SerializedName("own")
		public String own;
		@SerializedName("register_number")
		public String register_number;
		@SerializedName("title")
		public String title;
	}
}
