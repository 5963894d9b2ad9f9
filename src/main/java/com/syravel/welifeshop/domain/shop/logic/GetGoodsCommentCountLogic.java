/*
 * Fetches the comment count for one goods id. setParams stores the id, and it is passed to
 * getGoodsCommentCount when the observable is built.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetGoodsCommentCountLogic extends BaseShopLogic {

    private String mID;

    public GetGoodsCommentCountLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * A later call overwrites the id, so one instance can be reused for different goods.
     */
    public void setParams(String id) {
        this.mID = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getGoodsCommentCount(mID);
    }
}
