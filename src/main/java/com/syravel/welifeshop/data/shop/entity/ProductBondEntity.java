/*
 * Holds one page of product items: currentPage and totalPage as strings, and the entries under
 * data as ProductItem objects that Gson builds one per array element.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductBondEntity {

    public static class ProductItem {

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

        @SerializedName("show_yin")
        public String mIsCanBankBuy;

        @SerializedName("warranty_level")
        public String warranty_level;

    }

    /**
     * Page numbers arrive as strings, so parse them before comparing, because text order puts "10"
     * before "9".
     */
    @SerializedName("currentPage")
    public String currentPage;

    @SerializedName("totalPage")
    public String totalPage;

    /**
     * An empty list when data is absent, so an empty page iterates zero times.
     */
    @SerializedName("data")
    public List<ProductItem> mProductItems = new ArrayList<>();

}
