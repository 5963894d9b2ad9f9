/*
 * Use case that fetches app version information for one of two device kinds; a setter picks the
 * version type string and buildUseCaseObservable passes it to the repository, so a setter must run
 * first.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class GetAppDownloadInfoLogic extends BaseServiceLogic {
    private String mVerType;

    public GetAppDownloadInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    public void setParamsByPhone() {
        mVerType = "1";
    }

    public void setParamsByTabletPc() {
        mVerType = "3";
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // If neither setter ran, mVerType is still null and null is passed to the repository.
        return mServiceRespository.getAppVersion(mVerType);
    }
}
