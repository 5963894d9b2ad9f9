/*
 * Gson-bound shape of one page of recommended products: two paging values kept as strings plus a
 * list of product entries. ShopMapper fills it field by field from ProductRecommendEntity, so a
 * field added here also needs a matching line in its itemTransform.
 */
package com.syravel.welifeshop.domain.shop.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductRecommendModel {
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    @SerializedName("goodsList")
    public List<ProductList> productList = new ArrayList<>();

    /**
     * One product entry; every value, counts and scores included, is the raw JSON string, so
     * callers parse numbers themselves.
     */
    public static class ProductList {
        @SerializedName("id")
        public String mId;
        @SerializedName("description")
        public String mDescription;
        @SerializedName("image")
        public String mImage;
        @SerializedName("keyword")
        public String mKeyword;
        @SerializedName("name")
        public String mName;
        @SerializedName("return_score")
        public String mReturnScore;
        @SerializedName("sale_count")
        public String mSaleCount;
        @SerializedName("score")
        public String mScore;
        @SerializedName("short_description")
        public String mShortDescription;
        @SerializedName("stock_count")
        public String mStockCount;
        @SerializedName("view_count")
        public String mViewCount;
        @SerializedName("last_update_time")
        public String mLastUpdateTime;
        /**
         * Bound to the JSON key show_yin even though the field name differs; the mapper copies it
         * across under the same field name.
         */
        @SerializedName("show_yin")
        public String mIsCanBankBuy;
        @SerializedName("warranty_level")
        public String warranty_level;
        @SerializedName("unit_str")
        public String unit_str;
        @SerializedName("quota")
        public String quota;

    }

}
