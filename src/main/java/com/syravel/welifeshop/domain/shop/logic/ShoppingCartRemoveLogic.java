/*
 * Removes a list of cart entry ids on the server. When the repository reports success, it removes
 * the same ids from the session cart, and the success flag is emitted unchanged.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.user.UserSession;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ShoppingCartRemoveLogic extends BaseShopLogic {

private List<String> mShopCardIds;

    public ShoppingCartRemoveLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    public void setParams(List<String> shopCardIds) {
        this.mShopCardIds = shopCardIds;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mDataRepository.removeProductByShoppingCart(mShopCardIds).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isSuccess) {
                if (isSuccess) {
                    // mShopCardIds is read when the result arrives, so calling setParams again
                    // before then would remove a different list locally than the one sent.
                    UserSession.getInstance().getShoppingCart().removeProducts(mShopCardIds);
                }

                return isSuccess;
            }
        });
    }
}
