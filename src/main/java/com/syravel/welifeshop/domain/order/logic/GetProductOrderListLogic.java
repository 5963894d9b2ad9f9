/*
 * Fetches a page of product orders by status: setParams records the filter and page window,
 * checkParams validates them and records a reason in mErrorMessage, and buildUseCaseObservable
 * either wraps that reason in an error observable or calls getProductOrderList.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;

import rx.Observable;

/**
 * 获取商品订单列表业务操作的逻辑处理
 */
public class GetProductOrderListLogic extends BaseOrderLogic {

    private String mStatus;
    private int mStart;
    private int mLimit;
    /**
     * Shared between checkParams, which writes it, and buildUseCaseObservable, which reads it only
     * when the check failed.
     */
    private String mErrorMessage;

    public GetProductOrderListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param status     订单状态
     * @param start      记录开始位置，从0开始
     * @param limit      最大记录数
     */
    @SuppressWarnings("unused")
    public void setParams(String status, int start, int limit) {
        this.mStatus = status;
        this.mStart = start;
        this.mLimit = limit;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!checkParams()) return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));
        return mDataRepository.getProductOrderList(mStatus, mStart, mLimit);
    }

    private boolean checkParams() {
        boolean isOk = true;
        // Example: start = 10, limit = 20 passes this step and moves on to the status check; start
        // = 5, limit = -1 fails here and the status is not examined.
        if (mStart < 0 || mLimit <= 0) {
            isOk = false;
            mErrorMessage = "请求范围无效";
        } else {
            boolean tempFlag = "2".equals(mStatus)
                    || "3".equals(mStatus)
                    || "4".equals(mStatus)
                    || "5".equals(mStatus)
                    || "".equals(mStatus)
                    || "23".equals(mStatus);
            // Any status outside the fixed set, including null, sets the invalid-status message.
            if (!tempFlag) {
                mErrorMessage = "无效的订单状态";
                isOk = false;
            }
        }

        return isOk;
    }

}
