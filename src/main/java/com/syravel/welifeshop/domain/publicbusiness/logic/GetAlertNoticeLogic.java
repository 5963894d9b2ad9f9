/*
 * Use case that takes no parameters and builds its stream straight from the repository's
 * alert-notice query, relying on BasePublicBusinessLogic for the repository and thread setup.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetAlertNoticeLogic extends BasePublicBusinessLogic {

    public GetAlertNoticeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }


    /**
     * Returns a raw Observable, so the element type is unchecked here.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getAlertNotice();
    }
}
