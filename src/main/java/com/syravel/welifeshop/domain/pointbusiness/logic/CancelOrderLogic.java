/*
 * Cancels a point order by id. setParams must run first, since buildUseCaseObservable passes the
 * stored mOrderId, null if it was never set, straight to the repository's cancelOrder.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：取消订单逻辑
 */

public class CancelOrderLogic extends BasePointBusinessLogic{

    // 取消订单_ _所需要（由 Pressenter 传入）的请求参数
    private String mOrderId;

    public CancelOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * The id is not checked, and a later call replaces an earlier one.
     */
    public void setParams(String orderId){
        mOrderId = orderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.cancelOrder(mOrderId);
    }
}
