/*
 * Confirms receipt of one order: setParams stores the order id, and buildUseCaseObservable later
 * either fails fast on an empty id or returns the repository's confirmOrder observable.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 * 确认收货逻辑处理类
 *
 */
public class ConfirmOrderLogic extends BaseOrderLogic {

    /**
     * Holds whatever the latest setParams call stored and stays null until the first call.
     */
    private String mOrderId;

    public ConfirmOrderLogic(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @SuppressWarnings("unused")
    public void setParams(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The check runs when the observable is built, not when the id is set, so an empty id
        // reaches subscribers as an onError signal instead of a thrown exception.
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.confirmOrder(mOrderId);
    }
}
