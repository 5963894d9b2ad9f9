/*
 * Holds one advertised product as Gson reads it from JSON: a goods id, an image URL and a nested
 * ProductEntity taken from "goods_info". The getters and setters only copy fields, and toString
 * builds a framed text for logging.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class AdvertiseProductEntity {

    @SerializedName("goods_id")
    private String goodsId;

    @SerializedName("goods_img")
    private String goodsImageUrl;

    /**
     * Parsed in the same Gson pass as the outer object, and left null when the JSON has no
     * goods_info key.
     */
    @SerializedName("goods_info")
    private ProductEntity productEntity;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public ProductEntity getProductEntity(){
        return productEntity;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public void setProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    @Override
    public String toString() {
        // The nested product is not printed, and a null field appears as the text null.
        String idString = ("goods_id:" + getGoodsId() + "\n");
        String nameString = ("goods_img:" + getGoodsImageUrl() + "\n");
        return "--------AdvertiseProductEntity--------\n"
                + idString
                + nameString
                + "--------AdvertiseProductEntity--------\n";
    }

}
