/*
 * Implements the shop data cache on top of a disc cache, storing each list as JSON under a string
 * key built from a fixed prefix and the request parameters. Readers are lazy Observables: on
 * subscription they check the entry's age against its lifetime from ProductCacheApi, read the
 * file, deserialize it through JsonSerializer with a Gson TypeToken, and emit one list before
 * completing. Writers serialize the list and save it, on the ThreadExecutor when one is given and
 * otherwise on the calling thread. Stale, missing or unreadable entries are emitted as an empty
 * list.
 */
package com.syravel.welifeshop.data.shop.cache;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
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
 * The three collaborators are shared by every method, and the instance holds no other mutable
 * state, so all caching state lives in the disc cache.
 */
public class ProductCacheApiImpl implements ProductCacheApi {

    private final String LOG_TAG = "ProductCacheImpl";

    private final DiscCache mDiscCache;
    private final JsonSerializer mJsonSerializer;
    private final ThreadExecutor mExecutor;

    /**
     * Key prefixes ending in an underscore have the request parameters appended. The category and
     * company keys are used as they are, so only one entry of each of those kinds exists at a
     * time.
     */
    private final String kKeyProductCategoryCache = "shop_product_category_cache";
    private final String kKeyProductSubCategoryCache = "shop_product_sub_category_cache_";
    private final String kKeyProductOfCategoryCache = "shop_product_of_category_";

    private final String kKeyCompanyCache = "shop_company";
    private final String kKeyProductOfCompanyCache = "shop_company_product_";

    private final String kKeyHotProductCache = "shop_hot_product_";
    private final String kKeyAdvProductCache = "shop_adv_product_";
    private final String kKeyRecommendProductCache = "shop_recommend_product_";

    public ProductCacheApiImpl(DiscCache discCache, JsonSerializer jsonSerializer,
                               ThreadExecutor executor) {
        mDiscCache = discCache;
        mJsonSerializer = jsonSerializer;
        mExecutor = executor;
    }

    @Override
    public boolean hasProductCategoryCache() {
        return hasCache(getProductCategoryKey(), kDurationProductCategoryCache);
    }

    @Override
    public boolean hasProductSubCategoryCache(String cid) {
        return hasCache(getProductSubCategoryKey(cid), kDurationProductSubCategoryCache);
    }

    @Override
    public boolean hasProductOfCategoryCache(String fcid, String scid, int start, int limit,
                                             String show, String order, String sort) {
        return hasCache(getProductOfCategoryKey(fcid, scid, start, limit, show, order, sort),
                kDurationProductOfCategoryCache);
    }

    @Override
    public boolean hasCompanyCache() {
        return hasCache(kKeyCompanyCache, kDurationCompanyCache);
    }

    @Override
    public boolean hasProductOfCompanyCache(String companyId, int start, int limit) {
        return hasCache(getProductOfCompanyKey(companyId, start, limit),
                kDurationProductOfCompanyCache);
    }

    @Override
    public boolean hasHotProductCache(int start, int limit) {
        return hasCache(getHotProductKey(start, limit), kDurationHotProductCache);
    }

    @Override
    public boolean hasAdvProductCache(int start, int limit) {
        return hasCache(getAdvProductKey(start, limit), kDurationAdvProductCache);
    }

    @Override
    public boolean hasRecommendProductCache(int start, int limit) {
        return hasCache(getRecommendProductKey(start, limit), kDurationRecommendProductCache);
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProductCategoryList() {
        return Observable.create(new Observable.OnSubscribe<List<ProductCategoryEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductCategoryEntity>> subscriber) {

                // Freshness is checked on each subscription, not when the Observable is created,
                // so re-subscribing later can yield an empty list once the 30 minutes have passed.
                if (!hasProductCategoryCache()) {
                    // Because saveProductCategories never stores an empty list, an empty emission
                    // here means the entry was missing, expired or unreadable.
                    subscriber.onNext(new ArrayList<ProductCategoryEntity>());
                    subscriber.onCompleted();
                    return;
                }

                subscriber.onNext(getCategoriesFromCache(getProductCategoryKey()));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProductSubCategoryList(final String cid) {
        return Observable.create(new Observable.OnSubscribe<List<ProductCategoryEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductCategoryEntity>> subscriber) {

                // The check and the read both rebuild the key from cid, so they use the same
                // entry; for example, cid "5" gives "shop_product_sub_category_cache_5", and a
                // null cid yields the suffix "null".
                if (!hasProductSubCategoryCache(cid)) {
                    subscriber.onNext(new ArrayList<ProductCategoryEntity>());
                    subscriber.onCompleted();
                    return;
                }

                subscriber.onNext(getCategoriesFromCache(getProductSubCategoryKey(cid)));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductEntity>> getProductByCategory(String fcid, String scid, int start,
                                                                int limit, String show,
                                                                String order, String sort) {
        return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductEntity>> subscriber) {
                if (!hasProductOfCategoryCache(fcid, scid, start, limit, show, order, sort)) {
                    subscriber.onNext(new ArrayList<ProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                String key = getProductOfCategoryKey(fcid, scid, start, limit, show, order, sort);
                subscriber.onNext(getProductList(key));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CompanyEntity>> getCompanyList() {
        return Observable.create(new Observable.OnSubscribe<List<CompanyEntity>>() {
            @Override
            public void call(Subscriber<? super List<CompanyEntity>> subscriber) {

                // The company list has a single fixed key and a two-hour lifetime, unlike the
                // paged product lists.
                if (!hasCompanyCache()) {
                    subscriber.onNext(new ArrayList<CompanyEntity>());
                    subscriber.onCompleted();
                    return;
                }

                // A TypeToken subclass keeps the element type that List<CompanyEntity> loses to
                // erasure, so Gson can rebuild CompanyEntity objects instead of generic maps.
                Type type = new TypeToken<List<CompanyEntity>>() {}.getType();
                List<CompanyEntity> companies = getObjectFromCache(kKeyCompanyCache, type);

                // Null here means the file was absent, empty or failed to deserialize, and each
                // case is reported as an empty list. cacheCompany does not reject empty lists, so
                // an empty emission may also be a stored empty list.
                if (companies == null) {
                    subscriber.onNext(new ArrayList<CompanyEntity>());
                    subscriber.onCompleted();
                    return;
                }

                subscriber.onNext(companies);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductEntity>> getProductByCompany(String companyId, int start, int limit) {
        return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductEntity>> subscriber) {
                if (!hasProductOfCompanyCache(companyId, start, limit)) {
                    subscriber.onNext(new ArrayList<ProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                // For companyId "7", start 0 and limit 20, the key is
                // "shop_company_product_7_0_20".
                String key = getProductOfCompanyKey(companyId, start, limit);
                subscriber.onNext(getProductList(key));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductEntity>> getHotProductList(int start, int limit) {
        return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductEntity>> subscriber) {
                if (!hasHotProductCache(start, limit)) {
                    subscriber.onNext(new ArrayList<ProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                // Paging is part of the key: start 20 and limit 10 give "shop_hot_product_20_10",
                // so each page expires independently.
                String key = getHotProductKey(start, limit);
                subscriber.onNext(getProductList(key));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<AdvertiseProductEntity>> getAdvProductList(int start, int limit) {
        return Observable.create(new Observable.OnSubscribe<List<AdvertiseProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<AdvertiseProductEntity>> subscriber) {
                if (!hasAdvProductCache(start, limit)) {
                    subscriber.onNext(new ArrayList<AdvertiseProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                String key = getAdvProductKey(start, limit);

                // Advertised products are stored as AdvertiseProductEntity, so they bypass
                // getProductList and are read with their own type token. As with companies, a
                // stored empty list is possible because cacheAdvProduct skips the empty check.
                Type type = new TypeToken<List<AdvertiseProductEntity>>() {}.getType();
                List<AdvertiseProductEntity> advProducts = getObjectFromCache(key, type);

                if (advProducts == null) {
                    subscriber.onNext(new ArrayList<AdvertiseProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                subscriber.onNext(advProducts);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ProductEntity>> getRecommendProduct(int start, int limit) {
        return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
            @Override
            public void call(Subscriber<? super List<ProductEntity>> subscriber) {
                if (!hasRecommendProductCache(start, limit)) {
                    subscriber.onNext(new ArrayList<ProductEntity>());
                    subscriber.onCompleted();
                    return;
                }

                String key = getRecommendProductKey(start, limit);
                subscriber.onNext(getProductList(key));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void cacheProductCategories(List<ProductCategoryEntity> productCategories) {
        // Delegates to saveProductCategories, which drops null or empty lists, so an empty list
        // leaves any earlier entry in place until it expires.
        saveProductCategories(getProductCategoryKey(), productCategories);
    }

    @Override
    public void cacheProductSubCategories(List<ProductCategoryEntity> productCategories, String cid) {
        saveProductCategories(getProductSubCategoryKey(cid), productCategories);
    }

    @Override
    public void cacheProductOfCategory(List<ProductEntity> products, String fcid, String scid,
                                       int start, int limit, String show, String order, String sort) {
        String key = getProductOfCategoryKey(fcid, scid, start, limit, show, order, sort);
        saveProducts(key, products);
    }

    @Override
    public void cacheCompany(List<CompanyEntity> companies) {
        // Companies go straight to saveObjectToCache, which rejects only null, so an empty list is
        // stored and later read back as a fresh empty list.
        Type type = new TypeToken<List<CompanyEntity>>() {}.getType();
        saveObjectToCache(kKeyCompanyCache, companies, type);
    }

    @Override
    public void cacheProductOfCompany(List<ProductEntity> products, String companyId,
                                      int start, int limit) {
        String key = getProductOfCompanyKey(companyId, start, limit);
        saveProducts(key, products);
    }

    @Override
    public void cacheHotProduct(List<ProductEntity> products, int start, int limit) {
        String key = getHotProductKey(start, limit);
        saveProducts(key, products);
    }

    @Override
    public void cacheAdvProduct(List<AdvertiseProductEntity> products, int start, int limit) {
        String key = getAdvProductKey(start, limit);
        Type type = new TypeToken<List<AdvertiseProductEntity>>() {}.getType();
        // Same path as cacheCompany: only a null list is skipped.
        saveObjectToCache(key, products, type);
    }

    @Override
    public void cacheRecommendProduct(List<ProductEntity> products, int start, int limit) {
        String key = getRecommendProductKey(start, limit);
        saveProducts(key, products);
    }

    // A cache entry counts as valid while it is younger than the given duration.
    private boolean hasCache(String key, long durationMills) {

        // Age is the current time minus the time the disc cache reports for the key, both in
        // milliseconds. For a 30-minute lifetime (1,800,000 ms), an entry from 29 minutes ago
        // gives 1,740,000, which is less, so it is used; one from 31 minutes ago is not.
        long recordCacheTime = mDiscCache.cacheTime(key);
        return System.currentTimeMillis() - recordCacheTime < durationMills;
    }

    private List<ProductCategoryEntity> getCategoriesFromCache(String key) {
        Type type = new TypeToken<List<ProductCategoryEntity>>() {}.getType();
        List<ProductCategoryEntity> productCategories = getObjectFromCache(key, type);

        // A null from getObjectFromCache becomes an empty list, so the reader Observables never
        // emit null.
        if (productCategories == null) {
            return new ArrayList<>();
        }

        return productCategories;
    }

    private void saveProductCategories(String key, List<ProductCategoryEntity> productCategories) {
        // Null and empty lists are skipped with a warning, so no empty category list is written
        // through this path.
        if (TextUtils.isEmpty(key) || productCategories == null || productCategories.isEmpty()) {
            Logger.warn(LOG_TAG, "Do not need cache key[%s], categories is %s!", key,
                    (productCategories == null ? "null" : "empty"));
            return;
        }

        Type type = new TypeToken<List<ProductCategoryEntity>>() {}.getType();
        saveObjectToCache(key, productCategories, type);
    }

    private List<ProductEntity> getProductList(String key) {
        Type type = new TypeToken<List<ProductEntity>>() {}.getType();
        List<ProductEntity> products = getObjectFromCache(key, type);

        if (products == null) {
            return new ArrayList<>();
        }

        return products;
    }

    private void saveProducts(String key, List<ProductEntity> products) {
        // Same rule as saveProductCategories: nothing is written for a null or empty product list,
        // so an existing entry for the key keeps its earlier cache time.
        if (TextUtils.isEmpty(key) || products == null || products.isEmpty()) {
            Logger.warn(LOG_TAG, "Do not need cache key[%s], products is %s!", key,
                    (products == null ? "null" : "empty"));
            return;
        }

        Type type = new TypeToken<List<ProductEntity>>() {}.getType();
        saveObjectToCache(key, products, type);
    }

    /**
     * T is inferred from the variable the caller assigns to, so targetType must describe that same
     * type.
     */
    private <T> T getObjectFromCache(String key, Type targetType) {
        String cacheInfo = getCacheAsString(key);
        // A null or empty string from getCacheAsString is treated as a miss without calling the
        // serializer.
        if (TextUtils.isEmpty(cacheInfo)) {
            return null;
        }

        T targetObj = mJsonSerializer.deserialize(cacheInfo, targetType);

        // A failed deserialization is logged with the raw cached text and reported as a miss.
        // Nothing here removes the unreadable entry.
        if (targetObj == null) {
            Logger.error(LOG_TAG, "Deserialize key[%s] failed, cacheInfo[%s]", key, cacheInfo);
            return null;
        }

        return targetObj;
    }

    private <T> void saveObjectToCache(final String key, final T obj, final Type type) {
        // Only null is rejected here; filtering of empty lists is done by saveProducts and
        // saveProductCategories, not by this method.
        if (TextUtils.isEmpty(key) || obj == null) {
            Logger.warn(LOG_TAG, "Do not need cache key[%s], obj is %s!", key,
                    (obj == null ? "null" : "not null"));
            return;
        }

        // Without an executor, the JSON is serialized and written on the calling thread, which may
        // be the main thread, as the warning notes.
        if (mExecutor == null) {
            Logger.warn(LOG_TAG, "Disc cache writing should not in main thread!");
            writeToCache(key, obj, type);
            return;
        }

        // With an executor the write is asynchronous: this returns before the write runs, so a
        // read right after a cache call may still see the previous entry or none. The list is
        // serialized in whatever state it has when the task runs.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeToCache(key, obj, type);
            }
        });
    }

    private <T> void writeToCache(String key, T obj, Type type) {
        String cacheInfo = mJsonSerializer.serialize(obj, type);
        // A failed save is only logged, together with the JSON that was not stored; nothing
        // reaches the caller.
        boolean isSuccess = mDiscCache.save(key, cacheInfo);

        if (!isSuccess) {
            Logger.warn(LOG_TAG, "Cache key[%s] failed, cacheInfo[%s]", key, cacheInfo);
        }
    }

    private final String getProductCategoryKey() {
        return kKeyProductCategoryCache;
    }

    private final String getProductSubCategoryKey(String cid) {
        return kKeyProductSubCategoryCache + cid;
    }

    private final String getProductOfCategoryKey(String fcid, String scid, int start, int limit,
                                                 String show, String order, String sort) {
        // Every parameter is joined with underscores. For example, fcid "3", scid "12", start 0,
        // limit 20, show "1", order "price" and sort "asc" give
        // "shop_product_of_category_3_12_0_20_1_price_asc", and a null string contributes the text
        // "null".
        return kKeyProductOfCategoryCache +fcid+"_"+ scid+"_" + start+"_" + limit+"_" + show+"_" + order+"_" + sort;
    }

    private final String getProductOfCompanyKey(String companyId, int start, int limit) {
        return kKeyProductOfCompanyCache + companyId +"_"+ start +"_"+ limit;
    }

    private final String getHotProductKey(int start, int limit) {
        return kKeyHotProductCache + start + "_" + limit;
    }

    private final String getAdvProductKey(int start, int limit) {
        return kKeyAdvProductCache + start + "_" + limit;
    }

    private final String getRecommendProductKey(int start, int limit) {
        return kKeyRecommendProductCache + start + "_" + limit;
    }

    private String getCacheAsString(String key) {
        File cacheFile = mDiscCache.get(key);
        // A null file from the disc cache is logged as an error and returned as null, which
        // getObjectFromCache treats as a miss.
        if (cacheFile == null) {
            Logger.error(LOG_TAG, "key[%s] does not has a cache!", key);
            return null;
        }

        return FileManager.readFileContent(cacheFile);
    }
}
