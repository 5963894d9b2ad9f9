/*
 * Turns each service call into an Rx Observable whose subscribe action builds an ApiRequestEntity,
 * runs it through RestApiManager against a URL from ServiceRestApi.url, and maps the
 * ApiResponseEntity to one onNext plus onCompleted or to a single onError. Several calls treat a
 * failed response with code "00" as a normal answer rather than an error, but they differ in which
 * Boolean or String that yields. The two object calls parse JSON into entity types with a shared
 * JsonSerializer and check the result's class before emitting.
 */
package com.syravel.welifeshop.data.service.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;

public class ServiceRestApiImpl implements ServiceRestApi {
    /**
     * Shared by all calls; each subscription makes its own request through it.
     */
    private final RestApiManager mRestApiManager;
    /**
     * Created here rather than injected, and reused for every typed parse.
     */
    private final JsonSerializer mJsonSerializer;

    public ServiceRestApiImpl(RestApiManager restApiManager) {
        mJsonSerializer = new JsonSerializer();
        mRestApiManager = restApiManager;
    }

    @Override
    public Observable<Boolean> checkSmsStatus() {
        // Observable.create defers the request until subscribe and repeats it for each subscriber,
        // so two subscribers send two requests.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs on the subscribing thread, since execute returns the response directly;
                // subscribeOn decides which thread that is.
                ApiResponseEntity responseEntity =  mRestApiManager.execute(url.kApiUrlCheckSmsStatus());

                // Success gives true, a failure coded "00" gives false, and any other failure is
                // passed on as the response's error.
                if (!responseEntity.isSuccess()) {
                    if ("00".equals(responseEntity.getRespCode())){
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(responseEntity.getError());
                    }
                } else {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> sendSmsCode(final String type, final String phone, final String reqTime, final String signMsg, final String countryCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // Keys are the field names sent to the server; "t" and "p" carry type and phone,
                // and reqTime and signMsg are sent as given, not computed here.
                requestEntity.add("t", type);
                requestEntity.add("p", phone);
                requestEntity.add("reqTime", reqTime);
                requestEntity.add("signMsg", signMsg);
                requestEntity.add("country_code", countryCode);

                ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlSendSmsCode(), requestEntity);

                // Unlike the status check, every failure here is an error; true only means the
                // request succeeded.
                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                } else {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<String> getUserRealName(final String phoneOrNumber) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // Prefixing "" turns a null argument into the text "null" instead of passing null
                // to add.
                requestEntity.add("t", "" + phoneOrNumber);

                ApiResponseEntity responseEntity =  mRestApiManager.execute(url.kApiUrlGetUserRealName(), requestEntity);

                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                } else {
                    // Emits the "realName" value read from the response; what comes back when that
                    // key is absent depends on getStringFormResp.
                    subscriber.onNext(responseEntity.getStringFormResp("realName"));
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> uploadFile(String path) {
        throw new UnsupportedOperationException("Operation not available!");
    }

    @Override
    public Observable<Boolean> needUpdateApp(final String versionCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("version_code ", versionCode);

                ApiResponseEntity responseEntity =  mRestApiManager.execute(url.kApiUrlNeedUpdateApp(), requestEntity);

                // Mapping is reversed from the other Boolean calls: success yields false, a
                // failure coded "00" yields true, and other failures are errors.
                if (responseEntity.isSuccess()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                } else if ("00".equals(responseEntity.getRespCode())){
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(responseEntity.getError());
                }
            }
        });
    }

    @Override
    public Observable<AppEntity> getAppVersion(final String verType) {
        return Observable.create(new Observable.OnSubscribe<AppEntity>() {
            @Override
            public void call(Subscriber<? super AppEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("dev_type", verType);
                // The anonymous TypeToken subclass captures AppEntity as a reflection Type so the
                // serializer knows what to build from the response JSON.
                Type type = new TypeToken<AppEntity>(){}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetAppVersion(), requestEntity, type, mJsonSerializer);

                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                } else {
                    // instanceof also rejects a null object, so a successful response with no
                    // parsable body ends in dataTypeNotMatchException instead of emitting null.
                    if (responseEntity.getObj() instanceof AppEntity) {
                        subscriber.onNext((AppEntity) responseEntity.getObj());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    }
                }
            }
        });
    }

    @Override
    public Observable<AppDownloadEntity> getAppDownloadInfo() {
        return Observable.create(new Observable.OnSubscribe<AppDownloadEntity>() {
            @Override
            public void call(Subscriber<? super AppDownloadEntity> subscriber) {
                Type type = new TypeToken<AppDownloadEntity>(){}.getType();
                // Same typed-parse path as getAppVersion but with no request body, using the
                // execute overload that takes no ApiRequestEntity.
                ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetUserDownloadInfo(), type, mJsonSerializer);

                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                } else {
                    if (responseEntity.getObj() instanceof AppDownloadEntity) {
                        subscriber.onNext((AppDownloadEntity) responseEntity.getObj());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    }
                }
            }
        });
    }

    @Override
    public Observable<String> getAppNotification() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiResponseEntity responseEntity =  mRestApiManager.execute(url.kApiUrlGetAppNotification());

                // A successful response emits its whole body as text; a failure coded "00" emits
                // an empty string so subscribers get a value instead of an error.
                if (responseEntity.isSuccess()) {
                    subscriber.onNext(responseEntity.getRespAsString());
                    subscriber.onCompleted();
                } else if ("00".equals(responseEntity.getRespCode())){
                    subscriber.onNext("");
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(responseEntity.getError());
                }
            }
        });
    }

    @Override
    public Observable<Boolean> needShowAlipay() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlNeedShowAlipay());

                // Success emits true and a "00" failure false; any other failing code reaches
                // onError with the response's error.
                if (responseEntity.isSuccess()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else if ("00".equals(responseEntity.getRespCode())){
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(responseEntity.getError());
                }
            }
        });
    }

    @Override
    public Observable<String> getServiceTelNo() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiResponseEntity responseEntity =  mRestApiManager.execute(url.kApiUrlGetServiceTelNo());

                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                } else {
                    // Emits the "tel" value from a successful response; every failure, including
                    // code "00", is an error here.
                    subscriber.onNext(responseEntity.getStringFormResp("tel"));
                    subscriber.onCompleted();
                }
            }
        });
    }
}
