/*
 * Pages through the getCollectionProduct result. params stores an int start and limit, and
 * buildUseCaseObservable forwards them.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetCollectionProductLogic extends BaseShopLogic {

    private int mStart;
    private int mLimit;

    public GetCollectionProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The setter here is named params, not setParams. Skipping it leaves start and limit at 0.
     */
    public void params(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getCollectionProduct(mStart, mLimit);
    }
}
