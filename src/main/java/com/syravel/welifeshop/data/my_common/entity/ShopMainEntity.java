/*
 * A shop's main page: store identity and contact details, a collected flag, and the shop's goods
 * under the JSON key "goods". Each goods entry holds its price both as raw goods_price and as
 * preformatted goods_price_str, plus a separate pay_price.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopMainEntity
{
    @SerializedName("store_id")
    public String store_id;
    @SerializedName("register_number")
    public String register_number;
    @SerializedName("store_name")
    public String store_name;
    @SerializedName("contact_name")
    public String contact_name;
    @SerializedName("contact_phone")
    public String contact_phone;
    @SerializedName("address")
    public String address;
    /**
     * The collected state arrives as a string, so callers compare its text rather than a boolean.
     */
    @SerializedName("is_collected")
    public String is_collected;
    /**
     * Empty by default, so a shop with no "goods" key shows no items instead of failing on null.
     */
    @SerializedName("goods")
    public List<ShopMainItem> mShopMainItems = new ArrayList<>();

    /**
     * Non-static inner class, so constructing one directly requires an enclosing ShopMainEntity.
     */
    public class ShopMainItem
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
        @SerializedName("pay_price")
        public String pay_price;
    }
}
