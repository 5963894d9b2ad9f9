/*
 * Serves each news endpoint by wrapping one request in an Observable.create block, so nothing is
 * sent until subscription and every new subscription sends the request again. Each block builds an
 * optional ApiRequestEntity of string parameters and runs it through the shared RestApiManager
 * against a URL from NewsRestApi.url. It then gets a typed result in one of two ways: the manager
 * parses the body with a given Type and the one JsonSerializer, or the block deserializes the raw
 * response text itself. A failure goes to onError; a success emits one item followed by
 * onCompleted.
 */
package com.syravel.welifeshop.data.publicbusiness.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class NewsRestApiImpl implements NewsRestApi {

    private final RestApiManager mRestApiManager;
    /**
     * Created with the instance and reused by every request, both when it is handed to the manager
     * and when it is called directly.
     */
    private final JsonSerializer mJsonSerializer = new JsonSerializer();

    public NewsRestApiImpl(RestApiManager restApiManager) {
        mRestApiManager = restApiManager;
    }

    @Override
    public Observable<List<NewsCategoryEntity>> getNewsCategory() {
        return Observable.create(new Observable.OnSubscribe<List<NewsCategoryEntity>>() {
            @Override
            public void call(Subscriber<? super List<NewsCategoryEntity>> subscriber) {
                // TypeToken keeps the generic List<NewsCategoryEntity> type that erasure would
                // drop; passing it with the serializer lets the manager parse the body and leave
                // the result in getObj().
                Type type = new TypeToken<List<NewsCategoryEntity>>() {}.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetNewsCategory(), type, mJsonSerializer);
                // Every failure branch in this class returns right after onError, so no onNext or
                // onCompleted ever follows an error.
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                // instanceof is also false for null, so a missing parsed object ends in the
                // data-type error instead of being emitted as null.
                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((List<NewsCategoryEntity>) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<NewsEntity>> getNewsList(final String cid, final int start, final int limit) {
        return Observable.create(new Observable.OnSubscribe<List<NewsEntity>>() {
            @Override
            public void call(Subscriber<? super List<NewsEntity>> subscriber) {
                // Parameters travel as strings: for example, start 20 and limit 10 become "20" and
                // "10", while cid is added unchanged.
                ApiRequestEntity reqEntity = new ApiRequestEntity();
                reqEntity.add("category_id", cid);
                reqEntity.add("start", "" + start);
                reqEntity.add("limit", "" + limit);
                // This overload takes no Type, so the manager does not parse the body; it is
                // deserialized below from the raw response text.
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetNewsList(), reqEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                Type type = new TypeToken<List<NewsEntity>>() {}.getType();
                List<NewsEntity> list = (List<NewsEntity>) mJsonSerializer.deserialize(respEntity.getRespAsString(), type);
                // A null result from deserialize is reported as an invalid response; an empty list
                // is not null, so it is still emitted and the stream completes.
                if (list == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<NewsEntity>> getNotification(final int start, final int limit) {
        return Observable.create(new Observable.OnSubscribe<List<NewsEntity>>() {
            @Override
            public void call(Subscriber<? super List<NewsEntity>> subscriber) {
                // Same flow as getNewsList, without the category filter.
                ApiRequestEntity reqEntity = new ApiRequestEntity();
                reqEntity.add("start", "" + start);
                reqEntity.add("limit", "" + limit);
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetNotification(), reqEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                Type type = new TypeToken<List<NewsEntity>>() {}.getType();
                List<NewsEntity> list = (List<NewsEntity>) mJsonSerializer.deserialize(respEntity.getRespAsString(), type);
                if (list == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<NewsEntity> getAlertNotice() {
        return Observable.create(new Observable.OnSubscribe<NewsEntity>() {
            @Override
            public void call(Subscriber<? super NewsEntity> subscriber) {
                Type type = new TypeToken<NewsEntity>() {}.getType();
                // The body is parsed into a single NewsEntity rather than a list.
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetAlertNotice(), type, mJsonSerializer);
                if (!respEntity.isSuccess()) {
                    // A failed response whose code equals "00" is not treated as an error: the
                    // Observable emits one null item and completes, so subscribers must accept a
                    // null notice. Any other failed response goes to onError.
                    if ("00".equals(respEntity.getRespCode())) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(respEntity.getError());
                    }
                    return;
                }
                if (!(respEntity.getObj() instanceof NewsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                NewsEntity newsEntity = (NewsEntity) respEntity.getObj();
                subscriber.onNext(newsEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<NewsEntity> getNewsDetail(final String newsId) {
        return Observable.create(new Observable.OnSubscribe<NewsEntity>() {
            @Override
            public void call(Subscriber<? super NewsEntity> subscriber) {
                ApiRequestEntity reqEntity = new ApiRequestEntity();
                // String concatenation turns the id into a String, so a null newsId is sent as the
                // four-letter text "null".
                reqEntity.add("id", "" + newsId);
                Type type = new TypeToken<NewsEntity>() {}.getType();
                // The four-argument overload both sends the parameters and parses the body with
                // the given Type, so the result is read from getObj() rather than from the raw
                // text.
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetNewsDetail(), reqEntity, type, mJsonSerializer);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                // As with the alert notice, a null or wrongly typed parsed object ends in the
                // data-type error.
                if (!(respEntity.getObj() instanceof NewsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                NewsEntity newsEntity = (NewsEntity) respEntity.getObj();
                subscriber.onNext(newsEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<VideoEntity>> getVideoList(final int start, final int limit) {
        return Observable.create(new Observable.OnSubscribe<List<VideoEntity>>() {
            @Override
            public void call(Subscriber<? super List<VideoEntity>> subscriber) {
                ApiRequestEntity reqEntity = new ApiRequestEntity();
                // Paging works as in getNewsList: both numbers are sent as decimal strings with no
                // range check.
                reqEntity.add("start", "" + start);
                reqEntity.add("limit", "" + limit);
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetVideoList(), reqEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                Type type = new TypeToken<List<VideoEntity>>() {}.getType();
                // The raw response text is deserialized into VideoEntity rows, and a null result
                // becomes the invalid-response error.
                List<VideoEntity> list = (List<VideoEntity>) mJsonSerializer.deserialize(respEntity.getRespAsString(), type);
                if (list == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SlideNewsEntity>> getSildeNewsList() {
        return Observable.create(new Observable.OnSubscribe<List<SlideNewsEntity>>() {
            @Override
            public void call(Subscriber<? super List<SlideNewsEntity>> subscriber) {
                // The URL-only overload sends no parameters, so every call requests the full slide
                // list.
                ApiResponseEntity respEntity = mRestApiManager.execute(url.kApiUrlGetSlideNewsList());
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                Type type = new TypeToken<List<SlideNewsEntity>>() {}.getType();
                // The list is parsed from the raw response text, and a null result becomes the
                // invalid-response error, as in the other list calls.
                List<SlideNewsEntity> list = (List<SlideNewsEntity>) mJsonSerializer.deserialize(respEntity.getRespAsString(), type);
                if (list == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }
}
