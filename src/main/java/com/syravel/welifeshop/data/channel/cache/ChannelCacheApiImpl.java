/*
 * Stores each area level as a JSON string in a DiscCache, under a key built from a fixed prefix
 * and the parent id, and judges freshness from the time DiscCache reports for that key. Reads are
 * cold Observables that re-check freshness on subscription, deserialize through JsonSerializer
 * with a Gson TypeToken, and emit one value or null before completing. Writes serialize the same
 * way and, when an executor is given, run on it, so they finish asynchronously after the call
 * returns.
 */
package com.syravel.welifeshop.data.channel.cache;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelTownEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelVillageEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import moon.android.cache.disc.DiscCache;
import moon.android.io.FileManager;
import moon.android.util.logging.Logger;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link ChannelCacheApi} implentation.
 */

public class ChannelCacheApiImpl implements ChannelCacheApi {
    private static final String LOG_TAG = "ChannelCacheApiImpl";

    /**
     * A single key: the province list is not split by any parent id.
     */
    private final String kCacheKeyProvince = "channel_province";
    /**
     * Prefixes are joined directly to an id, so city id 11 maps to channel_city_11; renaming a
     * prefix leaves entries already on disc unreachable.
     */
    private final String kCacheKeyCity = "channel_city_";
    private final String kCacheKeyDistric = "channel_distric_";
    private final String kCacheKeyTown = "channel_town_";
    private final String kCacheKeyVillage = "channel_village_";

    /**
     * Holds both the cached files and the save times that hasCache compares against.
     */
    private final DiscCache mDiscCache;
    private final JsonSerializer mJsonSerializer;
    /**
     * May be null; saveObjectToCache then writes on the calling thread.
     */
    private final ThreadExecutor mExecutor;

    public ChannelCacheApiImpl(DiscCache discCache, JsonSerializer jsonSerializer, ThreadExecutor executor) {
        mDiscCache = discCache;
        mJsonSerializer = jsonSerializer;
        mExecutor = executor;
    }

    @Override
    public boolean hasProvinceCache() {
        // Checks freshness only: an entry older than kCacheDurationProvinces reports false even if
        // its file is still present.
        return hasCache(getProvinceKey(), kCacheDurationProvinces);
    }

    @Override
    public boolean hasCityCache(String provinceId) {
        return hasCache(getCityKey(provinceId), kCacheDurationCities);
    }

    @Override
    public boolean hasDistrictCache(String cityId) {
        return hasCache(getDistrictKey(cityId), kCacheDurationDistricts);
    }

    @Override
    public boolean hasTownCache(String districtId) {
        return hasCache(getTownKey(districtId), kCacheDurationTowns);
    }

    @Override
    public boolean hasVillageCache(String townId) {
        return hasCache(getVillageKey(townId), kCacheDurationVillages);
    }

    @Override
    public Observable<List<ChannelAreaEntity>> getProvinces() {
        // Observable.create defers the work, so the freshness check and the disc read happen on
        // the subscribing thread at subscription time, not when this method is called.
        return Observable.create(new Observable.OnSubscribe<List<ChannelAreaEntity>>() {
            @Override
            public void call(Subscriber<? super List<ChannelAreaEntity>> subscriber) {
                // Re-checked here because the entry can expire between the caller's own
                // hasProvinceCache call and subscription.
                if (hasProvinceCache()) {
                    Type areaListType = new TypeToken<List<ChannelAreaEntity>>() {}.getType();
                    List<ChannelAreaEntity> areas = getObjectFromCache(getProvinceKey(), areaListType);
                    // Unlike the other levels, a fresh but empty or unreadable province entry
                    // becomes an empty list, so subscribers see null only when the entry is stale.
                    if (areas == null) {
                        areas = new ArrayList<>();
                    }
                    subscriber.onNext(areas);
                    subscriber.onCompleted();
                } else {
                    // Stale or missing data is signalled by a null item followed by completion,
                    // never by onError.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ChannelCityEntity> getCities(String provinceId) {
        return Observable.create(new Observable.OnSubscribe<ChannelCityEntity>() {
            @Override
            public void call(Subscriber<? super ChannelCityEntity> subscriber) {
                if (hasCityCache(provinceId)) {
                    Type cityType = new TypeToken<ChannelCityEntity>() {}.getType();
                    // Unlike provinces, a failed read here passes null straight through to the
                    // subscriber.
                    ChannelCityEntity city = getObjectFromCache(getCityKey(provinceId), cityType);
                    subscriber.onNext(city);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ChannelDistrictEntity> getDistricts(String cityId) {
        return Observable.create(new Observable.OnSubscribe<ChannelDistrictEntity>() {
            @Override
            public void call(Subscriber<? super ChannelDistrictEntity> subscriber) {
                if (hasDistrictCache(cityId)) {
                    Type districtType = new TypeToken<ChannelDistrictEntity>() {}.getType();
                    ChannelDistrictEntity district = getObjectFromCache(getDistrictKey(cityId), districtType);
                    subscriber.onNext(district);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ChannelTownEntity> getTowns(String districtId) {
        return Observable.create(new Observable.OnSubscribe<ChannelTownEntity>() {
            @Override
            public void call(Subscriber<? super ChannelTownEntity> subscriber) {
                if (hasTownCache(districtId)) {
                    Type townType = new TypeToken<ChannelTownEntity>() {}.getType();
                    ChannelTownEntity town = getObjectFromCache(getTownKey(districtId), townType);
                    subscriber.onNext(town);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ChannelVillageEntity> getVillages(String townId) {
        return Observable.create(new Observable.OnSubscribe<ChannelVillageEntity>() {
            @Override
            public void call(Subscriber<? super ChannelVillageEntity> subscriber) {
                if (hasVillageCache(townId)) {
                    Type villageType = new TypeToken<ChannelVillageEntity>() {}.getType();
                    ChannelVillageEntity village = getObjectFromCache(getVillageKey(townId), villageType);
                    subscriber.onNext(village);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void cacheProvinces(List<ChannelAreaEntity> provinces) {
        // The TypeToken gives the serializer the full List<ChannelAreaEntity> type instead of the
        // erased List, and reads use the same type.
        Type areaListType = new TypeToken<List<ChannelAreaEntity>>() {}.getType();
        saveObjectToCache(getProvinceKey(), provinces, areaListType);
    }

    @Override
    public void cacheCities(String provinceId, ChannelCityEntity city) {
        Type cityType = new TypeToken<ChannelCityEntity>() {}.getType();
        saveObjectToCache(getCityKey(provinceId), city, cityType);
    }

    @Override
    public void cacheDistrics(String cityId, ChannelDistrictEntity district) {
        Type districtType = new TypeToken<ChannelDistrictEntity>() {}.getType();
        saveObjectToCache(getDistrictKey(cityId), district, districtType);
    }

    @Override
    public void cacheTowns(String districtId, ChannelTownEntity town) {
        Type townType = new TypeToken<ChannelTownEntity>() {}.getType();
        saveObjectToCache(getTownKey(districtId), town, townType);
    }

    @Override
    public void cacheVillages(String townId, ChannelVillageEntity village) {
        Type areaVillage = new TypeToken<ChannelVillageEntity>() {}.getType();
        saveObjectToCache(getVillageKey(townId), village, areaVillage);
    }

    /**
     * Returns null for a missing file, empty content or a failed deserialize. The cast to T is
     * unchecked, so a type mismatch surfaces as a ClassCastException at the caller's assignment.
     */
    private <T>T getObjectFromCache(String key, Type objectType) {
        String cacheInfo = getCacheAsString(key);
        if (cacheInfo == null || TextUtils.isEmpty(cacheInfo)) {
            return null;
        } else {
            Object obj = mJsonSerializer.deserialize(cacheInfo, objectType);
            if (obj == null) {
                Logger.error(LOG_TAG, "Deserialize key[%s] failed, cacheInfo[%s]", key, cacheInfo);
                return null;
            }
            return (T)obj;
        }
    }

    private <T>void saveObjectToCache(final String key, final T obj, final Type objectType) {
        // TextUtils.isEmpty also treats a null key as empty; a null object is skipped rather than
        // stored, so any older entry is left unchanged.
        if (TextUtils.isEmpty(key) || obj == null) {
            Logger.warn(LOG_TAG, "Do not need cache key[%s], obj is %s!", key, obj == null ? "null" : "not null");
            return;
        }

        // Without an executor the write still happens, synchronously, after the error is logged.
        if (mExecutor == null) {
            Logger.error(LOG_TAG, "Disc cache writing should not in main thread!");
            writeToCache(key, obj, objectType);
            return;
        }

        // Queued writes finish later, so a read made immediately after this call may still see the
        // previous entry or none.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeToCache(key, obj, objectType);
            }
        });
    }

    /**
     * Runs on the executor thread when one is set; a failed save is only logged and is not
     * reported back to the caller.
     */
    private <T>void writeToCache(final String key, final T obj, final Type objectType) {
        String cacheInfo = mJsonSerializer.serialize(obj, objectType);
        if (!mDiscCache.save(key, cacheInfo)) {
            Logger.warn(LOG_TAG, "Cache key[%s] failed, cacheInfo[%s]", key, cacheInfo);
        }
    }

    private String getProvinceKey() {
        return kCacheKeyProvince;
    }

    private String getCityKey(String provinceId) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(kCacheKeyCity);
        // A null id appends the text null, giving channel_city_null.
        cacheKey.append(provinceId);
        return cacheKey.toString();
    }

    private String getDistrictKey(String cityId) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(kCacheKeyDistric);
        cacheKey.append(cityId);
        return cacheKey.toString();
    }

    private String getTownKey(String districtId) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(kCacheKeyTown);
        cacheKey.append(districtId);
        return cacheKey.toString();
    }

    private String getVillageKey(String townId) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append(kCacheKeyVillage);
        cacheKey.append(townId);
        return cacheKey.toString();
    }

    private String getCacheAsString(String key) {
        // DiscCache returns the backing file, or null when the key has no entry.
        File cacheFile = mDiscCache.get(key);
        if (cacheFile == null) {
            Logger.error(LOG_TAG, "key[%s] does not has a cache!", key);
            return null;
        }

        // The file content is read back as a string; getObjectFromCache treats empty text as
        // absent.
        return FileManager.readFileContent(cacheFile);
    }

    /**
     * Example with the 2-day limit of 172,800,000 ms: an entry written 47 hours ago has an age of
     * 169,200,000 ms and gives true; at exactly 48 hours the age equals the limit and the strict
     * comparison gives false. For a key that was never saved, the result depends on what cacheTime
     * returns.
     */
    private boolean hasCache(String key, long maxCacheDuration) {
        long cacheTime = mDiscCache.cacheTime(key);
        long now = System.currentTimeMillis();
        if (now - cacheTime < maxCacheDuration) {
            return true;
        }

        return false;
    }
}
