/*
 * Pages through the products for one company id. setParams stores the id with an int start and
 * limit, and buildUseCaseObservable passes them to getProductByCompany.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductByCompanyLogic extends BaseShopLogic {
    private int mStart;
    private int mLimit;
    private String mCid;

    public GetProductByCompanyLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The argument order is id, start, limit, matching the repository call. Ints left unset stay
     * 0, and an unset id stays null.
     */
    public void setParams(String cid, int start, int limit) {
        this.mCid = cid;
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getProductByCompany(this.mCid, this.mStart, this.mLimit);
    }
}
