/*
 * Carries the single token string that Gson reads from the response.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class CheckOutLoginSmsCodeEntity {

	@SerializedName("token")
	public String token;
}
