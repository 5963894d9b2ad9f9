/*
 * Describes one section with an id, name, add time, sort key and the products listed under goods.
 * It has getters only, so its values come from Gson reflection and cannot be changed through this
 * class.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页商品信息
 */
public class MainPageProductEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("add_time")
    private String addTime;

    @SerializedName("sort_id")
    private String sortId;

    /**
     * Has no initializer, so a missing goods key leaves null rather than an empty list.
     */
    @SerializedName("goods")
    private List<ProductEntity> productList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSortId() {
        return sortId;
    }

    public List<ProductEntity> getProductList(){
        return productList;
    }

}
