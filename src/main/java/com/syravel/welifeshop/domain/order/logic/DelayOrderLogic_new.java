/*
 * Requests a delay of receipt for an order: setParams records the order id and the tag kept as
 * mGoodsID, and buildUseCaseObservable forwards both to the repository's delayOrder.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 * 延迟收货业务操作的逻辑处理
 *
 */
public class DelayOrderLogic_new extends BaseOrderLogic {

    private String mOrderId;
    private String mGoodsID;

    public DelayOrderLogic_new(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param orderId 订单号
     * @param tag 商品ID
     */
    public void setParams(String orderId,String tag) {
        this.mOrderId = orderId;
        this.mGoodsID = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only the order id is validated; an empty one yields an error observable and the
        // repository is not called, while mGoodsID is passed through unchecked, even when null.
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.delayOrder(mOrderId,mGoodsID);
    }

}
