/*
 * Chooses between the network and the disc cache for each channel request. The five area levels go
 * to ChannelRestApi only when the cache holds no entry younger than its limit and the device is
 * connected; otherwise they are served from ChannelCacheApi, which emits null when nothing fresh
 * is stored. Province and city results are written to the cache as they pass through. The manager
 * lookup, registration and products always use the network.
 */
package com.syravel.welifeshop.data.channel;

import com.syravel.welifeshop.data.channel.cache.ChannelCacheApi;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.data.channel.entity.VillageManagerEntity;
import com.syravel.welifeshop.data.channel.net.ChannelRestApi;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.util.AppNetworkStatus;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * {@link ChannelDataSource} implementation.
 */

public class ChannelDataSourceImpl implements ChannelDataSource {
    /**
     * Source of fresh data, and the only source for the manager, registration and product calls.
     */
    private final ChannelRestApi mChannelRestApi;
    /**
     * Read when offline or while an entry is still fresh; written to only for provinces and
     * cities.
     */
    private final ChannelCacheApi mChannelCacheApi;

    public ChannelDataSourceImpl(ChannelRestApi restApi, ChannelCacheApi cacheApi) {
        mChannelRestApi = restApi;
        mChannelCacheApi = cacheApi;
    }

    @Override
    public Observable<List<ChannelAreaEntity>> getProvinces() {
        // isNotConnected is negated, so this branch needs both a missing or stale cache and a
        // connection. When offline with no fresh cache, the else branch still runs and the
        // subscriber receives null rather than an error.
        if (!mChannelCacheApi.hasProvinceCache() && !AppNetworkStatus.getInstance().isNotConnected()) {
            // Only the province and city lists are written back. The district, town and village
            // answers also carry the area's application state (judgeBuy, contactInfo), so those
            // branches below return network results without storing them.
            return mChannelRestApi.getProvinces().doOnNext(new Action1<List<ChannelAreaEntity>>() {
                @Override
                public void call(List<ChannelAreaEntity> channelAreaEntities) {
                    // Runs for each emitted list before it reaches the subscriber; the write
                    // itself may finish later on the cache's executor.
                    mChannelCacheApi.cacheProvinces(channelAreaEntities);
                }
            });
        } else {
            return mChannelCacheApi.getProvinces();
        }
    }

    @Override
    public Observable<ChannelCityEntity> getCities(String provinceId) {
        if (!mChannelCacheApi.hasCityCache(provinceId) && !AppNetworkStatus.getInstance().isNotConnected()) {
            return mChannelRestApi.getCities(provinceId).doOnNext(new Action1<ChannelCityEntity>() {
                @Override
                public void call(ChannelCityEntity channelCityEntity) {
                    // Stored under the requesting province id, so the key matches the one
                    // hasCityCache checks on the next call.
                    mChannelCacheApi.cacheCities(provinceId, channelCityEntity);
                }
            });
        } else {
            return mChannelCacheApi.getCities(provinceId);
        }
    }

    @Override
    public Observable<ChannelDistrictEntity> getDistricts(String cityId) {
        if (!mChannelCacheApi.hasDistrictCache(cityId) && !AppNetworkStatus.getInstance().isNotConnected()) {
            return mChannelRestApi.getDistricts(cityId);
        } else {
            return mChannelCacheApi.getDistricts(cityId);
        }
    }

    @Override
    public Observable<ChannelTownEntity> getTowns(String districtId) {
        if (!mChannelCacheApi.hasTownCache(districtId) && !AppNetworkStatus.getInstance().isNotConnected()) {
            return mChannelRestApi.getTowns(districtId);
        } else {
            return mChannelCacheApi.getTowns(districtId);
        }
    }

    @Override
    public Observable<ChannelVillageEntity> getVillages(String townId) {
        if (!mChannelCacheApi.hasVillageCache(townId) && !AppNetworkStatus.getInstance().isNotConnected()) {
            return mChannelRestApi.getVillages(townId);
        } else {
            return mChannelCacheApi.getVillages(townId);
        }
    }

    @Override
    public Observable<VillageManagerEntity> getVillageManager(String id) {
        // Neither the cache nor the connection state is consulted here.
        return mChannelRestApi.getVillageManager(id);
    }

    @Override
    public Observable<Boolean> register(String name, String mobilePhone, String identityNumber, String areaId, String vc, String mobilePhoneCode) {
        // Arguments are forwarded unchanged and in the same order.
        return mChannelRestApi.register(name, mobilePhone, identityNumber, areaId, vc, mobilePhoneCode);
    }

    @Override
    public Observable<List<ProductEntity>> getProducts() {
        return mChannelRestApi.getProducts();
    }
}
