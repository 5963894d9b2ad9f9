/*
 * Requests a page of the bond product list. The page and limit strings stored by setParams are
 * passed to the repository unchanged.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetBondProductListLogic extends BaseShopLogic {

    private String mPage;
    private String mLimit;

    public GetBondProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The values are kept as strings, with no parsing or range check. Any field left unset is
     * passed as null.
     */
    public void setParams(String page, String limit) {
        this.mPage = page;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getBondProductList(mPage, mLimit);
    }
}
