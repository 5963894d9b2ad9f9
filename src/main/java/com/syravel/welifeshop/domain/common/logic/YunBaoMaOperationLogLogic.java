/*
 * Passes the page, limit and type set by setParams to CommonDataRepository.getYunBaoMaOperationLog
 * and returns its Observable unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class YunBaoMaOperationLogLogic extends BaseCommonLogic {
    private String page, limit, type;

    public YunBaoMaOperationLogLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository userRepository) {
        super(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Stored as plain strings with no validation. Each stays null until this runs, and a later
     * call overwrites all three for the next build.
     */
    public void setParams(String page, String limit, String type){
        this.page = page;
        this.limit = limit;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getYunBaoMaOperationLog(page, limit, type);
    }
}
