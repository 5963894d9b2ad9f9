/*
 * Loads a page of comments for one goods item, filtered by a level string. params sets all four
 * values, and buildUseCaseObservable forwards them in the order goods, level, start, limit.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetGoodsCommentLogic extends BaseShopLogic {
    private String mGoodId;
    private int mStart, mLimit;
    private String mLevel;

    public GetGoodsCommentLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * Parameter order here is goods id, level, then the int start and limit. Ints left unset stay
     * 0.
     */
    public void params(String goodId, String level, int start, int limit) {
        this.mGoodId = goodId;
        this.mLevel = level;
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getGoodsComment(this.mGoodId, this.mLevel, this.mStart, this.mLimit);
    }
}
