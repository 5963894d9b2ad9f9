/*
 * Maps one page of won records from JSON via Gson: page counters, two alert_ values and a record
 * list of WinsBabyMyWinsInfoItem entries holding the item, period, join count and winner contact,
 * all as text.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyMyWinsInfoEntity
{

	public WinsBabyMyWinsInfoEntity()
	{
		super();
	}

	@SerializedName("totalPage")
	public String totalPage;

	@SerializedName("currentPage")
	public String currentPage;

	@SerializedName("alert_name")
	public String alert_name;

	@SerializedName("alert_curr_periods")
	public String alert_curr_periods;

	@SerializedName("record")
	public List<WinsBabyMyWinsInfoItem> mBabyMyWinsInfoItems = new ArrayList<WinsBabyMyWinsInfoItem>();

	/**
	 * Declared as an inner, non-static class, so code that builds one directly needs an enclosing
	 * instance, e.g. entity.new WinsBabyMyWinsInfoItem().
	 */
	public class WinsBabyMyWinsInfoItem
	{
		@SerializedName("snatch_id")
		public String snatch_id;

		@SerializedName("name")
		public String name;

		@SerializedName("image")
		public String image;

		@SerializedName("curr_periods")
		public String curr_periods;

		@SerializedName("join_num")
		public String join_num;

		@SerializedName("username")
		public String username;

		@SerializedName("telphone")
		public String telphone;
	}
}
