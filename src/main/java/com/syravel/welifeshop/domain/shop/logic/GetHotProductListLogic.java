/*
 * Fetches a window of the hot product list. The int start offset and limit go straight from
 * setParams to getHotProductList.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetHotProductListLogic extends BaseShopLogic {

    private int mStart;
    private int mLimit;

    public GetHotProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * There are no range checks. For example, a start of 20 with limit 10 reaches the repository
     * as exactly 20 and 10.
     */
    public void setParams(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getHotProductList(this.mStart, this.mLimit);
    }
}
