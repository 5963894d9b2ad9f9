/*
 * Holds one bike's record as Gson binds it from JSON. The record covers its number, location
 * parts, bind and import times, is_used flag, linked orders_id and register_number, and status,
 * all kept as Strings for the caller to interpret.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class BicycleGetBikeInfoEntity {

	@SerializedName("bike_no")
	public String bike_no;
	@SerializedName("bind_time")
	public String bind_time;
	@SerializedName("city")
	public String city;
	@SerializedName("country")
	public String country;
	@SerializedName("id")
	public String id;
	@SerializedName("import_time")
	public String import_time;
	@SerializedName("is_used")
	public String is_used;
	@SerializedName("orders_id")
	public String orders_id;
	@SerializedName("province")
	public String province;
	@SerializedName("register_number")
	public String register_number;
	@SerializedName("status")
	public String status;
}
