/*
 * Wraps the parameterless getProductCategoryList repository call as a use case. No setter exists,
 * so it can run straight after construction.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductCategoryListLogic extends BaseShopLogic {

    public GetProductCategoryListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Nothing is read from the instance except the repository, so each build calls it with no
        // arguments.
        return this.mDataRepository.getProductCategoryList();
    }
}
