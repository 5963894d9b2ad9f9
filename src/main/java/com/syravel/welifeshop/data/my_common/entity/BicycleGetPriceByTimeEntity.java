/*
 * Carries a bike price result read by Gson. totalHour and totalScore are Strings, so callers must
 * parse them before doing arithmetic.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 查询自行车价格接口实体类
 *
 */
public class BicycleGetPriceByTimeEntity {

	@SerializedName("date")
	public String date;
	@SerializedName("time")
	public String time;
	@SerializedName("totalHour")
	public String totalHour;
	@SerializedName("totalScore")
	public String totalScore;
	
	
}
