/*
 * Parameterless use case whose stream is the repository's slide-news list, obtained through
 * getSildeNewsList with the repository and threads set up in BasePublicBusinessLogic.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetSlideNewsLogic extends BasePublicBusinessLogic {

    public GetSlideNewsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }


    /**
     * Builds a fresh repository request on every invocation; no parameters are involved.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getSildeNewsList();
    }
}
