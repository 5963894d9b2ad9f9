/*
 * Paged list of published items from the JSON "data" key. Each item carries its price both as
 * goods_price and as a preformatted goods_price_str. Expiry comes as expire_time, as a display
 * string expire_str and as an is_expire flag, all strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布信息 Entity
 */
public class PublishEntity
{
    @SerializedName("currentPage")
    public String currentPage;
    @SerializedName("totalPage")
    public String totalPage;
    /**
     * Empty by default, so callers can iterate without a null check when "data" is absent.
     */
    @SerializedName("data")
    public List<PublishItem> mPublishItems = new ArrayList<>();

    /**
     * Non-static, so creating one with new in Java code needs an enclosing PublishEntity instance.
     */
    public class PublishItem
    {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public String title;
        @SerializedName("unit")
        public String unit;
        @SerializedName("stock")
        public String stock;
        @SerializedName("goods_price")
        public String goods_price;
        @SerializedName("goods_price_str")
        public String goods_price_str;
        @SerializedName("goods_pic")
        public String goods_pic;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("expire_time")
        public String expire_time;
        @SerializedName("expire_str")
        public String expire_str;
        @SerializedName("is_expire")
        public String is_expire;
        @SerializedName("apply_status")
        public String apply_status;
    }
}
