/*
 * Holds the id and image strings Gson reads from a category-recommendation JSON object.
 */
package com.syravel.welifeshop.domain.shop.model;

import com.google.gson.annotations.SerializedName;

public class CategoryRecommendModel {
    @SerializedName("id")
    public String mId;
    @SerializedName("image")
    public String image;
}
