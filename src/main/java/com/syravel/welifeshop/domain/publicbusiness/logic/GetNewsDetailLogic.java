/*
 * Use case that fetches one news detail: setParams stores the id, and buildUseCaseObservable later
 * passes whatever id is stored to the repository.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetNewsDetailLogic extends BasePublicBusinessLogic {
    private String mNewsId;

    public GetNewsDetailLogic(ThreadExecutor threadExecutor
            , PostExecutionThread postExecutionThread
            , PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }

    /**
     * Must be called before the stream is built; otherwise mNewsId is still null and null is sent
     * to getNewsDetail.
     */
    public void setParams(String newsids) {
        this.mNewsId = newsids;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getNewsDetail(mNewsId);
    }
}
