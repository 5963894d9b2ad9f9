/*
 * Use case with no parameters whose Observable is simply the repository's SMS status check; each
 * build asks the repository again, so nothing is cached in this class.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class CheckSmsStatusLogic extends BaseServiceLogic {

    public CheckSmsStatusLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.checkSmsStatus();
    }
}
