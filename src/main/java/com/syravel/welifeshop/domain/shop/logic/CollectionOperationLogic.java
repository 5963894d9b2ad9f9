/*
 * Sends a store id and an operation string to the repository's collectionOperation. params must
 * run first, or both values are passed as null.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class CollectionOperationLogic extends BaseShopLogic {

    private String nOper;
    private String mStoreId;

    public CollectionOperationLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The argument order here is store first, then operation, which matches the order the
     * repository call below uses.
     */
    public void params(String storeId, String oper) {
        this.mStoreId = storeId;
        this.nOper = oper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.collectionOperation(this.mStoreId, this.nOper);
    }
}
