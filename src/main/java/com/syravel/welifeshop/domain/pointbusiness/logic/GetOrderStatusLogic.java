/*
 * Fetches the order status. No input is taken, so buildUseCaseObservable simply returns the
 * repository's getOrderStatus stream.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取订单状态逻辑
 */

public class GetOrderStatusLogic extends BasePointBusinessLogic {

    public GetOrderStatusLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getOrderStatus();
    }
}
