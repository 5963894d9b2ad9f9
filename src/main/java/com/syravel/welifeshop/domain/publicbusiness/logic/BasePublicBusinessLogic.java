/*
 * Shared base for the public-business use cases: it passes the executor and post-execution thread
 * up to UseCase and keeps the repository that each subclass's buildUseCaseObservable reads from,
 * exposed as a public field.
 */
package com.syravel.welifeshop.domain.publicbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;

public class BasePublicBusinessLogic extends UseCase{
    public PublicBusinessRepository mPublicBusinessRepository;
    public BasePublicBusinessLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PublicBusinessRepository publicBusinessRepository) {
        super(threadExecutor, postExecutionThread);
        this.mPublicBusinessRepository = publicBusinessRepository;
    }

}
