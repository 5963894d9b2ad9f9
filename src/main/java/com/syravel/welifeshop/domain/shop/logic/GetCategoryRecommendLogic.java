/*
 * Wraps the repository's getCategoryRecommend call in a use case with no parameters, so each
 * execution makes the same call.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetCategoryRecommendLogic extends BaseShopLogic {

    public GetCategoryRecommendLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No instance state is read besides the repository, so no setup call is needed before
        // executing.
        return this.mDataRepository.getCategoryRecommend();
    }
}
