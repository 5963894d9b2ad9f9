/*
 * Holds one repair reason as an id and value pair read by Gson.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class BikeRepairReasonEntity {

	@SerializedName("id")
	public String id;
	@SerializedName("value")
	public String value;
}
