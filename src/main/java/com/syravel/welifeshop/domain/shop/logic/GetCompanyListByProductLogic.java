/*
 * Looks up companies for a list of product ids. The list object itself is handed to
 * getCompanyListByProduct rather than being joined into a string.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import java.util.List;

import rx.Observable;

public class GetCompanyListByProductLogic extends BaseShopLogic {

    private List<String> mPids;

    public GetCompanyListByProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * Keeps a reference, not a copy. Any change made to the list before the observable is built is
     * seen by the query.
     */
    public void setParams(List<String> pids){
        this.mPids = pids;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getCompanyListByProduct(this.mPids);
    }
}
