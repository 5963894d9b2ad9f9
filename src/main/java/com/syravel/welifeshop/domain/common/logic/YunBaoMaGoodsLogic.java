/*
 * Passes the page, limit and type set by setParams to CommonDataRepository.yunBaoMaGoods and
 * returns its Observable unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class YunBaoMaGoodsLogic extends BaseCommonLogic {
    private String page, limit, type;

    public YunBaoMaGoodsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    /**
     * All three are strings forwarded without parsing or checks. Calling setParams again replaces
     * them for the next build.
     */
    public void setParams(String page, String limit, String type){
        this.page = page;
        this.limit = limit;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.yunBaoMaGoods(page, limit, type);
    }
}
