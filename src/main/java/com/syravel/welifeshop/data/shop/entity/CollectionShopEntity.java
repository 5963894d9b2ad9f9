/*
 * Maps one collected shop entry: the entry's id, the shop's id from be_collection_id, a company
 * name and a logo URL. Gson fills the private fields by reflection, and the getters and setters
 * only copy values.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class CollectionShopEntity {

    @SerializedName("id")
    private String mId;

    /**
     * Taken from be_collection_id, not from id, which belongs to the entry itself.
     */
    @SerializedName("be_collection_id")
    private String mShopID;

    @SerializedName("company_name")
    private String mCompanyName;

    @SerializedName("company_logo")
    private String mLogo;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmShopID() {
        return mShopID;
    }

    public void setmShopID(String mShopID) {
        this.mShopID = mShopID;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getmLogo() {
        return mLogo;
    }

    public void setmLogo(String mLogo) {
        this.mLogo = mLogo;
    }

}
