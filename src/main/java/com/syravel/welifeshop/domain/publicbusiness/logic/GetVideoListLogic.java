/*
 * Paged video-list use case: setParams keeps start and limit in fields, and buildUseCaseObservable
 * reads them at build time, so a later setParams changes only the next build.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetVideoListLogic extends BasePublicBusinessLogic {

    private int mStart;
    private int mLimit;

    public GetVideoListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }

    public void setParams(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    /**
     * With no prior setParams, getVideoList is called with start 0 and limit 0.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getVideoList(mStart,mLimit);
    }
}
