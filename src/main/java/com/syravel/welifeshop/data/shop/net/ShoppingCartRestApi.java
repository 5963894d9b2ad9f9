/*
 * Declares the shopping cart's remote operations as RxJava Observables. Their endpoint addresses
 * are held as constants, each built with RestApiUrl.makePublicUrlNeedToken.
 */
package com.syravel.welifeshop.data.shop.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;

import java.util.List;

import rx.Observable;

public interface ShoppingCartRestApi {

    /**
     * Interface fields are implicitly public static final, so each address is computed once when
     * the interface is initialised. Unlike ProductRestApi.url, the address is not rebuilt on each
     * use.
     */
    final static String kApiUrlGetShoppingCartData =
            RestApiUrl.makePublicUrlNeedToken("cart.list");
    final static String kApiUrlAddProdcutData =
            RestApiUrl.makePublicUrlNeedToken("cart.add");
    final static String kApiUrlUpdateShoppingCartData =
            RestApiUrl.makePublicUrlNeedToken("cart.update");
    final static String kApiUrDeleteShoppingCartData =
            RestApiUrl.makePublicUrlNeedToken("cart.del");
    final static String kApiUrlClearShoppingCartData =
            RestApiUrl.makePublicUrlNeedToken("cart.empty");

    Observable<List<ShoppingCartItem>> getShoppingCartData();
    /**
     * Emits a string id for the added entry rather than the Boolean returned by the other cart
     * writes.
     */
    Observable<String> addProductToShoppingCartByProductInfo(final String goodsId, final int quantity, final String tag);
    Observable<Boolean> updateShopCardProductByShopCardList(final String cart_id, final String qty);
    Observable<Boolean> removeProductByShoppingCart(final List<String> cart_id);
    Observable<Boolean> clearShoppingCart();
}
