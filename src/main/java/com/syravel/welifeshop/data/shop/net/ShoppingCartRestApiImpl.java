/*
 * Implements the cart operations by wrapping each blocking RestApiManager.execute call in
 * Observable.create. No request is sent until subscription, and each new subscription sends the
 * request again. Every operation builds its parameters inside call and runs them against one of
 * the interface's URL constants. It then either emits one value followed by onCompleted, or passes
 * the response's error to onError. The single JsonSerializer made in the constructor is kept for
 * all calls, but only the list query hands it to the manager.
 */
package com.syravel.welifeshop.data.shop.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ShoppingCartRestApiImpl implements ShoppingCartRestApi {

    /**
     * Supplied by the caller and used for every request. Apart from the serializer, this is the
     * only state the class holds.
     */
    private final RestApiManager mRestApiManager;
    private final JsonSerializer mJsonSerializer;

    public ShoppingCartRestApiImpl(RestApiManager manager){
        this.mJsonSerializer = new JsonSerializer();
        this.mRestApiManager = manager;
    }

    @Override
    public Observable<List<ShoppingCartItem>> getShoppingCartData() {
        return Observable.create(new Observable.OnSubscribe<List<ShoppingCartItem>>() {
            @Override
            public void call(Subscriber<? super List<ShoppingCartItem>> subscriber) {
                // The anonymous TypeToken subclass keeps the generic List<ShoppingCartItem> type
                // that erasure would otherwise drop. This lets the manager and serializer build a
                // typed list from the response.
                Type entityList = new TypeToken<List<ShoppingCartItem>>(){}.getType();
                ApiResponseEntity response = mRestApiManager.execute(kApiUrlGetShoppingCartData, entityList, mJsonSerializer);
                if (response.isSuccess()) {
                    // Guards the unchecked cast below. If the parsed object is not a List,
                    // including when it is null, the subscriber gets the data-type-mismatch error
                    // instead of a ClassCastException.
                    if(response.getObj() instanceof List) {
                        subscriber.onNext((List<ShoppingCartItem>) response.getObj());
                        subscriber.onCompleted();
                    }else{
                        subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    }
                }else{
                    subscriber.onError(response.getError());
                }
            }
        });
    }

    @Override
    public Observable<String> addProductToShoppingCartByProductInfo(final String goodsId, final int quantity, final String tag) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("goods_id", goodsId);
                // Concatenating with an empty string turns the int into its decimal text, so a
                // quantity of 3 is sent as "3".
                requestEntity.add("qty", ""+quantity);
                requestEntity.add("tag", tag);
                ApiResponseEntity response = mRestApiManager.execute(kApiUrlAddProdcutData, requestEntity);
                if (response.isSuccess()) {
                    // The emitted value is the last_id string read from the successful response.
                    subscriber.onNext(response.getStringFormResp("last_id"));
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(response.getError());
                }
            }
        });
    }

    @Override
    public Observable<Boolean> updateShopCardProductByShopCardList(final String cart_id, final String qty) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("cart_id", cart_id);
                requestEntity.add("qty", qty);
                ApiResponseEntity response = mRestApiManager.execute(kApiUrlUpdateShoppingCartData, requestEntity);
                if (response.isSuccess()) {
                    // A success carries no payload, so true is the only value emitted. A failure
                    // arrives through onError and never as false.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(response.getError());
                }
            }
        });
    }

    @Override
    public Observable<Boolean> removeProductByShoppingCart(final List<String> cart_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // join the ids with "-" as separator
                String new_cart_id = "";
                // Every id gets a leading separator, so ["12", "34"] first becomes "-12-34".
                for (String item : cart_id) {
                    new_cart_id += "-"+item;
                }
                // Dropping the first character removes the extra leading dash, giving "12-34".
                // With an empty list the string is still empty at this point, so substring(1)
                // throws StringIndexOutOfBoundsException before any request is built.
                new_cart_id = new_cart_id.substring(1);
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("cart_id", new_cart_id);
                ApiResponseEntity response = mRestApiManager.execute(kApiUrDeleteShoppingCartData, requestEntity);
                if (response.isSuccess()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(response.getError());
                }
            }
        });
    }

    @Override
    public Observable<Boolean> clearShoppingCart() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Clearing the cart takes no parameters, so the URL-only execute overload is used.
                ApiResponseEntity response = mRestApiManager.execute(kApiUrlClearShoppingCartData);
                if (response.isSuccess()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }else{
                    subscriber.onError(response.getError());
                }
            }
        });
    }
}
