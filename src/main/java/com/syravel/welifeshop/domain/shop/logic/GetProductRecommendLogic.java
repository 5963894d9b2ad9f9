/*
 * Requests recommended products page by page. Start and limit are held as ints and turned into
 * strings only when the repository call is built.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

/**
 * 查询商品推荐
 */
public class GetProductRecommendLogic extends BaseShopLogic{

    private int mStart;
    private int mLimit;

    public GetProductRecommendLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    public void setParams(int start, int limit){
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // String concatenation converts the ints. For example, start 0 and limit 10 become "0" and
        // "10", and unset fields give "0".
        return mDataRepository.getProductRecommend(mStart + "", mLimit + "");
    }
}
