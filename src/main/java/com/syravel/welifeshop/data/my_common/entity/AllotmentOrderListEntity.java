/*
 * Models one page of allotment orders read from JSON by Gson. Each AllotmentOrderItem nests an
 * AllotmentOrderProductList under goods, and that object holds the product array under a second
 * goods key. The JSON path to a product is therefore data[i].goods.goods[j].
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨订单列表
 *
 */
public class AllotmentOrderListEntity {

	
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	@SerializedName("data")
	public List<AllotmentOrderItem> mAllotmentOrderItems = new ArrayList<>();
	
	
	public static class AllotmentOrderItem{

		/**
		 * Pre-built, so a missing goods object leaves an empty wrapper with an empty product list
		 * instead of null.
		 */
		@SerializedName("goods")
		public AllotmentOrderProductList mAllotmentOrderProductList = new AllotmentOrderProductList();
		@SerializedName("id")
		public String id;
		@SerializedName("money")
		public String money;
		@SerializedName("pay_time")
		public String pay_time;
		@SerializedName("status")
		public String status;
		@SerializedName("storeName")
		public String storeName;
		@SerializedName("unit")
		public String unit;

	}
	
	public static class AllotmentOrderProductList{
		
		@SerializedName("goods")
		public List<AllotmentOrderProductItem> mAllotmentOrderProductItems = new ArrayList<>();
		@SerializedName("totalGoodsAmount")
		public String totalGoodsAmount;
		
	}
	
	public static class AllotmentOrderProductItem{
		@SerializedName("goods_amount")
		public String goods_amount;
		@SerializedName("image")
		public String image;
		@SerializedName("name")
		public String name;
	}
}
