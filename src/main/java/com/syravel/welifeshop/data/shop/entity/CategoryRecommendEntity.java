/*
 * Flat record for one recommended item in a category listing, filled by Gson into public fields
 * whose JSON keys come from @SerializedName. All seventeen fields are strings, so counts, times,
 * discount and scores arrive unparsed and need converting before any arithmetic.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class CategoryRecommendEntity {

    /**
     * Only id and name carry the m prefix in their field names; their JSON keys are still plain id
     * and name.
     */
    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("category_id")
    public String category_id;

    @SerializedName("add_time")
    public String add_time;

    @SerializedName("last_update_time")
    public String last_update_time;

    @SerializedName("discount")
    public String discount;

    @SerializedName("secondary_category")
    public String secondary_category;

    @SerializedName("image")
    public String image;

    /**
     * Counts stay strings, so a missing key leaves null rather than zero.
     */
    @SerializedName("stock_count")
    public String stock_count;

    @SerializedName("sale_count")
    public String sale_count;

    @SerializedName("view_count")
    public String view_count;

    @SerializedName("tag")
    public String tag;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("add_user_id")
    public String add_user_id;

    @SerializedName("company_sort_id")
    public String company_sort_id;

    @SerializedName("score")
    public String score;

    @SerializedName("return_score")
    public String return_score;

}
