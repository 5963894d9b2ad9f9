/*
 * Adds goods with a tag to the shopping cart by sending the combined quantity to the server. When
 * the session cart already has items, the request is built at once. When it is empty, the cart is
 * first reloaded through the injected ShoppingCartGetLogic1, so the existing quantity of the same
 * goods and tag can be included. After a non-empty id comes back, the local entry's quantity is
 * updated, or the cart is flagged for refresh if no matching entry exists.
 */
package com.syravel.welifeshop.domain.shop.logic;

import android.text.TextUtils;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.user.UserSession;

import java.util.List;

import moon.android.util.logging.Logger;

import rx.Observable;
import rx.functions.Func1;

public class ShoppingCartAddNewItemLogic extends BaseShopLogic {

    private final static String LOG_TAG = "ShoppingCartAddNewItemLogic";
    private final ShoppingCartGetLogic1 mGetLogic;

    public ShoppingCartAddNewItemLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository, ShoppingCartGetLogic1 getLogic) {
        super(threadExecutor, postExecutionThread, dataRepository);
        mGetLogic = getLogic;
    }

    private String mGoodsId;
    private int mRequestQuantity;
    private int mRealQuantity;
    private String mTag;

    public void setParams(String goodsId, int requestQuantity, String tag) {
        mGoodsId = goodsId;
        mRequestQuantity = requestQuantity;
        mTag = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The branch is chosen when the observable is built, not when it is subscribed.
        if (!UserSession.getInstance().getShoppingCart().isEmpty()) {
            return justAddProduct();
        } else {
            return needUpdateData();
        }
    }

    private Observable<Boolean> justAddProduct() {
        ShoppingCartProductModel product = UserSession.getInstance().getShoppingCart().getProduct(mGoodsId, mTag);
        // The total is fixed when this method runs. With a request of 2 and a local entry holding
        // 3, the server receives 5.
        mRealQuantity = mRequestQuantity;
        if (product != null) {
            mRealQuantity += product.quantity;
        }

        return mDataRepository.addProductToShoppingCartByProductInfo(mGoodsId, mRealQuantity, mTag)
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String id) {
                        Logger.debug(LOG_TAG, "justAddProduct id[%s], realQuantity[%d]",
                                id, mRealQuantity);

                        // A null or empty id means the add failed, and the local cart is not
                        // touched.
                        if (TextUtils.isEmpty(id)) return false;

                        ShoppingCart shoppingCart = UserSession.getInstance().getShoppingCart();
                        ShoppingCartProductModel product = shoppingCart.getProduct(mGoodsId, mTag);
                        if (product != null && product.goodsTag.equals(mTag)) {
                            product.quantity = mRealQuantity;
                        } else {
                            // With no matching local entry, the cart is marked for an update
                            // instead of creating an entry here.
                            shoppingCart.setUpdateFlag(true);
                        }
                        return true;
                    }
                });
    }

    private Observable<Boolean> needUpdateData() {
        return mGetLogic.buildUseCaseObservable()
                .flatMap(new Func1<List<ShoppingCartProductModel>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<ShoppingCartProductModel> list) {
                        return justAddProduct();
                    }
                });
    }

}
