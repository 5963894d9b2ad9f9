/*
 * Use case that fetches the channel product list. It takes no parameters, so it needs no setParams
 * call and has no validation step that could fail before the repository is reached.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

import rx.Observable;

/**
 * 获取渠道商号商品列表逻辑
 */

public class GetChannelProductListLogic extends BaseChannelLogic {

    public GetChannelProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Hands back the repository's product-list Observable unchanged.
        return mDataRepository.getProducts();
    }
}
