/*
 * Declares the domain-side contract for public content: news categories, paged news and notice
 * lists, a single alert notice, article details, paged videos and slide items. Each call returns
 * an RxJava 1 Observable, and slide items are the only results given as domain models rather than
 * data entities.
 */
package com.syravel.welifeshop.domain.publicbusiness.repository;

import com.syravel.welifeshop.data.publicbusiness.entity.NewsCategoryEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.NewsEntity;
import com.syravel.welifeshop.data.publicbusiness.entity.VideoEntity;
import com.syravel.welifeshop.domain.publicbusiness.model.SlideNewsModel;

import java.util.List;

import rx.Observable;

public interface PublicBusinessRepository {

    //获取新闻栏目
    Observable<List<NewsCategoryEntity>> getNewsCategory();

    //获取新闻列表
    Observable<List<NewsEntity>> getNewsList(String classifyId, int start, int offset);

    // 获取公告列表
    Observable<List<NewsEntity>> getNotification(int start, int offset);

    // 获取提示公告
    Observable<NewsEntity> getAlertNotice();

    //获取新闻详情
    Observable<NewsEntity> getNewsDetail(String articleId);

    //视频列表
    Observable<List<VideoEntity>> getVideoList(int start, int offset);

    //获取轮播图
    Observable<List<SlideNewsModel>> getSildeNewsList();
}
