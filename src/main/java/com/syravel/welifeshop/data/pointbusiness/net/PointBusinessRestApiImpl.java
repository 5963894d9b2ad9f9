/*
 * Wraps each point-business HTTP endpoint as an RxJava 1 Observable that makes one blocking call
 * through the shared RestApiManager when it is subscribed. Write-style methods build an
 * ApiRequestEntity of form fields, execute it, and map the ApiResponseEntity onto the subscriber:
 * onError with resp.getError() when isSuccess() is false, otherwise a single onNext followed by
 * onCompleted. Read-style methods pass a Gson Type and the instance's JsonSerializer so the body
 * is parsed into an entity, then check it with instanceof before casting. The two isShow*Multiple
 * checks instead branch on the raw response code. Nothing is sent before subscription, each
 * subscription sends a fresh request, and the work runs on whatever thread the caller subscribes
 * on.
 */
package com.syravel.welifeshop.data.pointbusiness.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtorParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.DebtsInfoEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsAllEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentParamsEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PaymentPictureDescEntity;
import com.syravel.welifeshop.data.pointbusiness.entity.PointTransferParams;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;

public class PointBusinessRestApiImpl implements PointBusinessRestApi {

    /**
     * Shared by every endpoint below; each subscription makes exactly one execute call on it.
     */
    private final RestApiManager mRestApiManager;
    private final JsonSerializer mJsonSerializer; // use json serializer for getxx method calls

    /**
     * The manager is stored as given with no null check, so a null one only fails once an
     * Observable from this class is subscribed, not at construction.
     */
    public PointBusinessRestApiImpl(RestApiManager restApiManager) {
        mRestApiManager = restApiManager;
        // Each instance creates its own serializer, and only the methods that pass a Type to
        // execute use it.
        mJsonSerializer = new JsonSerializer();
    }


    /**
     * 点数转赠
     * @return 是否成功
     */
    @Override
    public Observable<Boolean> transfer(final String ts, final String tn, final String tu,
                                        final String p, final String sc,
                                        final String pickup_way, final String receiver,
                                        final String receiver_phone, final String receiver_address,
                                        final String buyer_note, final String message) {
        // Observable.create runs call on every subscription, so resubscribing, for example through
        // retry, posts the transfer again rather than replaying the first result.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                req.add("ts", ts);
                req.add("tn", tn);
                req.add("tu", tu);
                req.add("p", p);
                req.add("sc", sc);
                // The client marker is fixed here, not taken from a parameter, so every transfer
                // from this class reports the same platform.
                req.add("cli", "Android");
                req.add("pickup_way", pickup_way);
                req.add("receiver", receiver);
                req.add("receiver_phone", receiver_phone);
                req.add("receiver_address", receiver_address);
                req.add("buyer_note", buyer_note);
                req.add("message", message);
                // No Type or serializer is passed, so the body is not parsed into an object;
                // isSuccess alone decides the outcome.
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlPointTransfer(), req);
                // Returning right after onError keeps onNext and onCompleted from following a
                // terminal event; every method below repeats this guard.
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                // Emits only true; a failed transfer never yields false but arrives as onError.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<PointTransferParams> getPointTransferParams() {
        return Observable.create(new Observable.OnSubscribe<PointTransferParams>() {
            @Override
            public void call(Subscriber<? super PointTransferParams> subscriber) {
                // The anonymous TypeToken subclass captures PointTransferParams for Gson; for a
                // non-generic class this Type equals the class literal.
                Type type = new TypeToken<PointTransferParams>(){}.getType();
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetPointTransferParams(), type, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                // instanceof is also false for null, so a response with no parsed object becomes a
                // data-type mismatch error instead of a null onNext.
                if (!(resp.getObj() instanceof PointTransferParams)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((PointTransferParams) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<String> buyPoint(final String pay_type, final String score, final String script) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                req.add("pay_type", pay_type);
                req.add("score", score);
                // The script argument goes out under the key postscript.
                req.add("postscript", script);
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlBuyPoint(), req);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                // Emits the orders_id value read from the response; updateBuyPointOrder sends an
                // id under the same key, so this id can be passed to it together with an
                // out_trade_no.
                subscriber.onNext(resp.getStringFormResp("orders_id"));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> updateBuyPointOrder(final String ordersId, final String tradeNo) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Both values are sent as given, with no check that ordersId came from an earlier
                // buyPoint.
                ApiRequestEntity req = new ApiRequestEntity();
                req.add("orders_id", ordersId);
                req.add("out_trade_no", tradeNo);
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlUpdateBuyPointOrder(), req);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> isShowTwoMultiple() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // No request body and no parse Type: only the response code is read.
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlIsShowTwoMultiple());
                // Unlike the other methods this never consults isSuccess: code 00 emits true, 01
                // emits false, and any other code goes to onError. Putting the literal first means
                // a null code falls through to the error branch instead of throwing.
                if ("00".equals(resp.getRespCode())) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else if("01".equals(resp.getRespCode())) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(resp.getError());
                }
            }
        });
    }

    @Override
    public Observable<Boolean> isShowThreeMultiple() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Same three-way mapping as isShowTwoMultiple, against a different endpoint; 00
                // gives true, 01 false, anything else an error.
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlIsShowThreeMultiple());
                if ("00".equals(resp.getRespCode())) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else if("01".equals(resp.getRespCode())) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(resp.getError());
                }
            }
        });
    }

    @Override
    public Observable<PaymentParamsEntity> getPaymentParams(final String type) {
        return Observable.create(new Observable.OnSubscribe<PaymentParamsEntity>() {
            @Override
            public void call(Subscriber<? super PaymentParamsEntity> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                // The type argument is sent under the key multiple; getPaymentParamsbyAll calls
                // the same endpoint with the literal all and parses into a different entity.
                req.add("multiple",type);

                Type t = new TypeToken<PaymentParamsEntity>(){}.getType();
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetPaymentParams(), req, t, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                if (!(resp.getObj() instanceof PaymentParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((PaymentParamsEntity) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PaymentParamsAllEntity> getPaymentParamsbyAll() {
        return Observable.create(new Observable.OnSubscribe<PaymentParamsAllEntity>() {
            @Override
            public void call(Subscriber<? super PaymentParamsAllEntity> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                // The fixed value all replaces the caller-supplied multiple used by
                // getPaymentParams, and the body is parsed into PaymentParamsAllEntity.
                req.add("multiple","all");

                Type t = new TypeToken<PaymentParamsAllEntity>(){}.getType();
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetPaymentParams(), req, t, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                if (!(resp.getObj() instanceof PaymentParamsAllEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((PaymentParamsAllEntity) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<PaymentPictureDescEntity> getPaymentPicture() {
        return Observable.create(new Observable.OnSubscribe<PaymentPictureDescEntity>() {
            @Override
            public void call(Subscriber<? super PaymentPictureDescEntity> subscriber) {
                Type t = new TypeToken<PaymentPictureDescEntity>(){}.getType();
                // Uses the execute overload without a request entity, as getPointTransferParams
                // does, then the same check-and-cast steps.
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetPaymentPicture(), t, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                if (!(resp.getObj() instanceof PaymentPictureDescEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((PaymentPictureDescEntity) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> isShowVoucher() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Only isSuccess is checked, so this emits true or errors; it has no false branch,
                // unlike the isShow*Multiple checks.
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlIsShowVoucher());
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<DebtorParamsEntity> getDebtorParams() {
        return Observable.create(new Observable.OnSubscribe<DebtorParamsEntity>() {
            @Override
            public void call(Subscriber<? super DebtorParamsEntity> subscriber) {
                // Same fetch, instanceof check and cast as the other read methods, with
                // DebtorParamsEntity as the target type.
                Type t = new TypeToken<DebtorParamsEntity>(){}.getType();
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetDebtorParams(), t, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                if (!(resp.getObj() instanceof DebtorParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((DebtorParamsEntity) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<DebtsInfoEntity> getDebtsInfo() {
        return Observable.create(new Observable.OnSubscribe<DebtsInfoEntity>() {
            @Override
            public void call(Subscriber<? super DebtsInfoEntity> subscriber) {
                // Same pattern again with DebtsInfoEntity; a null or other-typed object yields the
                // mismatch error.
                Type t = new TypeToken<DebtsInfoEntity>(){}.getType();
                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlGetDebtsInfo(), t, mJsonSerializer);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                if (!(resp.getObj() instanceof DebtsInfoEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((DebtsInfoEntity) resp.getObj());
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<Boolean> payment(final int s, final String phoneOrNumber, final String p,
                                       final String multiple, final String pickup_way,
                                       final String receiver, final String receiver_phone,
                                       final String receiver_address, final String buyer_note, final String realName,
                                       final String barter_id, final String barter_note) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                // Concatenating with an empty string turns the int into its decimal text, so s = 3
                // is sent as 3.
                req.add("s", "" + s);
                // The phoneOrNumber argument is sent under key t.
                req.add("t", phoneOrNumber);
                req.add("p", p);
                req.add("multiple", multiple);
                req.add("pickup_way", pickup_way);
                req.add("receiver", receiver);
                req.add("receiver_phone", receiver_phone);
                req.add("receiver_address", receiver_address);
                req.add("buyer_note", buyer_note);
                req.add("realName",realName);
                req.add("barter_id",barter_id);
                req.add("barter_note", barter_note);

                // The interface-qualified url resolves to the same member as the unqualified url
                // used by the other methods.
                ApiResponseEntity resp = mRestApiManager.execute(PointBusinessRestApi.url.kApiUrlPayment(), req);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<Boolean> paymentByVip(final int s, final String phoneOrNumber, final String p,
                                            final String multiple, final String pickup_way,
                                            final String receiver, final String receiver_phone,
                                            final String receiver_address, final String buyer_note, final String realName) {
        // Sends the same fields as payment minus barter_id and barter_note, posted to the VIP
        // endpoint instead.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                req.add("s", "" + s);
                req.add("t", phoneOrNumber);
                req.add("p", p);
                req.add("multiple", multiple);
                req.add("pickup_way", pickup_way);
                req.add("receiver", receiver);
                req.add("receiver_phone", receiver_phone);
                req.add("receiver_address", receiver_address);
                req.add("buyer_note", buyer_note);
                req.add("realName",realName);

                ApiResponseEntity resp = mRestApiManager.execute(url.kApiUrlPaymentVip(), req);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> tradeDebts(final String toNickname,final String toUserPhone,
                                         final String password,final String transfer_debts,final String message) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity req = new ApiRequestEntity();
                // Concatenating with an empty string sends a null argument as the four-letter text
                // null instead of leaving the value null; non-null strings pass unchanged. The
                // same holds for the four fields below.
                req.add("toNickname", "" + toNickname );
                req.add("toUserPhone", "" + toUserPhone );
                req.add("password", "" + password );
                req.add("transfer_debts", "" + transfer_debts );
                req.add("message", "" + message );

                ApiResponseEntity resp = mRestApiManager.execute(PointBusinessRestApi.url.kApiUrlTradeDebts(), req);
                if (!resp.isSuccess()) {
                    subscriber.onError(resp.getError());
                    return;
                }
                // As with the other write calls, emits true once on success and reports any
                // failure only through onError.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }



}
