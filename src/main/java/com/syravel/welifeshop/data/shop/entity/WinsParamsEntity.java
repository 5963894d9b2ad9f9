/*
 * Holds one String read by Gson from the ProportionalDeduction key; it is null when that key is
 * absent.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @类名: WinsParamsEntity
 */
public class WinsParamsEntity
{
	public WinsParamsEntity()
	{
		super();
	}

	@SerializedName("ProportionalDeduction")
	public String ProportionalDeduction;

}
