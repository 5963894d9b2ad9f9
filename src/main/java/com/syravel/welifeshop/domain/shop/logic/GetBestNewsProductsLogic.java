/*
 * Queries getBestNewsProducts with a start chosen by the caller and a page size fixed at "10".
 * Both values travel as strings.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetBestNewsProductsLogic extends BaseShopLogic {

    private String mStart;
    /**
     * No setter changes this value, so every request asks for 10 items.
     */
    private String mLimit = "10";

    public GetBestNewsProductsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The start is stored as given. If this is never called, null is passed.
     */
    public void setParams(String start) {
        this.mStart = start;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getBestNewsProducts(mStart, mLimit);
    }
}
