/*
 * Holds a barter main category as an id and name pair read by Gson.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 以货易货主分类列表实体类
 *
 */
public class BarterMainCategory {

	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
}
