/*
 * Turns server cart data into ShoppingCartProductModel objects. transform flattens the nested
 * structure, where each cart item holds a list of goods, into one list in encounter order and
 * builds every entry with createModel. createModel copies strings as they are, parses quantity,
 * scores and price into numbers while tolerating bad input, defaults company name and goods tag to
 * empty strings, and finally links the source goods to the model.
 */
package com.syravel.welifeshop.domain.shop.model.mapper;

import android.text.TextUtils;

import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class ShoppingCartProductModelMapper {
    private static final String LOG_TAG = "ShoppingCartProductModelMapper";

    public static List<ShoppingCartProductModel> transform(
            List<ShoppingCartItem> cartItems) {

        List<ShoppingCartProductModel> list = new ArrayList<>();
        // Null and empty input both give a fresh empty list, so callers never get null back.
        if (cartItems == null || cartItems.isEmpty()) {
            return list;
        }

        for (ShoppingCartItem cartItem : cartItems) {
            List<ShoppingCartItem.ShoppingCartItemGoods> cartItemGoods = cartItem.getmCartItemGoods();
            // Each goods entry becomes one model: a cart of 2 items holding 3 and 1 goods gives 4
            // models.
            for (ShoppingCartItem.ShoppingCartItemGoods goods : cartItemGoods) {
                ShoppingCartProductModel model = createModel(goods);
                list.add(model);
            }
        }

        return list;
    }

    public static ShoppingCartProductModel transfer(ProductEntity entity) {
        if (entity == null) {
            return null;
        }
        ShoppingCartProductModel model = new ShoppingCartProductModel();
        return model;
    }


    public static ShoppingCartProductModel createModel(ShoppingCartItem.ShoppingCartItemGoods
                                                               goods) {
        ShoppingCartProductModel model = new ShoppingCartProductModel();
        // An empty or null company name becomes "", so the model never holds null here.
        model.companyName = TextUtils.isEmpty(goods.getmCompanyName()) ? "" : goods.getmCompanyName();
        model.id = goods.getmID();
        model.goodsId = goods.getmGoodsID();
        model.goodsName = goods.getmGoodsName();
        // The three parses share one try block: with quantity "2" and score "abc", quantity
        // becomes 2 while score and returnScore stay 0; a failure on quantity leaves all three at
        // 0. Integer.parseInt treats a null string as a NumberFormatException too.
        try {
            model.quantity = Integer.parseInt(goods.getmQty());
            model.score = Integer.parseInt(goods.getmScore());
            model.returnScore = Integer.parseInt(goods.getmReturnScore());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        model.addTime = goods.getmAddTime();
        model.realPrice = goods.getmRealPrice();
        model.lastUpdateTime = goods.getmLastUpdateTime();
        model.belong = goods.getmBelong();
        model.goodsImage = goods.getmGoodsImage();
        model.isCanBankBuy = goods.isCanBankBuy;
        model.warranty_level = goods.warranty_level;
        model.unit_str = goods.unit_str;
        model.quota = goods.quota;
        try {
            // Double.parseDouble throws NullPointerException on a null string, hence the wider
            // catch; on either failure price keeps 0.0.
            model.price = Double.parseDouble(goods.price);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // A null tag is replaced on the source goods object itself, not only on the model, so the
        // goods later linked through setGoods shows the same "".
        if (goods.goodsTag == null) {
            Logger.debug(LOG_TAG, "goodsTag==null ");
            goods.goodsTag = "";
        }

        model.goodsTag = goods.goodsTag;

        // Keeps the original goods reference, so changes made through getGoods reach the object
        // the caller passed in.
        model.setGoods(goods);
        return model;
    }

}
