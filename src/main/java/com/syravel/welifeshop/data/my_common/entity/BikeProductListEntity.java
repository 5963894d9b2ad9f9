/*
 * Models one page of rental bike products as bound by Gson. Each item carries discount, score,
 * return_score, category, type and unit fields, all as Strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 租车商品列表实体类
 *
 */
public class BikeProductListEntity {

	@SerializedName("currentPage")
	public String currentPage;
	/**
	 * The Java name is totalPagel while the key is totalPage, so code reading the page count must
	 * use totalPagel.
	 */
	@SerializedName("totalPage")
	public String totalPagel;
	@SerializedName("data")
	public List<BikeProductListItem> mBikeProductListItems = new ArrayList<>();
	
	public static class BikeProductListItem{
		@SerializedName("discount")
		public String discount;
		@SerializedName("id")
		public String id;
		@SerializedName("image")
		public String image;
		@SerializedName("name")
		public String name;
		@SerializedName("return_score")
		public String return_score;
		@SerializedName("score")
		public String score;
		@SerializedName("secondary_category")
		public String secondary_category;
		@SerializedName("show_yin")
		public String show_yin;
		@SerializedName("type")
		public String type;
		@SerializedName("unit_str")
		public String unit_str;
	}
}
