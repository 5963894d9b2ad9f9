/*
 * Flat view of one shopping-cart goods entry, filled by
 * ShoppingCartProductModelMapper.createModel, which parses quantity, scores and price into numbers
 * and keeps the source goods object alongside. Equality and hashing rest on id alone, so a model
 * can serve as a set or map key while its quantity or other fields change.
 */
package com.syravel.welifeshop.domain.shop.model;

import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;

public class ShoppingCartProductModel {

    // 产品信息
    public String id;
    public String goodsId;
    public String companyName;
    public String goodsName;
    public int quantity;
    public int score;
    public int returnScore;
    public String addTime;
    public String realPrice;
    public String lastUpdateTime;
    public String belong;
    public String goodsImage;
    public String goodsTag;
    public String isCanBankBuy;
    public String warranty_level;
    public String unit_str;
    public String quota;
    public double price;

    /**
     * The source entry this model was built from; createModel sets it last, and callers reach
     * values not copied into the fields above through it.
     */
    private ShoppingCartItem.ShoppingCartItemGoods goods;

    public ShoppingCartItem.ShoppingCartItemGoods getGoods() {
        return goods;
    }

    public void setGoods(ShoppingCartItem.ShoppingCartItemGoods goods) {
        this.goods = goods;
    }

    public ShoppingCartProductModel() {
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShoppingCartProductModel)) {
            return false;
        }
        ShoppingCartProductModel item = (ShoppingCartProductModel) o;
        // Two models with null ids count as equal; otherwise ids must match exactly, which agrees
        // with hashCode mapping a null id to 0.
        return id == null ? item.id == null : id.equals(item.id);
    }
}
