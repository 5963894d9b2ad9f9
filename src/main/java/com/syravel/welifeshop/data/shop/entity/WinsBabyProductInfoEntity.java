/*
 * Maps the detail of one item from JSON via Gson: its counters and status as text, extra images,
 * the winInfo object and a list of participants from part_list. The class and both nested types
 * implement Serializable, so the whole object graph, ArrayList fields included, can go through
 * Java serialization. Each type declares a fixed serialVersionUID, which keeps the stream readable
 * after compatible changes.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WinsBabyProductInfoEntity implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 9092385373946855394L;

	public WinsBabyProductInfoEntity()
	{
		super();
	}

	@SerializedName("totalPage")
	public String totalPage;

	@SerializedName("currentPage")
	public String currentPage;

	@SerializedName("id")
	public String id;

	@SerializedName("name")
	public String name;

	@SerializedName("image")
	public String image;

	/**
	 * Starts empty, so an item without other_image yields no extra images rather than null.
	 */
	@SerializedName("other_image")
	public List<String> other_image = new ArrayList<String>();

	@SerializedName("web_view")
	public String web_view;

	@SerializedName("people_score")
	public String people_score;

	@SerializedName("start_time")
	public String start_time;

	@SerializedName("periods")
	public String periods;

	@SerializedName("curr_periods")
	public String curr_periods;

	/**
	 * people_num, join_num and remain_num are independent Strings; nothing here keeps them
	 * consistent, so parse and check them before doing arithmetic.
	 */
	@SerializedName("people_num")
	public String people_num;

	@SerializedName("join_num")
	public String join_num;

	@SerializedName("remain_num")
	public String remain_num;

	@SerializedName("status")
	public String status;

	@SerializedName("buy_level")
	public String buy_level;

	@SerializedName("alert_name")
	public String alert_name;

	@SerializedName("alert_curr_periods")
	public String alert_curr_periods;

	@SerializedName("link_belong")
	public String link_belong;

	/**
	 * SerializedName("winInfo")中的对象
	 */
	@SerializedName("winInfo")
	public WinInfo winInfo = new WinInfo();

	/**
	 * SerializedName("part_list")中的对象
	 */
	@SerializedName("part_list")
	public List<WinsBabyProductInfoUserListItem> mBabyProductInfoUserListItems = new ArrayList<WinsBabyProductInfoUserListItem>();

	/**
	 * Serializable because winInfo is a non-transient field of a Serializable class; a
	 * non-serializable type here would make writeObject throw NotSerializableException.
	 */
	public static class WinInfo implements Serializable
	{
		private static final long serialVersionUID = 6529083151296136696L;

		@SerializedName("username")
		public String username;//幸运人用户名

		@SerializedName("telphone")
		public String telphone;//幸运人手机号

		@SerializedName("register_number")
		public String register_number;

		@SerializedName("create_time")
		public String create_time;

		@SerializedName("luck_number")
		public String luck_number;//幸运人的幸运号码

		@SerializedName("luckManNum")
		public String luckManNum;// 抽奖人数

	}

	public static class WinsBabyProductInfoUserListItem implements Serializable {
		private static final long serialVersionUID = -6604351059842053419L;

		@SerializedName("username")
		public String username;//购买者用户名

		@SerializedName("telphone")
		public String telphone;//购买者手机号

		@SerializedName("register_number")
		public String register_number;

		@SerializedName("create_time")
		public String create_time;

		@SerializedName("buy_people_num")
		public String buy_people_num;//购买数量
	}
}
