/*
 * Fetches one product order's detail: setParams stores order id, store id and status, and
 * buildUseCaseObservable sends all three to getProductOrderDetail after checking only the order
 * id.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.util.ArgumentChecker;

import rx.Observable;

/**
 *  获取商品订单详情业务操作的逻辑处理
 *
 */
public class GetProductOrderDetailLogic extends BaseOrderLogic {

    private String mOrderId;
    private String mStoreId;
    private String mStatus;

    public GetProductOrderDetailLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param orderId 订单id
     * @param storeId 店铺id
     * @param status 订单状态
     */
    @SuppressWarnings("unused")
    public void setParams(String orderId, String storeId, String status) {
        this.mOrderId = orderId;
        this.mStoreId = storeId;
        // Store id and status are stored without checks and reach the repository as null if the
        // caller passes null.
        this.mStatus = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // An empty order id returns an error observable before the repository is touched; mStoreId
        // and mStatus never cause a failure here.
        if (ArgumentChecker.isEmpty(mOrderId))
            return Observable.error(DomainErrorManager.getIllegalArgumentException("订单号不能为空"));
        return mDataRepository.getProductOrderDetail(mOrderId, mStoreId, mStatus);
    }

}
