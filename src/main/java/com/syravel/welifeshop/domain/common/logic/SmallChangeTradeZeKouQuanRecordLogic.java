/*
 * Passes the page and limit stored by setParams to
 * CommonDataRepository.smallChangeTradeZeKouQuanRecord and returns its Observable; both values
 * stay null until setParams is called.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class SmallChangeTradeZeKouQuanRecordLogic extends BaseCommonLogic {
    private String page, limit;

    public SmallChangeTradeZeKouQuanRecordLogic(
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    /**
     * Page and limit are strings, and they go to the repository unparsed and unchecked.
     */
    public void setParams(String page, String limit){
        this.page = page;
        this.limit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.smallChangeTradeZeKouQuanRecord(page, limit);
    }
}
