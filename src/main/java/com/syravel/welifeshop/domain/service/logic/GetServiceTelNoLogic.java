/*
 * Use case with no parameters that builds its Observable from the repository's service telephone
 * number lookup; it holds no state beyond the repository inherited from BaseServiceLogic.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class GetServiceTelNoLogic extends BaseServiceLogic {
    public GetServiceTelNoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.getServiceTelNo();
    }
}
