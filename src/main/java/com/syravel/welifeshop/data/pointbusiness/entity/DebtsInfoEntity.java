/*
 * Three public String fields filled by Gson from done_coupon, coupon and debts.
 */
package com.syravel.welifeshop.data.pointbusiness.entity;

import com.google.gson.annotations.SerializedName;

public class DebtsInfoEntity {

    @SerializedName("done_coupon")
    public String done_coupon;

    @SerializedName("coupon")
    public String coupon;

    @SerializedName("debts")
    public String debts;
}
