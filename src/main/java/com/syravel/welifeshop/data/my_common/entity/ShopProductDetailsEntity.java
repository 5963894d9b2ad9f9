/*
 * Full detail record of one shop product. It holds the owner (register number, nickname), category
 * and secondary category, texts such as title, keywords, sketch and explanations, the stock, and
 * several price and score figures. Prices appear as goods_price, a display goods_price_str,
 * income_price and pay_price, next to score and give_score. Every field is a string, so numeric
 * ones need parsing before arithmetic.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class ShopProductDetailsEntity
{
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("register_number")
    public String register_number;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("secondary_category")
    public String secondary_category;
    @SerializedName("unit")
    public String unit;
    @SerializedName("title")
    public String title;
    @SerializedName("keywords")
    public String keywords;
    @SerializedName("stock")
    public String stock;
    @SerializedName("goods_price")
    public String goods_price;
    @SerializedName("goods_price_str")
    public String goods_price_str;
    @SerializedName("share_url")
    public String share_url;
    @SerializedName("income_price")
    public String income_price;
    @SerializedName("goods_pic")
    public String goods_pic;
    @SerializedName("pay_price")
    public String pay_price;
    @SerializedName("score")
    public String score;
    @SerializedName("give_score")
    public String give_score;
    @SerializedName("other_explain")
    public String other_explain;
    @SerializedName("sketch")
    public String sketch;
    @SerializedName("explain")
    public String explain;
}
