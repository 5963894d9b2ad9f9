/*
 * Declares the data-layer contract for service lookups: SMS status and sending, a user's real
 * name, app update and version checks, download info, notices, the Alipay switch and the service
 * phone number, each returned as an Rx Observable.
 */
package com.syravel.welifeshop.data.service;

import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;

import rx.Observable;

public interface ServiceDataSource {

    Observable<Boolean> checkSmsStatus();

    Observable<Boolean> sendSmsCode(String type, String phone, String reqTime, String signMsg, String countryCode);

    Observable<String> getUserRealName(String phoneOrNumber);

    Observable<Boolean> needUpdateApp(String versionCode);

    Observable<AppEntity> getAppVersion(String verType);

    Observable<AppDownloadEntity> getAppDownloadInfo();

    Observable<String> getAppNotification();

    Observable<Boolean> needShowAlipay();

    Observable<String> getServiceTelNo();

}
