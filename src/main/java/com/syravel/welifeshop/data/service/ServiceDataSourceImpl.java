/*
 * Implements the data-source contract by handing each call straight to the injected ServiceRestApi
 * and returning its Observable unchanged. No work, caching or thread switching happens here, and
 * the request runs only when a caller subscribes.
 */
package com.syravel.welifeshop.data.service;

import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;
import com.syravel.welifeshop.data.service.net.ServiceRestApi;

import rx.Observable;

public class ServiceDataSourceImpl implements ServiceDataSource {
    /**
     * Sole collaborator; every method reads it, and being final it is never replaced.
     */
    private final ServiceRestApi mServiceRestApi;

    /**
     * The api is stored without a null check, so a null argument only shows up as a
     * NullPointerException on the first method call.
     */
    public ServiceDataSourceImpl(ServiceRestApi serviceRestApi) {
        mServiceRestApi = serviceRestApi;
    }

    @Override
    public Observable<Boolean> checkSmsStatus() {
        return mServiceRestApi.checkSmsStatus();
    }

    @Override
    public Observable<Boolean> sendSmsCode(String type, String phone, String reqTime, String signMsg, String countryCode) {
        // Arguments pass through in the same order; the REST layer maps them to request fields.
        return mServiceRestApi.sendSmsCode(type, phone, reqTime, signMsg, countryCode);
    }

    @Override
    public Observable<String> getUserRealName(String phoneOrNumber) {
        return mServiceRestApi.getUserRealName(phoneOrNumber);
    }

    @Override
    public Observable<Boolean> needUpdateApp(String versionCode) {
        return mServiceRestApi.needUpdateApp(versionCode);
    }

    @Override
    public Observable<AppEntity> getAppVersion(String verType) {
        return mServiceRestApi.getAppVersion(verType);
    }

    @Override
    public Observable<AppDownloadEntity> getAppDownloadInfo() {
        return mServiceRestApi.getAppDownloadInfo();
    }

    @Override
    public Observable<String> getAppNotification() {
        return mServiceRestApi.getAppNotification();
    }

    @Override
    public Observable<Boolean> needShowAlipay() {
        return mServiceRestApi.needShowAlipay();
    }

    @Override
    public Observable<String> getServiceTelNo() {
        return mServiceRestApi.getServiceTelNo();
    }
}
