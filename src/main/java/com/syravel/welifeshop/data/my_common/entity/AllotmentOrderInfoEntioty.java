/*
 * Models one allotment order and its goods lines, parsed from JSON by Gson. The order-level fields
 * carry receiver, payment and total data. The goods list holds one AllotmentOrderInfoItem per
 * product, and each item has its own waybill fields. All values are Strings, so callers must parse
 * amounts and scores themselves.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllotmentOrderInfoEntioty {

	/**
	 * Here goods is a plain JSON array of items, while in AllotmentOrderListEntity goods wraps an
	 * object. The list starts empty, so a missing key leaves an empty list rather than null.
	 */
	@SerializedName("goods")
	public List<AllotmentOrderInfoItem> goods = new ArrayList<>();
	@SerializedName("note")
	public String note;
	@SerializedName("pay_time")
	public String pay_time;
	@SerializedName("pay_type")
	public String pay_type;
	@SerializedName("receiver")
	public String receiver;
	@SerializedName("receiver_address")
	public String receiver_address;
	@SerializedName("receiver_phone")
	public String receiver_phone;
	@SerializedName("status")
	public String status;
	@SerializedName("storeName")
	public String storeName;
	@SerializedName("total_goods_amount")
	public String total_goods_amount;
	@SerializedName("total_score")
	public String total_score;
	@SerializedName("unit")
	public String unit;
	@SerializedName("id")
	public String id;

	
	public static class AllotmentOrderInfoItem{
		

		@SerializedName("confirm_btn")
		public String confirm_btn;
		@SerializedName("delivery_company")
		public String delivery_company;
		@SerializedName("goods_amount")
		public String goods_amount;
		@SerializedName("goods_image")
		public String goods_image;
		@SerializedName("goods_name")
		public String goods_name;
		@SerializedName("present_score")
		public String present_score;
		@SerializedName("waybill_id")
		public String waybill_id;
		@SerializedName("waybill_status")
		public String waybill_status;
		@SerializedName("waybill_status_name")
		public String waybill_status_name;
		@SerializedName("id")
		public String id;

	}

}
