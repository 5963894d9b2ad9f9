/*
 * Requests one page of the score product list: setParams stores page and limit, and the build
 * passes them as Strings to getScoreProductList. The values are not parsed here, so bad paging
 * input is forwarded unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetScoreProductListLogic extends BaseCommonLogic {

    private String mPage, mLimit;

    public GetScoreProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    public  void setParams(String Page, String Limit) {
        mPage = Page;
        mLimit = Limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getScoreProductList(mPage,mLimit);
    }
}
