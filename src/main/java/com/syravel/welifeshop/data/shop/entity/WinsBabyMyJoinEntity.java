/*
 * Maps one page of the user's participation records from JSON via Gson: page counters, two alert_
 * values, and a record list. Each record carries its periods, counts, the user's own join number
 * and luck numbers, and a nested winInfo object. The lists and winInfo are pre-created, so absent
 * keys leave them empty rather than null.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyMyJoinEntity
{

	public WinsBabyMyJoinEntity()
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
	public List<WinsBabyMyJoinRecordItem> mWinsBabyMyJoinRecordItems = new ArrayList<WinsBabyMyJoinRecordItem>();

	public static class WinsBabyMyJoinRecordItem
	{

		@SerializedName("snatch_id")
		public String snatch_id;

		@SerializedName("name")
		public String name;

		@SerializedName("image")
		public String image;

		@SerializedName("status")
		public String status;

		@SerializedName("once_periods")
		public String once_periods;

		@SerializedName("curr_periods")
		public String curr_periods;

		@SerializedName("people_num")
		public String people_num;

		@SerializedName("remain_num")
		public String remain_num;

		@SerializedName("my_self_join_num")
		public String my_self_join_num;//每次参与数量

		/**
		 * Each luck number is its own String element; an item with no my_self_join_luck_num key
		 * keeps an empty list.
		 */
		@SerializedName("my_self_join_luck_num")
		public List<String> my_self_join_luck_num = new ArrayList<String>();//幸运号码

		/**
		 * Pre-created, so reading winInfo.username on an item without winInfo gives null instead
		 * of throwing NullPointerException.
		 */
		@SerializedName("winInfo")
		public WinsBabyMyJoinRecordItemWinInfo winInfo = new WinsBabyMyJoinRecordItemWinInfo();//获奖者信息

		public static class WinsBabyMyJoinRecordItemWinInfo
		{

			@SerializedName("username")
			public String username;//获奖者用户名

			@SerializedName("win_join_num")
			public String win_join_num;//获奖者参与数量

			@SerializedName("telphone")
			public String telphone;//获奖者手机号
		}
	}
}
