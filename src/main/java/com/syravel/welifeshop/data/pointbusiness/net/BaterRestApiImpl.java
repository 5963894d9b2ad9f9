/*
 * Implements the score trade order interface by wrapping each synchronous RestApiManager.execute
 * call in an Observable built with Observable.create, so no request is sent until something
 * subscribes, and it runs on the subscribing thread unless the caller schedules it elsewhere. Each
 * call builds an ApiRequestEntity of string form fields, sends it to the address from the nested
 * url helper, and turns a failed response into onError carrying the response's own error. On
 * success one value is emitted, then onCompleted. Four operations emit only true; the status query
 * parses a JSON string field itself, while the fee query lets the manager deserialize and then
 * checks the resulting type.
 */
package com.syravel.welifeshop.data.pointbusiness.net;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.BaterOrderEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;

public class BaterRestApiImpl implements BaterRestApi {
    private final RestApiManager mRestApiManager;
    /**
     * One serializer instance is shared by all requests of this object: getOrderStatus uses it
     * directly to parse the orders field, and getBaterFee hands it to execute.
     */
    private final JsonSerializer mJsonSerializer = new JsonSerializer();

    public BaterRestApiImpl(RestApiManager restApiManager) {
        mRestApiManager = restApiManager;
    }

    @Override
    public Observable<Boolean> submitOrder(final int score, final String phoneOrAccountNumber, final String phone, final String password,
                                           final String to_trade_userName, final String message, final String account_name,
                                           final String account_bank, final String account_card_num) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity entity = new ApiRequestEntity();
                // Form fields are strings, so the int score is concatenated into its decimal text,
                // e.g. 150 becomes "150".
                entity.add("commission_score", score + "");
                // Parameter and field names differ here: phoneOrAccountNumber is sent as
                // toUserPhone and phone as buy_trade_phone.
                entity.add("toUserPhone", phoneOrAccountNumber);
                entity.add("buy_trade_phone", phone);
                entity.add("password", password);
                entity.add("toUserName", to_trade_userName);
                entity.add("account_name", account_name);
                entity.add("account_bank", account_bank);
                entity.add("account_card_num", account_card_num);
                entity.add("message", message);
                // The request is made inside call, so every new subscription, including a retry,
                // sends the order again.
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlOrderSubmit(), entity);

                // The early return keeps onNext from running after onError; subscribers therefore
                // never receive false, and an emitted value is always true.
                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> cancelOrder(final String orders_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity entity = new ApiRequestEntity();
                // Cancel and delay send the same single orders_id field and differ only in the
                // endpoint they post to.
                entity.add("orders_id", orders_id);
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlOrderCancel(), entity);

                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> delayOrder(final String orders_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity entity = new ApiRequestEntity();
                entity.add("orders_id", orders_id);
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlOrderDelay(), entity);

                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> confirmOrder(final String orders_id, final String phone_sms_code) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity entity = new ApiRequestEntity();
                entity.add("orders_id", orders_id);
                entity.add("phone_sms_code", phone_sms_code);
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlOrderConfirm(), entity);

                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaterOrderEntity> getOrderStatus() {
        return Observable.create(new Observable.OnSubscribe<BaterOrderEntity>() {
            @Override
            public void call(Subscriber<? super BaterOrderEntity> subscriber) {
                // The status query sends no form fields; it relies on the token-bearing address
                // alone.
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlOrderStatus());

                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                // Both orders and isAlert must be present and non-empty in the response; either
                // one missing or empty ends in invalidResponseException before any parsing is
                // attempted.
                String orders = apiResp.getStringFormResp("orders");
                if (TextUtils.isEmpty(orders)) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }

                String isAlert = apiResp.getStringFormResp("isAlert");
                if (TextUtils.isEmpty(isAlert)) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }

                // The anonymous TypeToken subclass captures the full type so the serializer knows
                // what to build.
                Type dtoType = new TypeToken<BaterOrderEntity>(){}.getType();
                BaterOrderEntity baterOrderEntity = mJsonSerializer.deserialize(orders, dtoType);
                // A null result from deserialization is reported as an invalid response rather
                // than emitted.
                if (baterOrderEntity == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }

                // The match is exact and case-sensitive: only "true" sets the alert flag, while
                // "TRUE", "1" or "false" leave the entity as parsed.
                if ("true".equals(isAlert)) {
                    baterOrderEntity.setAlert(true);
                }

                subscriber.onNext(baterOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaterFeeParamsEntity> getBaterFee() {
        return Observable.create(new Observable.OnSubscribe<BaterFeeParamsEntity>() {
            @Override
            public void call(Subscriber<? super BaterFeeParamsEntity> subscriber) {
                Type dtoType = new TypeToken<BaterFeeParamsEntity>(){}.getType();
                // Unlike getOrderStatus, deserialization happens inside execute using the passed
                // type and serializer, and the result is read back with getObj.
                ApiResponseEntity apiResp = mRestApiManager.execute(url.kApiUrlGetBaterFee(), dtoType, mJsonSerializer);

                if (!apiResp.isSuccess()) {
                    subscriber.onError(apiResp.getError());
                    return;
                }

                // instanceof is also false for null, so a missing object ends in
                // dataTypeNotMatchException instead of a null emission or a failed cast.
                if (!(apiResp.getObj() instanceof BaterFeeParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BaterFeeParamsEntity) apiResp.getObj());
                subscriber.onCompleted();
            }
        });
    }
}
