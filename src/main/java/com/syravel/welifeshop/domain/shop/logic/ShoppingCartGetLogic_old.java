/*
 * Fetches the shopping cart data from the repository and returns that observable as is, without
 * copying the list into the session cart or touching its update flag.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class ShoppingCartGetLogic_old extends BaseShopLogic {

    public ShoppingCartGetLogic_old(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getShoppingCartData();
    }
}
