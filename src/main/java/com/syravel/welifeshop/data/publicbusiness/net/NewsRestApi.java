/*
 * Declares the network calls behind the data source, one per endpoint with the same signatures,
 * and keeps the endpoint URL builders in the nested url class that the implementation calls for
 * each request.
 */
package com.syravel.welifeshop.data.publicbusiness.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;

import java.util.List;

import rx.Observable;

public interface NewsRestApi {

    Observable<List<NewsCategoryEntity>> getNewsCategory();

    Observable<List<NewsEntity>> getNewsList(String cid,int start, int limit);

    Observable<List<NewsEntity>> getNotification(int start, int limit);

    Observable<NewsEntity> getAlertNotice();

    Observable<NewsEntity> getNewsDetail(String newsId);

    Observable<List<VideoEntity>> getVideoList(int start, int limit);

    Observable<List<SlideNewsEntity>> getSildeNewsList();




    /**
     * A class nested in an interface is implicitly public and static, but these methods are
     * package-private, so only code in this package, such as NewsRestApiImpl, builds these URLs.
     * Each call asks RestApiUrl.makeUrl again for a dotted method name instead of keeping a
     * String.
     */
    class url {

        static String kApiUrlGetNewsCategory() {
            return RestApiUrl.makeUrl("news.category");
        }

        static String kApiUrlGetNewsList() {
            return RestApiUrl.makeUrl("news.list");
        }

        static String kApiUrlGetNotification() {
            return RestApiUrl.makeUrl("news.notice");
        }

        /**
         * Several endpoint names differ from the method names: the alert notice uses
         * news.lastNotice, the video list news.video and the slides news.slides.
         */
        static String kApiUrlGetAlertNotice() {
            return RestApiUrl.makeUrl("news.lastNotice");
        }

        static String kApiUrlGetNewsDetail() {
            return RestApiUrl.makeUrl("news.detail");
        }

        static String kApiUrlGetVideoList(){
            return RestApiUrl.makeUrl("news.video");
        }
        static String kApiUrlGetSlideNewsList(){
            return RestApiUrl.makeUrl("news.slides");
        }

    }
}
