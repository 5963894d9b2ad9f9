/*
 * Models one page of boutique goods from JSON through Gson, with the item list declared before the
 * String page counters. Two item fields are renamed from their keys: mIsCanBankBuy reads show_yin
 * and returnScore reads return_score. Code must therefore use the Java names.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueGoodsEntity {

	@SerializedName("data")
	public List<BoutiqueGoodsItem> data = new ArrayList<>();
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	
	public static class BoutiqueGoodsItem{
		
		@SerializedName("id")
		public String id;
		@SerializedName("name")
		public String name;
		@SerializedName("image")
		public String image;
		@SerializedName("score")
		public String score;
		@SerializedName("warranty_level")
		public String warranty_level;
		//实际上是否可以现金购买该商品
		@SerializedName("show_yin")
		public String mIsCanBankBuy;
		@SerializedName("return_score")
		public String returnScore;
		@SerializedName("unit_str")
		public String unit_str;
	}
}
