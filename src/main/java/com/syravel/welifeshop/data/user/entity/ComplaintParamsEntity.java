/*
 * Gson model mapping the JSON keys delete_count and delete_day to camelCase string fields.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class ComplaintParamsEntity {
    @SerializedName("delete_count")
    public String deleteCount;
    @SerializedName("delete_day")
    public String deleteDay;
}
