/*
 * Use case with no parameters whose Observable is the repository's answer to whether Alipay should
 * be shown; this class adds no logic of its own.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class NeedShowAlipayLogic extends BaseServiceLogic {
    public NeedShowAlipayLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.needShowAlipay();
    }
}
