/*
 * Implements the public content repository by handing each request straight to a data source
 * supplied at construction, with arguments passed through unchanged. Only the slide list is
 * changed on the way: its entity list is mapped to domain models inside the Observable chain, so
 * the conversion runs as each list is emitted, on whatever thread emits it.
 */
package com.syravel.welifeshop.domain.publicbusiness.repository;

import com.syravel.welifeshop.data.publicbusiness.PublicBusinessDataSource;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.SlideNewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;
import com.syravel.welifeshop.domain.publicbusiness.model.SlideNewsModel;
import com.syravel.welifeshop.domain.publicbusiness.model.mapper.SlideNewsMapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PublicBusinessRepositoryImpl implements PublicBusinessRepository {

    /**
     * Public and not final, so it can be replaced after construction; every method reads it at
     * call time.
     */
    public PublicBusinessDataSource mPublicBusinessDataSource;

    /**
     * No null check is made here; a null source throws on the first repository call.
     */
    public PublicBusinessRepositoryImpl(PublicBusinessDataSource publicBusinessDataSource) {
        mPublicBusinessDataSource = publicBusinessDataSource;
    }

    @Override
    public Observable<List<NewsCategoryEntity>> getNewsCategory() {
        return mPublicBusinessDataSource.getNewsCategory();
    }

    @Override
    public Observable<List<NewsEntity>> getNewsList(String classifyId, int start, int offset) {
        return mPublicBusinessDataSource.getNewsList(classifyId, start, offset);
    }

    @Override
    public Observable<List<NewsEntity>> getNotification(int start, int offset) {
        return mPublicBusinessDataSource.getNotification(start, offset);
    }

    @Override
    public Observable<NewsEntity> getAlertNotice() {
        return mPublicBusinessDataSource.getAlertNotice();
    }

    @Override
    public Observable<NewsEntity> getNewsDetail(String articleId) {
        return mPublicBusinessDataSource.getNewsDetail(articleId);
    }

    @Override
    public Observable<List<VideoEntity>> getVideoList(int start, int offset) {
        return mPublicBusinessDataSource.getVideoList(start, offset);
    }

    @Override
    public Observable<List<SlideNewsModel>> getSildeNewsList() {
        // map converts each emitted list; a null list from the source becomes a null result, which
        // RxJava 1 passes on to subscribers as is.
        return mPublicBusinessDataSource.getSildeNewsList().map(new Func1<List<SlideNewsEntity>, List<SlideNewsModel>>() {
            @Override
            public List<SlideNewsModel> call(List<SlideNewsEntity> slideNewsEntities) {
                return SlideNewsMapper.transform(slideNewsEntities);
            }
        });
    }
}
