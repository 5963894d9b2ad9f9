/*
 * Fetches payment parameters without a type filter, returning the repository's
 * getPaymentParamsbyAll stream; there is no setter, so nothing must be called first.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：支付参数获取
 */

public class GetPaymentParamsbyAllLogic extends BasePointBusinessLogic{
    public GetPaymentParamsbyAllLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getPaymentParamsbyAll();
    }
}
