/*
 * Models one page of barter products under a main category as JSON bound by Gson. It has String
 * page counters and a list whose items carry create_time, id, own, register_number and title.
 * mItems starts empty, so a response without data still yields an empty list.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 以货易货主列表页商品列表实体类
 *
 */
public class BarterMainCategoryProductEntity {

	
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	@SerializedName("data")
	public List<BarterMainCategoryProductItem> mItems = new ArrayList<>();
	
	public static class BarterMainCategoryProductItem{

		@SerializedName("create_time")
		public String create_time;
		@SerializedName("id")
		public String  id;
		@SerializedName("own")
		public String own;
		@SerializedName("register_number")
		public String register_number;
		@SerializedName("title")
		public String title;
	}
	
	
}
