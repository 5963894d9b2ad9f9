/*
 * Confirms receipt through the two-argument confirmOrder overload: setParams stores an order id
 * together with a second value kept as mGoodsID, and buildUseCaseObservable passes both to the
 * repository once the order id passes the emptiness check.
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
public class ConfirmOrderNewLogic extends BaseOrderLogic {

    private String mOrderId;
    private String mGoodsID;

    public ConfirmOrderNewLogic(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @SuppressWarnings("unused")
    public void setParams(String orderId,String tag) {
        this.mOrderId = orderId;
        // The tag argument is stored as the goods id; it is never checked, so it reaches the
        // repository exactly as given.
        this.mGoodsID = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.confirmOrder(mOrderId,mGoodsID);
    }
}
