/*
 * Implements the service repository by passing each call, with its arguments unchanged and in the
 * same order, to the ServiceDataSource given at construction. It returns that source's Observable
 * as is and adds no caching, mapping or scheduling. Threading, errors and retries therefore all
 * come from the data source's Observables.
 */
package com.syravel.welifeshop.domain.service.repository;

import com.syravel.welifeshop.data.service.ServiceDataSource;
import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;

import rx.Observable;

public class ServiceRespositoryImpl implements ServiceRespository {
    /**
     * The constructor sets this field and every method reads it. A null source is not rejected at
     * construction; it fails with a NullPointerException at the first call.
     */
    public ServiceDataSource mServiceDataSource;

    public ServiceRespositoryImpl(ServiceDataSource serviceDataSource) {
        mServiceDataSource = serviceDataSource;
    }

    @Override
    public Observable<Boolean> checkSmsStatus() {
        return mServiceDataSource.checkSmsStatus();
    }

    @Override
    public Observable<Boolean> sendSmsCode(String codeType, String phoneNumber, String deviceToken, String smsSendTime, String action) {
        return mServiceDataSource.sendSmsCode(codeType, phoneNumber, deviceToken, smsSendTime, action);
    }

    @Override
    public Observable<String> getUserRealName(String mobile) {
        return mServiceDataSource.getUserRealName(mobile);
    }

    @Override
    public Observable<Boolean> needUpdateApp(String curVersion) {
        return mServiceDataSource.needUpdateApp(curVersion);
    }

    @Override
    public Observable<AppEntity> getAppVersion(String appID) {
        return mServiceDataSource.getAppVersion(appID);
    }

    @Override
    public Observable<AppDownloadEntity> getAppDownloadInfo() {
        return mServiceDataSource.getAppDownloadInfo();
    }

    @Override
    public Observable<String> getAppNotification() {
        return mServiceDataSource.getAppNotification();
    }

    @Override
    public Observable<Boolean> needShowAlipay() {
        return mServiceDataSource.needShowAlipay();
    }

    @Override
    public Observable<String> getServiceTelNo() {
        return mServiceDataSource.getServiceTelNo();
    }
}
