/*
 * Exposes the repository's getProductOrderParams call as a use case with no inputs, so callers
 * only construct and execute it.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductOrderParamsLogic extends BaseShopLogic {

    public GetProductOrderParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository is the only state read here.
        return this.mDataRepository.getProductOrderParams();
    }
}
