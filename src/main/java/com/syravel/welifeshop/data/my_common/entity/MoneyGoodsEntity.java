/*
 * One page of a goods listing: current and total page, plus the items under "data". Page counters
 * and item attributes are strings, including numeric-looking ones such as stock_count, quota,
 * score and discount. Any comparison or arithmetic on them needs parsing first.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoneyGoodsEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Starts as an empty list, so it is not null when "data" is missing from the response.
     */
    @SerializedName("data")
    public List<MoneyGoodsItemEntity> goodsItemEntities = new ArrayList<>();

    public static class MoneyGoodsItemEntity
    {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("image")
        public String image;
        @SerializedName("stock_count")
        public String stock_count;
        @SerializedName("quota")
        public String quota;
        @SerializedName("score")
        public String score;
        @SerializedName("type")
        public String type;
        @SerializedName("unit_str")
        public String unit_str;
        @SerializedName("show_yin")
        public String show_yin;
        @SerializedName("warranty_level")
        public String warranty_level;
        @SerializedName("discount")
        public String discount;
        @SerializedName("return_score")
        public String return_score;
        @SerializedName("secondary_category")
        public String secondary_category;
    }
}
