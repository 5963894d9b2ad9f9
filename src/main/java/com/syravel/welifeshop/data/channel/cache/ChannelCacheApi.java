/*
 * Declares a disc cache for the channel area tree: a freshness check, a read and a write for each
 * of the five levels, keyed by the parent id except for the single province list. Reads are
 * Observables while writes return nothing, so callers cannot tell when a write has finished.
 */
package com.syravel.welifeshop.data.channel.cache;

import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Disc cache {@link ChannelCacheApi} methods definition.
 */

public interface ChannelCacheApi {
    /**
     * Interface fields are implicitly public static final; each limit is 2 days, or 172,800,000
     * ms, and an entry counts as fresh only while it is younger than that.
     */
    long kCacheDurationProvinces = TimeUnit.DAYS.toMillis(2);
    long kCacheDurationCities = TimeUnit.DAYS.toMillis(2);
    long kCacheDurationDistricts = TimeUnit.DAYS.toMillis(2);
    long kCacheDurationTowns = TimeUnit.DAYS.toMillis(2);
    long kCacheDurationVillages = TimeUnit.DAYS.toMillis(2);

    boolean hasProvinceCache();
    boolean hasCityCache(String provinceId);
    boolean hasDistrictCache(String cityId);
    boolean hasTownCache(String districtId);
    boolean hasVillageCache(String townId);

    Observable<List<ChannelAreaEntity>> getProvinces();
    Observable<ChannelCityEntity> getCities(String provinceId);
    Observable<ChannelDistrictEntity> getDistricts(String cityId);
    Observable<ChannelTownEntity> getTowns(String districtId);
    Observable<ChannelVillageEntity> getVillages(String townId);

    void cacheProvinces(List<ChannelAreaEntity> provinces);
    void cacheCities(String provinceId, ChannelCityEntity city);
    void cacheDistrics(String cityId, ChannelDistrictEntity district);
    void cacheTowns(String districtId, ChannelTownEntity town);
    void cacheVillages(String townId, ChannelVillageEntity village);
}
