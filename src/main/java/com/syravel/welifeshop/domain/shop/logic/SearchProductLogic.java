/*
 * Runs a keyword product search with paging. setParams stores the keyword, start offset and limit,
 * and buildUseCaseObservable hands them to searchProduct.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class SearchProductLogic extends BaseShopLogic {


    public SearchProductLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    private String mkeyWord;
    private int mStart;
    private int mLimit;

    /**
     * Start and limit are ints that stay 0 if setParams is never called. They are passed as given,
     * with no range check.
     */
    public void setParams(String keyWord,int start,int limit){
        this.mkeyWord=keyWord;
        this.mStart=start;
        this.mLimit=limit;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.searchProduct(mkeyWord,mStart,mLimit);
    }

}
