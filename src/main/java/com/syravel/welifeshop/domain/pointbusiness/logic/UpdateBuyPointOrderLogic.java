/*
 * Sends an order id and trade number to the repository's updateBuyPointOrder call. setParams must
 * come first, since buildUseCaseObservable reads the two fields without checks and sends null if
 * they were never set.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

public class UpdateBuyPointOrderLogic extends BasePointBusinessLogic {

    private String mOrderId;
    private String mTradeNo;

    public UpdateBuyPointOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository pointBusinessDataRepository) {
        super(threadExecutor, postExecutionThread, pointBusinessDataRepository);
    }

    /**
     * Overwrites both values, so a second call before buildUseCaseObservable replaces the first
     * pair completely.
     */
    public void setParams(String orderId, String tradeNo){
        this.mOrderId = orderId;
        this.mTradeNo = tradeNo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.updateBuyPointOrder(mOrderId, mTradeNo);
    }
}
