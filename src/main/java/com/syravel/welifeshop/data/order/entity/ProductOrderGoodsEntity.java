/*
 * Describes one ordered product read from JSON, where the product's name and picture may arrive
 * under either name/image or goods_name/goods_image. getName and getImage merge each pair by
 * preferring the first key and falling back to the second. The remaining values are stored as
 * Strings and returned unchanged. toString goes through the merged getters, so its output reflects
 * the fallback.
 */
package com.syravel.welifeshop.data.order.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProductOrderGoodsEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("orders_id")
    private String orderId;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_amount")
    private String goodsAmount;
    @SerializedName("present_price")
    private String presentPrice;
    @SerializedName("present_return_score")
    private String returnScore;
    @SerializedName("rebate_multiple")
    private String rebateMultiple;
    /**
     * goodsImage and goodsName have no getters of their own; they are reached only as fallbacks in
     * getImage and getName.
     */
    @SerializedName("goods_image")
    private String goodsImage;
    @SerializedName("goods_name")
    private String goodsName;
    /**
     * Bound to the surprise_multiple key and read through getSupriseMultiple.
     */
    @SerializedName("surprise_multiple")
    private String supriseMultiple;

    /**
     * TextUtils.isEmpty treats null and "" alike, so name "" with goodsName "Tea" returns "Tea";
     * when both are missing the result is null.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? goodsName : name;
    }

    /**
     * Same fallback as getName: image is used unless it is null or empty, otherwise goodsImage.
     */
    public String getImage() {
        return TextUtils.isEmpty(image) ? goodsImage : image;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getReturnScore() {
        return returnScore;
    }

    public String getRebateMultiple() {
        return rebateMultiple;
    }

    public String getSupriseMultiple() {
        return supriseMultiple;
    }

    @Override
    public String toString() {
        // Because getName and getImage apply the fallback, these lines can show goodsName or
        // goodsImage values under the labels name and image.
        String name = "name:" + getName() + "\n";
        String image = "image:" + getImage() + "\n";
        String shopName = "shopName:" + getShopName() + "\n";
        String orderId = "orderId:" + getOrderId() + "\n";
        String goodsId = "goodsId:" + getGoodsId() + "\n";
        String goodsAmount = "goodsAmount:" + getGoodsAmount() + "\n";
        String presentPrice = "presentPrice:" + getPresentPrice() + "\n";
        String returnScore = "returnScore:" + getReturnScore() + "\n";
        String rebateMultiple = "rebateMultiple:" + getRebateMultiple() + "\n";
        String supriseMultiple = "supriseMultiple:" + getSupriseMultiple() + "\n";
        String everyThing = name + image + shopName + orderId + goodsId + goodsAmount + presentPrice + returnScore + rebateMultiple + supriseMultiple;
        return "--------ProductOrderGoodsEntity--------\n" + everyThing + "--------ProductOrderGoodsEntity--------\n";
    }
}
