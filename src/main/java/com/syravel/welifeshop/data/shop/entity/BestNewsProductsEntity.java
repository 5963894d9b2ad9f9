/*
 * Public fields that Gson fills directly from one product entry, each found by its @SerializedName
 * key. Every value, scores and quota included, stays the string that was sent.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class BestNewsProductsEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("score")
    public String score;

    @SerializedName("return_score")
    public String returnScore;

    @SerializedName("unit_str")
    public String unit_str;

    /**
     * Holds the raw show_yin string; nothing in this class reads or tests it.
     */
    @SerializedName("show_yin")
    public String mIsCanBankBuy;

    @SerializedName("warranty_level")
    public String warranty_level;

    @SerializedName("quota")
    public String quota;

}
