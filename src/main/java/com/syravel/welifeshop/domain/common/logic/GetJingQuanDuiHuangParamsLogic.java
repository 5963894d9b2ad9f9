/*
 * Requests getJingQuanDuiHuangParams from the repository with no arguments, so there is no
 * setParams. The observable can be built as soon as the object is constructed, and each build
 * issues the same request.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetJingQuanDuiHuangParamsLogic extends BaseCommonLogic {

    public GetJingQuanDuiHuangParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getJingQuanDuiHuangParams();
    }
}
