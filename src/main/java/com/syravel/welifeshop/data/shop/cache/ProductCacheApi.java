/*
 * Declares the contract for a time-limited disc cache of shop data: product categories and
 * sub-categories, the company list, and paged product lists by category, by company, hot,
 * advertised and recommended. Each kind has a freshness check, an Observable reader and a writer
 * that all take the same key parameters, so a reader finds only what a writer stored under
 * identical arguments. The constants give each kind's lifetime in milliseconds, which the
 * implementation compares against the age of the stored entry.
 */
package com.syravel.welifeshop.data.shop.cache;

import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface ProductCacheApi {

    /**
     * Lifetimes are in milliseconds: 30 minutes is 1,800,000, one hour is 3,600,000 and two hours
     * is 7,200,000. An entry older than its kind's value is treated as absent.
     */
    public static final long kDurationProductCategoryCache = TimeUnit.MINUTES.toMillis(30);
    public static final long kDurationProductSubCategoryCache = TimeUnit.MINUTES.toMillis(30);
    public static final long kDurationProductOfCategoryCache = TimeUnit.MINUTES.toMillis(30);
    public static final long kDurationCompanyCache = TimeUnit.HOURS.toMillis(2);
    public static final long kDurationProductOfCompanyCache = TimeUnit.HOURS.toMillis(1);
    public static final long kDurationHotProductCache = TimeUnit.HOURS.toMillis(1);
    public static final long kDurationAdvProductCache = TimeUnit.HOURS.toMillis(1);
    public static final long kDurationRecommendProductCache = TimeUnit.HOURS.toMillis(1);

    /**
     * Each check takes exactly the arguments used to build that kind's key, so a page fetched with
     * start 0 and limit 20 is a different entry from start 0 and limit 10.
     */
    public boolean hasProductCategoryCache();
    public boolean hasProductSubCategoryCache(String cid);
    public boolean hasProductOfCategoryCache(String fcid, String scid, int start, int limit,
                                             String show, String order, String sort);
    public boolean hasCompanyCache();
    public boolean hasProductOfCompanyCache(String companyId, int start, int limit);
    public boolean hasHotProductCache(int start, int limit);
    public boolean hasAdvProductCache(int start, int limit);
    public boolean hasRecommendProductCache(int start, int limit);

    /**
     * In ProductCacheApiImpl these readers emit one list and complete. When no fresh entry exists
     * they emit an empty list rather than an error.
     */
    public Observable<List<ProductCategoryEntity>> getProductCategoryList();

    public Observable<List<ProductCategoryEntity>> getProductSubCategoryList(String cid);

    public Observable<List<ProductEntity>> getProductByCategory(String fcid, String scid, int start, int limit,
                                                                String show, String order, String sort);

    public Observable<List<CompanyEntity>> getCompanyList();

    public Observable<List<ProductEntity>> getProductByCompany(String companyId, int start, int limit);

    public Observable<List<ProductEntity>> getHotProductList(int start, int limit);

    public Observable<List<AdvertiseProductEntity>> getAdvProductList(int start, int limit);

    public Observable<List<ProductEntity>> getRecommendProduct(int start, int limit);

    /**
     * Writers store under the key that the matching reader would use. The implementation may
     * perform the write asynchronously.
     */
    public void cacheProductCategories(List<ProductCategoryEntity> productCategories);

    public void cacheProductSubCategories(List<ProductCategoryEntity> productCategories, String cid);

    public void cacheProductOfCategory(List<ProductEntity> products, String fcid, String scid,
                                       int start, int limit, String show, String order, String sort);

    public void cacheCompany(List<CompanyEntity> companies);

    public void cacheProductOfCompany(List<ProductEntity> products, String companyId, int start, int limit);

    public void cacheHotProduct(List<ProductEntity> products, int start, int limit);

    public void cacheAdvProduct(List<AdvertiseProductEntity> products, int start, int limit);

    public void cacheRecommendProduct(List<ProductEntity> products, int start, int limit);
}
