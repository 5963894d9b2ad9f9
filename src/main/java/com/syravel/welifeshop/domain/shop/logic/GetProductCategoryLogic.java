/*
 * Turns the repository's getProductCategoryList call into a use case with no inputs. It keeps no
 * fields beyond the shared repository.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductCategoryLogic extends BaseShopLogic {

    public GetProductCategoryLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Nothing needs to be set first, since the call takes no arguments.
        return this.mDataRepository.getProductCategoryList();
    }
}
