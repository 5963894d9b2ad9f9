/*
 * Fetches a window of getRecommendProduct, passing the int start and limit from setParams without
 * conversion.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetRecommendProductLogic extends BaseShopLogic {

    private int mStart;
    private int mLimit;

    public GetRecommendProductLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * Values are stored as given. With no call both stay 0, and a call with start 10 and limit 5
     * sends exactly 10 and 5.
     */
    public void setParams(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getRecommendProduct(this.mStart, this.mLimit);
    }
}
