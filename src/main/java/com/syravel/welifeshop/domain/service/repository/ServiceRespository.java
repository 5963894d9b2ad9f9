/*
 * Declares the asynchronous service calls the domain layer uses: SMS status and code sending, a
 * real-name lookup by mobile number, app version and download details, notification text, Alipay
 * visibility and the service phone number. Each call returns an RxJava Observable.
 */
package com.syravel.welifeshop.domain.service.repository;

import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;

import rx.Observable;

public interface ServiceRespository {

    Observable<Boolean> checkSmsStatus();

    Observable<Boolean> sendSmsCode(String codeType, String phoneNumber, String code, String smsSendTime, String action);

    Observable<String> getUserRealName(String mobile);

    Observable<Boolean> needUpdateApp(String curVersion);

    Observable<AppEntity> getAppVersion(String appID);

    Observable<AppDownloadEntity> getAppDownloadInfo();

    Observable<String> getAppNotification();

    Observable<Boolean> needShowAlipay();

    Observable<String> getServiceTelNo();

}
