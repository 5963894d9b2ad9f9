/*
 * Implements each channel call by wrapping one blocking request through the shared RestApiManager
 * in a cold RxJava Observable, so the request runs only when, and every time, a subscriber
 * subscribes, on whatever thread subscribes. Query methods put the parent id in an
 * ApiRequestEntity under key id and pass a Gson TypeToken naming the expected type. They then
 * forward the server's error, reject a body of the wrong type, or emit the single parsed value and
 * complete. register sends form fields and asks for no typed body.
 */
package com.syravel.welifeshop.data.channel.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.data.channel.entity.VillageManagerEntity;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Channel模块接口实现类
 */

public class ChannelRestApiImpl implements ChannelRestApi {

    /**
     * No per-request state is kept in fields; each request builds its own ApiRequestEntity and
     * type token inside its OnSubscribe.
     */
    private final RestApiManager mRestApiManager;
    private final JsonSerializer mJsonSerializer;

    public ChannelRestApiImpl(RestApiManager restApiManager) {
        // One serializer is created per instance and handed to every typed execute call to turn
        // the response body into the requested type.
        this.mJsonSerializer = new JsonSerializer();
        this.mRestApiManager = restApiManager;
    }

    @Override
    public Observable<List<ChannelAreaEntity>> getProvinces() {
        return Observable.create(new Observable.OnSubscribe<List<ChannelAreaEntity>>() {
            @Override
            public void call(Subscriber<? super List<ChannelAreaEntity>> subscriber) {
                // The anonymous TypeToken subclass keeps the generic argument
                // List<ChannelAreaEntity>, which a plain List.class would lose to erasure, so the
                // element type reaches the serializer.
                Type responseEntityType = new TypeToken<List<ChannelAreaEntity>>(){}.getType();
                // This overload takes no request entity, so no parameters are sent; execute
                // returns its result directly, blocking the subscribing thread until the response
                // is available.
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetProvinces, responseEntityType, mJsonSerializer);
                // On failure the server's error goes to onError and the method returns, so neither
                // onNext nor onCompleted follows, which would break the Observable contract.
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                // instanceof is false for null, so an absent body also ends in
                // dataTypeNotMatchException; only the List type is checked, since erasure hides
                // the element type.
                if(!(responseEntity.getObj() instanceof List)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                // Exactly one list is emitted, then completion. The cast is unchecked, so a list
                // holding other element types would fail only later, where an element is used.
                subscriber.onNext((List<ChannelAreaEntity>) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ChannelCityEntity> getCities(String provinceId) {
        return Observable.create(new Observable.OnSubscribe<ChannelCityEntity>() {
            @Override
            public void call(Subscriber<? super ChannelCityEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // The province id is sent under the generic key id, the same key the district,
                // town, village and manager queries use for their parent id; the value is handed
                // to add with no local null or empty check.
                apiRequestEntity.add("id",provinceId);
                Type responseEntityType = new TypeToken<ChannelCityEntity>(){}.getType();
                // Unlike getProvinces, this uses the execute overload that also carries request
                // parameters.
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetCities, apiRequestEntity, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                // Rejects both a null object and an object of any other class, so the cast below
                // cannot throw ClassCastException.
                if(!(responseEntity.getObj() instanceof ChannelCityEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ChannelCityEntity) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ChannelDistrictEntity> getDistricts(String cityId) {
        return Observable.create(new Observable.OnSubscribe<ChannelDistrictEntity>() {
            @Override
            public void call(Subscriber<? super ChannelDistrictEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // cityId is expected to be an id from the city list returned by getCities.
                apiRequestEntity.add("id",cityId);
                Type responseEntityType = new TypeToken<ChannelDistrictEntity>(){}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetDistricts, apiRequestEntity, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if(!(responseEntity.getObj() instanceof ChannelDistrictEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ChannelDistrictEntity)responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ChannelTownEntity> getTowns(String districtId) {
        return Observable.create(new Observable.OnSubscribe<ChannelTownEntity>() {
            @Override
            public void call(Subscriber<? super ChannelTownEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // districtId comes from a ChannelDistrictEntity area; the reply also names
                // province, city and district, so the caller can label the path.
                apiRequestEntity.add("id",districtId);
                Type responseEntityType = new TypeToken<ChannelTownEntity>(){}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetTowns, apiRequestEntity, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if(!(responseEntity.getObj() instanceof ChannelTownEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ChannelTownEntity)responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ChannelVillageEntity> getVillages(String townId) {
        return Observable.create(new Observable.OnSubscribe<ChannelVillageEntity>() {
            @Override
            public void call(Subscriber<? super ChannelVillageEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // townId comes from ChannelTownEntity.getTowns; the reply adds the town itself to
                // the ancestor chain.
                apiRequestEntity.add("id",townId);
                Type responseEntityType = new TypeToken<ChannelVillageEntity>(){}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetVillages, apiRequestEntity, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if(!(responseEntity.getObj() instanceof ChannelVillageEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ChannelVillageEntity)responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<VillageManagerEntity> getVillageManager(String villageId) {
        return Observable.create(new Observable.OnSubscribe<VillageManagerEntity>() {
            @Override
            public void call(Subscriber<? super VillageManagerEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // villageId is the last level of the chain; the reply names all five levels back
                // to the province under keys oneName to fiveName.
                apiRequestEntity.add("id",villageId);
                Type responseEntityType = new TypeToken<VillageManagerEntity>(){}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetVillageManager, apiRequestEntity, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if(!(responseEntity.getObj() instanceof VillageManagerEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((VillageManagerEntity)responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> register(String contactPerson, String contactPhone, String serviceAddress, String note, String level, String areaId) {
        // Emits a Boolean, but only ever true: a rejection reaches the subscriber through onError,
        // never as false.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // Request keys are snake_case, unlike the camelCase parameters, and each value is
                // handed to add as given, with no local checks for null or empty strings.
                apiRequestEntity.add("contact_person",contactPerson);
                apiRequestEntity.add("contact_phone",contactPhone);
                apiRequestEntity.add("service_address",serviceAddress);
                apiRequestEntity.add("note",note);
                apiRequestEntity.add("level",level);
                apiRequestEntity.add("area_id",areaId);
                // This overload requests no response type, and only isSuccess is read from the
                // result.
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlRegister, apiRequestEntity);
                if(!responseEntity.isSuccess()){
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductEntity>> getProducts() {
        return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductEntity>> subscriber) {
                // Same shape as getProvinces: no request parameters, and the TypeToken carries
                // ProductEntity as the element type.
                Type responseEntityType = new TypeToken<List<ProductEntity>>() {}.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(kApiUrlGetProducts, responseEntityType, mJsonSerializer);
                if(!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                    return;
                }

                // A null or non-list body becomes dataTypeNotMatchException; an empty list passes
                // and is emitted as-is, so subscribers must handle zero products.
                if(!(responseEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<ProductEntity>)responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }
}
