/*
 * Paged notification use case; setParams stores start and limit, and buildUseCaseObservable passes
 * the stored pair to the repository.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetNotificationLogic extends BasePublicBusinessLogic {

    private int mStart;
    private int mLimit;

    public GetNotificationLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }

    /**
     * Values are stored as given with no range check; if this is never called, both stay 0, so
     * getNotification receives (0, 0).
     */
    public void setParams(int start, int limit) {
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getNotification(mStart,mLimit);
    }
}
