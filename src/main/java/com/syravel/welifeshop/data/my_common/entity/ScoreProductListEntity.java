/*
 * Gson mapping of one page of a paged product list, with the same keys and item fields as
 * BankProductListEntity; currentPage and totalPage stay as the server's strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScoreProductListEntity {

	@SerializedName("currentPage")
	public String currentPage;
	@SerializedName("totalPage")
	public String totalPage;
	/**
	 * A reply with no "data" key leaves this list empty, not null.
	 */
	@SerializedName("data")
	public List<ScoreProductListItem> mItem = new ArrayList<>();

	public static class ScoreProductListItem {
		@SerializedName("id")
		public String id;
		@SerializedName("image")
		public String image;
		@SerializedName("name")
		public String name;
		@SerializedName("score")
		public String score;
		@SerializedName("return_score")
		public String return_score;
	}
}
