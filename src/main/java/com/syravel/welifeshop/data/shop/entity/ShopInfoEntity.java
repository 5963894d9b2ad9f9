/*
 * Maps a shop's information response from JSON through Gson: company contact fields, several
 * status values held as text, and a list of slide entries, each with an id, image, link, title and
 * description.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfoEntity
{

	public ShopInfoEntity()
	{
		super();
	}

	@SerializedName("company_name")
	public String companyName;

	@SerializedName("company_sscount")
	public String companyScount;

	@SerializedName("company_email")
	public String companyEmail;

	@SerializedName("company_tel")
	public String companyTel;

	@SerializedName("is_store_collected")
	public String isStoreCollected;

	@SerializedName("unit_str")
	public String unit_str;

	@SerializedName("warranty_level")
	public String warranty_level;

	@SerializedName("complaint_undone_count")
	public String complaint_undone_count;

	/**
	 * Has no initializer, so it stays null when the slides key is absent; check it before
	 * iterating.
	 */
	@SerializedName("slides")
	public List<Slides> mSlides;

	public static class Slides
	{
		@SerializedName("id")
		public String id;

		@SerializedName("image")
		public String image;

		@SerializedName("link")
		public String link;

		@SerializedName("title")
		public String title;

		@SerializedName("description")
		public String description;
	}
}
