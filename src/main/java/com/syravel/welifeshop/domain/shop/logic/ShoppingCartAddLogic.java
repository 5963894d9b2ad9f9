/*
 * Sets a new quantity for an existing shopping-cart entry and mirrors it in the session cart.
 * buildUseCaseObservable sends the entry id and quantity to the repository, then maps the returned
 * success flag. On true it writes the quantity onto the matching local product, keeping the
 * in-memory cart in step with the server.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.user.UserSession;

import moon.android.util.logging.Logger;

import rx.Observable;
import rx.functions.Func1;

public class ShoppingCartAddLogic extends BaseShopLogic {

    private final static String LOG_TAG = ShoppingCartAddLogic.class.getSimpleName();

    public ShoppingCartAddLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    private String mShopCardId;
    private int mRequestQuantity;

    public void setParams(String shopCardId, int requestQuantity) {
        mShopCardId = shopCardId;
        mRequestQuantity = requestQuantity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The quantity is sent as a string built by concatenation, so 3 becomes "3" and a negative
        // value is sent as written.
        return mDataRepository.updateShopCardProductByShopCardList(mShopCardId, mRequestQuantity + "")
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isSuccess) {
                        Logger.debug(LOG_TAG, "justAddProduct shopid[%s], mRequestQuantity[%d]",
                                mShopCardId, mRequestQuantity);
                        // On failure the local cart is left unchanged.
                        if (!isSuccess) return false;

                        ShoppingCartProductModel product = UserSession.getInstance().getShoppingCart().getProduct(mShopCardId);
                        if (product != null) {
                            product.quantity = mRequestQuantity;
                        } else {
                            // A missing local entry is only logged. The result stays true because
                            // the server reported success.
                            Logger.fatal(LOG_TAG, "justAddProduct mShopCardId [%s] doest not exist!", mShopCardId);
                        }
                        return true;
                    }
                });
    }

}
