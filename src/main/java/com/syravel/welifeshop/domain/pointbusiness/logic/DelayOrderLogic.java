/*
 * Delays a point order. setParams stores the order id, which buildUseCaseObservable hands
 * unchecked to the repository's delayOrder; if setParams was never called, null is sent.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：订单延时逻辑
 */

public class DelayOrderLogic extends BasePointBusinessLogic{

    // 订单延时_ _所需要（由 Pressenter 传入）的请求参数
    private String mOrderId;

    public DelayOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * A later call replaces the stored id.
     */
    public void setParams(String orderId){
        mOrderId = orderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.delayOrder(mOrderId);
    }
}
