/*
 * Binds one child category's id and name from JSON through Gson annotations.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 以货易货子分类列表实体类
 *
 */
public class BarterChildCategory {

	@SerializedName("id")
	public String id;
	@SerializedName("name")
	public String name;
}
