/*
 * Meets the data-source contract by forwarding each call, with its arguments unchanged, to the
 * injected NewsRestApi and returning that Observable as it is. Nothing is cached, mapped or
 * scheduled here, so when the request runs, on which thread, and which errors or null items reach
 * the caller all depend on the NewsRestApi implementation.
 */
package com.syravel.welifeshop.data.publicbusiness;

import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;
import com.syravel.welifeshop.data.publicbusiness.net.NewsRestApi;

import java.util.List;

import rx.Observable;

public class PublicBusinessDataSourceImpl implements PublicBusinessDataSource {

    /**
     * Set once by the constructor and never replaced; every method dereferences it, so a null here
     * fails on the first call.
     */
    private final NewsRestApi mNewsRestApi;

    public PublicBusinessDataSourceImpl(NewsRestApi restApi) {
        mNewsRestApi = restApi;

    }

    @Override
    public Observable<List<NewsCategoryEntity>> getNewsCategory() {
        return mNewsRestApi.getNewsCategory();
    }

    @Override
    public Observable<List<NewsEntity>> getNewsList(String cid, int start, int limit) {
        // Paging values pass straight through with no range check, so bounds are left to the API
        // layer and the server.
        return mNewsRestApi.getNewsList(cid, start, limit);
    }

    @Override
    public Observable<List<NewsEntity>> getNotification(int start, int limit) {
        return mNewsRestApi.getNotification(start,limit);
    }

    @Override
    public Observable<NewsEntity> getAlertNotice() {
        return mNewsRestApi.getAlertNotice();
    }

    @Override
    public Observable<NewsEntity> getNewsDetail(String newsId) {
        return mNewsRestApi.getNewsDetail(newsId);
    }

    @Override
    public Observable<List<VideoEntity>> getVideoList(int start, int limit) {
        return mNewsRestApi.getVideoList(start,limit);
    }

    @Override
    public Observable<List<SlideNewsEntity>> getSildeNewsList() {
        return mNewsRestApi.getSildeNewsList();
    }

}
