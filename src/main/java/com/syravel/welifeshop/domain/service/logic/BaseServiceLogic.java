/*
 * Base for service use cases: it passes the thread executor and post-execution thread on to
 * UseCase and keeps one repository that each subclass queries when building its Observable.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

public class BaseServiceLogic extends UseCase {
    protected final ServiceRespository mServiceRespository;

    public BaseServiceLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread);
        mServiceRespository = serviceRespository;
    }
}
