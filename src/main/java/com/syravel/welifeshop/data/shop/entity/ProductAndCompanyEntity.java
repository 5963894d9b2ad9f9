/*
 * Pairs the JSON id with the JSON name, exposed as productId and companyName, and adds setters and
 * a framed toString for logging.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class ProductAndCompanyEntity {

    /**
     * The accessor names do not match the keys: getProductId returns id and getCompanyName returns
     * name, so the mapping follows the key, not the meaning.
     */
    @SerializedName("id")
    private String productId;

    @SerializedName("name")
    private String companyName;

    public String getProductId() {
        return productId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        String idString = ("id:"+getProductId() + "\n");
        String nameString = ("name:"+getCompanyName() + "\n");
        return "--------ProductAndCompanyEntity--------\n"
                + idString
                + nameString
                + "--------ProductAndCompanyEntity--------\n";
    }

}
