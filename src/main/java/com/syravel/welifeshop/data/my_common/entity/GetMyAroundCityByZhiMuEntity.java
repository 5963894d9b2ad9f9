/*
 * Groups a list of MyAroundCityEntity entries, read from the child key, under one name.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMyAroundCityByZhiMuEntity {
	
	@SerializedName("name")
	public String name;
	@SerializedName("child")
	public List<MyAroundCityEntity> mItems = new ArrayList<>();
}
