/*
 * Maps a single flat JSON object via Gson into String fields for the item name, image, periods,
 * the user's join count, number, luck number and two alert_ values, with no nested lists.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class WinsBabyUserBuyNumberEntity
{

	public WinsBabyUserBuyNumberEntity()
	{
		super();
	}

	@SerializedName("name")
	public String name;

	@SerializedName("image")
	public String image;

	@SerializedName("periods")
	public String periods;

	@SerializedName("my_self_join_num")
	public String my_self_join_num;

	@SerializedName("number")
	public String number;

	@SerializedName("luck_number")
	public String luck_number;

	@SerializedName("alert_name")
	public String alert_name;

	@SerializedName("alert_curr_periods")
	public String alert_curr_periods;
}
