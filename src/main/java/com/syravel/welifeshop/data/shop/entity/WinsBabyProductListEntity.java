/*
 * Maps one page of the item list from JSON via Gson: totalPage and currentPage plus list entries,
 * each with id, name, image, curr_periods, people_num and remain_num held as text.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyProductListEntity
{

	public WinsBabyProductListEntity()
	{
		super();
	}

	@SerializedName("totalPage")
	public String totalPage;

	@SerializedName("currentPage")
	public String currentPage;

	/**
	 * Empty by default, so a page without a list key yields zero entries.
	 */
	@SerializedName("list")
	public List<WinsBabyProductListItem> mBabyProductListItems = new ArrayList<WinsBabyProductListItem>();

	public static class WinsBabyProductListItem
	{
		@SerializedName("id")
		public String id;

		@SerializedName("name")
		public String name;

		@SerializedName("image")
		public String image;

		@SerializedName("curr_periods")
		public String curr_periods;

		@SerializedName("people_num")
		public String people_num;

		@SerializedName("remain_num")
		public String remain_num;
	}
}
