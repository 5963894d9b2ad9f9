/*
 * Holds a product's review totals as four strings that Gson reads from the keys 1, 2, 3 and all:
 * good, neutral and bad counts plus an overall total.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class CommentCountEntity {

    /**
     * The JSON keys are the digits 1 to 3, so the rating level decides which field is filled. A
     * level the JSON leaves out gives null here, not 0.
     */
    @SerializedName("1")
    private String mGoodCount;      //好评数量

    @SerializedName("2")
    private String mNorCount;       //中评数量

    @SerializedName("3")
    private String mBadCount;       //差评数量

    @SerializedName("all")
    private String mAllCount;       //总数量

    public String getmGoodCount() {
        return mGoodCount;
    }

    public void setmGoodCount(String mGoodCount) {
        this.mGoodCount = mGoodCount;
    }

    public String getmNorCount() {
        return mNorCount;
    }

    public void setmNorCount(String mNorCount) {
        this.mNorCount = mNorCount;
    }

    public String getmBadCount() {
        return mBadCount;
    }

    public void setmBadCount(String mBadCount) {
        this.mBadCount = mBadCount;
    }

    public String getmAllCount() {
        return mAllCount;
    }

    public void setmAllCount(String mAllCount) {
        this.mAllCount = mAllCount;
    }

}
