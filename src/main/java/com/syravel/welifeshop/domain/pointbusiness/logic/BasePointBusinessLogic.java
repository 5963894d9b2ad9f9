/*
 * Base class for the point-purchase use cases. It passes the executor and post-execution thread up
 * to UseCase and keeps the shared PointBusinessDataRepository in mDataRepository, which each
 * subclass calls from buildUseCaseObservable.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

/**
 * 描述：积分购 UseCase 的base类
 */

public abstract class BasePointBusinessLogic extends UseCase {
    protected final PointBusinessDataRepository mDataRepository;

    public BasePointBusinessLogic(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread);
        mDataRepository = dataRepository;
    }

}
