/*
 * Reads two lists of id and value pairs from JSON, one under subscribe_time and one under
 * use_time. Both lists share the same item type, and each starts empty, so a missing key leaves it
 * empty.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取自行车时间参数列表实体类
 *
 */
public class BicyclegetTimeParamsEntity {

	@SerializedName("subscribe_time")
	public List<BicyclegetTimeParamsItem> mSubscribe_time = new ArrayList<>();
	@SerializedName("use_time")
	public List<BicyclegetTimeParamsItem> mUse_time = new ArrayList<>();
	
	public static class BicyclegetTimeParamsItem{
		
		@SerializedName("id")
		public String id;
		@SerializedName("value")
		public String  value;
	}
}
