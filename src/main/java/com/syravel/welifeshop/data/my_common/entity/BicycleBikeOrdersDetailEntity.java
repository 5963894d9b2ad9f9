/*
 * Holds one bike order's detail from JSON bound by Gson. It keeps a raw status and a separate
 * status_str key, along with a timeout_pay_btn value, and all fields are Strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class BicycleBikeOrdersDetailEntity {

	@SerializedName("bike_no")
	public String bike_no;
	@SerializedName("bind_register_number")
	public String bind_register_number;
	@SerializedName("order_id")
	public String order_id;
	@SerializedName("status")
	public String status;
	@SerializedName("status_str")
	public String status_str;
	@SerializedName("time")
	public String time;
	@SerializedName("timeout_pay_btn")
	public String timeout_pay_btn;
}
