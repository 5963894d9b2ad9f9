/*
 * Public String fields for the transfer commission and the maximum and minimum transfer score,
 * filled by Gson.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class PointTransferParams {
    @SerializedName("commission")
    public String commission;

    @SerializedName("transferMaxScore")
    public String transferMaxScore;

    @SerializedName("transferMinScore")
    public String transferMinScore;
}
