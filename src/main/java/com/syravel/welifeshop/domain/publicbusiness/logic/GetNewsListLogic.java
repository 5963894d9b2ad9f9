/*
 * Paged news-list use case: setParams records a category id and a start/limit window, and
 * buildUseCaseObservable reads those fields when it runs, so the last setParams call before
 * building decides the request.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetNewsListLogic extends BasePublicBusinessLogic {

    private int mStart;
    private int mLimit;
    private String mCid;

    public GetNewsListLogic(ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread
            , PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }

    public void setParams(String cid, int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
        this.mCid = cid;
    }


    /**
     * Without a prior setParams, mCid is null and start and limit are both 0.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getNewsList(mCid, mStart, mLimit);
    }
}
