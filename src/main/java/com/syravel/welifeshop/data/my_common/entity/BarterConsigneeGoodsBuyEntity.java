/*
 * Carries the single orders_id value returned after a barter purchase.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 以货易货购买商品返回信息
 *
 */
public class BarterConsigneeGoodsBuyEntity {

	
	@SerializedName("orders_id")
	public String orders_id;
}
