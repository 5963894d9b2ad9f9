/*
 * Use case that asks the repository whether the app needs updating for a given version code
 * string; setParams stores it and buildUseCaseObservable sends it.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class NeedUpdateAppLogic extends BaseServiceLogic {
    /**
     * Public, so it can also be set directly; it stays null if neither that nor setParams happens.
     */
    public String mVersionCode;

    public NeedUpdateAppLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    public void setParams(String versionCode) {
        mVersionCode = versionCode;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.needUpdateApp(mVersionCode);
    }
}
