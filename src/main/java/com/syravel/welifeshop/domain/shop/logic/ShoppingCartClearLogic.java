/*
 * Empties the shopping cart on the server and then in the session. The repository's success flag
 * is passed through unchanged, and the local cart is cleared only when that flag is true, so a
 * failed request leaves the in-memory cart as it was.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.user.UserSession;

import rx.Observable;
import rx.functions.Func1;

public class ShoppingCartClearLogic extends BaseShopLogic {

    public ShoppingCartClearLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.clearShoppingCart()
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isSuccess) {
                        if (isSuccess) UserSession.getInstance().getShoppingCart().clear();
                        return isSuccess;
                    }
        });
    }
}
