/*
 * Obtains the WeiXin pay order id for an existing order: setParams stores the order id, and
 * buildUseCaseObservable forwards it to getWeiXinPayOrderId after an emptiness check.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 * 获取微信支付订单号业务操作的逻辑处理
 *
 */
public class GetWeiXinPayOrderIdLogic extends BaseOrderLogic {

    private String mOrderId;

    public GetWeiXinPayOrderIdLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param orderId 订单号
     */
    @SuppressWarnings("unused")
    public void setParams(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // On an empty id the returned observable only signals an illegal-argument error, so
        // subscribers see the failure through onError rather than an exception from this method.
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.getWeiXinPayOrderId(mOrderId );
    }

}
