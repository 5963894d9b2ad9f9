/*
 * Lists sub-categories under one category id: setParams stores the id, and buildUseCaseObservable
 * passes it to getProductSubCategoryList.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductSubCategoryListLogic extends BaseShopLogic {

    private String mCid;

    public GetProductSubCategoryListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The id is kept as a string with no checks. Calling again replaces it for the next build.
     */
    public void setParams(String cid) {
        this.mCid = cid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getProductSubCategoryList(mCid);
    }
}
