/*
 * Carries a message and a without_pay value, both Strings read by Gson.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class BikeHasOrderWithoutPayEntity {

	@SerializedName("message")
	public String message;
	@SerializedName("without_pay")
	public String without_pay;
}
