/*
 * Wraps one repository call that fetches text selected by the type string given to setParams, and
 * returns the repository's Observable.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class  AppGetTextLogic extends BaseCommonLogic {
    private String type;
    public AppGetTextLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    /**
     * Must be called before the observable is built; otherwise type is still null when it is
     * passed to appGetText.
     */
    public void setParams(String type) {
        this.type=type;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.appGetText(type);
    }
}
