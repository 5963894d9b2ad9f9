/*
 * Gives every logic class here the shared CommonDataRepository by passing the threading pair on to
 * UseCase and keeping the repository in a final field, which subclasses read when they build their
 * observables.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

public class BaseCommonLogic extends UseCase {

    protected final CommonDataRepository mCommonDataRepository;

    protected BaseCommonLogic(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread);
        mCommonDataRepository = commonDataRepository;
    }
}
