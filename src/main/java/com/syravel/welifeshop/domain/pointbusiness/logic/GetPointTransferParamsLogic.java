/*
 * Fetches the parameters for point transfers. It has no setter and no state, so each build returns
 * the repository's getPointTransferParams stream as is.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：积分转账参数获取
 */

public class GetPointTransferParamsLogic extends BasePointBusinessLogic {
    public GetPointTransferParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getPointTransferParams();
    }
}
