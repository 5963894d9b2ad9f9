/*
 * Queries a paged goods list. setParams stores page, limit and type as strings, and
 * buildUseCaseObservable forwards them to CommonDataRepository.moneyGoods and returns its
 * Observable. setParams must therefore be called before the use case is built, or nulls are sent.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 类描述：数码商品查询
 */
public class MoneyGoodsLogic extends BaseCommonLogic {
    private String page;
    private String limit;
    private String type;

    public MoneyGoodsLogic(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }
    /**
     * Values are stored as given, with no defaults for page or limit.
     */
    public void setParams(String page, String limit, String type) {
        this.page = page;
        this.limit = limit;
        this.type = type;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.moneyGoods(page, limit, type);
    }
}
