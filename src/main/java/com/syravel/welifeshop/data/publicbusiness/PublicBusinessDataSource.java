/*
 * Declares the reactive read operations for news categories, paged news and notice lists, a single
 * alert notice, one news item's detail, paged videos and slides, each returned as an RxJava
 * Observable that the caller subscribes to.
 */
package com.syravel.welifeshop.data.publicbusiness;

import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;

import java.util.List;

import rx.Observable;

public interface PublicBusinessDataSource {

    Observable<List<NewsCategoryEntity>> getNewsCategory();

    /**
     * start and limit page the results, and cid selects the category to list.
     */
    Observable<List<NewsEntity>> getNewsList(String cid, int start, int limit);

    Observable<List<NewsEntity>> getNotification(int start, int limit);

    Observable<NewsEntity> getAlertNotice();

    Observable<NewsEntity> getNewsDetail(String newsId);

    Observable<List<VideoEntity>> getVideoList(int start, int limit);

    Observable<List<SlideNewsEntity>> getSildeNewsList();
}
