/*
 * Maps one page of records from JSON via Gson: page counters and a record list whose items give
 * the item name and image, period, join count, luck number, time, and the user's name and phone,
 * all as text.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyRecordEntity
{

	public WinsBabyRecordEntity()
	{
		super();
	}

	@SerializedName("totalPage")
	public String totalPage;

	@SerializedName("currentPage")
	public String currentPage;

	/**
	 * Pre-created as an empty list, so a missing record key gives zero items instead of null.
	 */
	@SerializedName("record")
	public List<WinsBabyRecordItem> mWinsBabyRecordItems = new ArrayList<WinsBabyRecordItem>();

	public static class WinsBabyRecordItem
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

		@SerializedName("luck_number")
		public String luck_number;

		@SerializedName("create_time")
		public String create_time;

		@SerializedName("register_number")
		public String register_number;

		@SerializedName("username")
		public String username;

		@SerializedName("telphone")
		public String telphone;
	}
}
