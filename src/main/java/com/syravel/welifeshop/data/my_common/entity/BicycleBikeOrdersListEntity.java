/*
 * Models one page of bike orders parsed by Gson. Each item carries order times, scores, status and
 * several button values such as open_btn, over_btn, repair_btn and timeout_pay_btn. All of these,
 * including flags like if_timeout, arrive as Strings, so callers must compare or parse them as
 * text. The pairs total_time and total_time_str, and status and status_str, are distinct keys
 * bound to separate fields, and neither field in a pair is derived from the other here.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BicycleBikeOrdersListEntity {

	
	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	/**
	 * An absent data key leaves items as its initial empty list rather than null.
	 */
	@SerializedName("data")
	public List<BicycleBikeOrdersListItem> items = new ArrayList<>();

	
	public static class BicycleBikeOrdersListItem{

		@SerializedName("address")
		public String address;
		@SerializedName("bike_no")
		public String bike_no;
		@SerializedName("bind_register_number")
		public String bind_register_number;
		@SerializedName("create_time")
		public String create_time;
		@SerializedName("end_subscribe_time")
		public String end_subscribe_time;
		@SerializedName("hour_score")
		public String hour_score;
		@SerializedName("id")
		public String id;
		@SerializedName("if_timeout")
		public String if_timeout;
		@SerializedName("open_btn")
		public String open_btn;
		@SerializedName("over_btn")
		public String over_btn;
		@SerializedName("repair_btn")
		public String repair_btn;
		@SerializedName("start_subscribe_time")
		public String start_subscribe_time;
		@SerializedName("status")
		public String status;
		@SerializedName("status_str")
		public String status_str;
		@SerializedName("subscribe_str")
		public String subscribe_str;
		@SerializedName("timeout_pay_btn")
		public String timeout_pay_btn;
		@SerializedName("timeout_score")
		public String timeout_score;
		@SerializedName("total_score")
		public String total_score;
		@SerializedName("total_time")
		public String total_time;
		@SerializedName("total_time_str")
		public String total_time_str;
	}
}
