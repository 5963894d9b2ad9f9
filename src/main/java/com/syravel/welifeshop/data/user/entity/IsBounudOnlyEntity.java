/*
 * Gson model carrying one string, uniqueCode, read from the JSON key unique_code.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class IsBounudOnlyEntity {
    @SerializedName("unique_code")
    public String uniqueCode;
}
