/*
 * Parameterless use case whose stream is the repository's news-category query, with the repository
 * and threads supplied through BasePublicBusinessLogic.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

import rx.Observable;

public class GetNewsCategoryLogic extends BasePublicBusinessLogic {

    public GetNewsCategoryLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread, publicBusinessRepository);
    }


    /**
     * A new Observable is requested from the repository each time this hook runs; nothing is
     * cached in the use case.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return mPublicBusinessRepository.getNewsCategory();
    }
}
