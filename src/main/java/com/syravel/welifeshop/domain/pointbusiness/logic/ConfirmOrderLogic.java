/*
 * Confirms a point order with an SMS code. setParams stores both values, and
 * buildUseCaseObservable passes them to the repository's confirmOrder with no validation, so unset
 * values arrive as null.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：确认订单逻辑
 */

public class ConfirmOrderLogic extends BasePointBusinessLogic {
    // 确认订单_ _所需要（由 Pressenter 传入）的请求参数
    private String mOrderId;
    private String mSmsCode;

    public ConfirmOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * The order is kept when forwarding: order id first, then SMS code.
     */
    public void setParams(String orderId, String smsCode) {
        mOrderId = orderId;
        mSmsCode = smsCode;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.confirmOrder(mOrderId, mSmsCode);
    }
}
