/*
 * Maps one collection entry for a product: the entry's own id, the id of the collected product,
 * its name, scores and image, plus four public extra fields. Private fields are reached through
 * m-prefixed getters and setters, while the public ones are read and written directly.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class CollectionProductEntity {

    /**
     * Filled from id, which is a different key from be_collection_id below, so keep the two apart
     * when looking up the product.
     */
    @SerializedName("id")
    private String mID;

    @SerializedName("be_collection_id")
    private String mProductID;

    @SerializedName("goods_name")
    private String mGoodsName;

    @SerializedName("score")
    private String mScore;

    @SerializedName("return_score")
    private String mReturnScore;

    @SerializedName("image")
    private String mImage;

    /**
     * These four fields have no accessors, so code reads them directly. They all stay strings and
     * are null when their key is missing.
     */
    @SerializedName("show_yin")
    public String isCanBankBuy;

    @SerializedName("warranty_level")
    public String warranty_level;

    @SerializedName("quota")
    public String quota;

    @SerializedName("unit_str")
    public String unit_str;

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public String getmProductID() {
        return mProductID;
    }

    public void setmProductID(String mProductID) {
        this.mProductID = mProductID;
    }

    public String getmGoodsName() {
        return mGoodsName;
    }

    public void setmGoodsName(String mGoodsName) {
        this.mGoodsName = mGoodsName;
    }

    public String getmScore() {
        return mScore;
    }

    public void setmScore(String mScore) {
        this.mScore = mScore;
    }

    public String getmReturnScore() {
        return mReturnScore;
    }

    public void setmReturnScore(String mReturnScore) {
        this.mReturnScore = mReturnScore;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

}
