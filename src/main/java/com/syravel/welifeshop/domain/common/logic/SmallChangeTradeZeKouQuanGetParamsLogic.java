/*
 * Builds its observable only from CommonDataRepository.smallChangeTradeZeKouQuanGetParams(). It
 * keeps no fields and has no setParams, so every build makes the same call and returns that
 * Observable unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class SmallChangeTradeZeKouQuanGetParamsLogic extends BaseCommonLogic{

    public SmallChangeTradeZeKouQuanGetParamsLogic(
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.smallChangeTradeZeKouQuanGetParams();
    }
}
