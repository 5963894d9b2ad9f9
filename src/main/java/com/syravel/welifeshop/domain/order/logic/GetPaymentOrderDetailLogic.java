/*
 * Fetches the detail of one payment order: the order id stored by setParams is checked for
 * emptiness when buildUseCaseObservable runs, then passed to getPaymentOrderDetail.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 * 获取缴费订单详情业务操作的逻辑处理
 *
 */
public class GetPaymentOrderDetailLogic extends BaseOrderLogic {

    private String mOrderId;

    public GetPaymentOrderDetailLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     *设置请求参数
     *
     * @param orderId 订单号
     */
    @SuppressWarnings("unused")
    public void setParams(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Validation is deferred to build time so the failure is delivered as an error observable;
        // the repository call is skipped entirely in that case.
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.getPaymentOrderDetail(mOrderId);
    }
}
