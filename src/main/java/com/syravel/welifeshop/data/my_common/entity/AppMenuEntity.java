package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the app menu grid. An empty ico falls back to the local drawable rec_pic; link is
 * a web address or the name of the screen the entry opens.
 */
public class AppMenuEntity {
	@SerializedName("ico")
	public String ico;
	@SerializedName("title")
	public String title;
	@SerializedName("link")
	public String link;
	@SerializedName("rec_pic")
	public int rec_pic;

	public String getIco() {
		return ico;
	}

	public String getLink() {
		return link;
	}

	public int getRec_pic() {
		return rec_pic;
	}
}
