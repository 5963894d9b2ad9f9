/*
 * Searches the company list by keyword: setParams stores the keyword, and buildUseCaseObservable
 * passes it to getCompanyList.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetCompanyListLogic extends BaseShopLogic {

    private String mKeyword;

    public GetCompanyListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The keyword is not trimmed or checked. If this is never called, null is passed.
     */
    public void setParams(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getCompanyList(mKeyword);
    }
}
