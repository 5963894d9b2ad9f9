/*
 * Fetches a window of the getAdvProductList result. setParams stores start and limit as ints, and
 * buildUseCaseObservable passes them unchanged.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetAdvProductListLogic extends BaseShopLogic {

    private int mStart;
    private int mLimit;

    public GetAdvProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * Without this call both values stay 0, so the repository receives start 0 and limit 0.
     */
    public void setParams(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getAdvProductList(mStart, mLimit);
    }
}
