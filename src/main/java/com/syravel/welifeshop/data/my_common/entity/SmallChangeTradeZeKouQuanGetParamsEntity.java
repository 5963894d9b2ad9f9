/*
 * Holds a single rate string, which callers parse before applying it.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class SmallChangeTradeZeKouQuanGetParamsEntity
{
    @SerializedName("rate") // 转换比例
    public String rate;
}
