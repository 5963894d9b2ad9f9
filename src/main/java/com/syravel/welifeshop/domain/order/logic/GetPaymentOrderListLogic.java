/*
 * Fetches a page of payment orders filtered by status: setParams stores status, start and limit,
 * and buildUseCaseObservable runs checkParams before calling getPaymentOrderList. checkParams
 * reports its reason through mErrorMessage, which the build step wraps in an illegal-argument
 * error.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;

import rx.Observable;

/**
 * 获取缴费订单列表业务操作的逻辑处理
 *
 */
public class GetPaymentOrderListLogic extends BaseOrderLogic {

    private String mStatus;
    private int mStart;
    private int mLimit;
    /**
     * Written only by checkParams and read by buildUseCaseObservable only when that check has just
     * failed.
     */
    private String mErrorMessage;

    public GetPaymentOrderListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param status    订单状态
     * @param start     记录开始位置，从0开始
     * @param limit     最大记录数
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
        return mDataRepository.getPaymentOrderList(mStatus, mStart, mLimit);
    }

    private boolean checkParams() {
        boolean isOk = true;
        // The range check comes first, so start = -1 with a bad status reports only the range
        // message; start = 0, limit = 0 also fails, because limit must be at least 1.
        if (mStart < 0 || mLimit <= 0) {
            isOk = false;
            mErrorMessage = "请求范围无效";
        } else {
            // The status must equal one of these strings exactly; a null status matches none of
            // them, since equals is called on the literal, and is rejected.
            boolean tempFlag = "2".equals(mStatus)
                    || "3".equals(mStatus)
                    || "4".equals(mStatus)
                    || "5".equals(mStatus)
                    || "".equals(mStatus)
                    || "23".equals(mStatus);
            if (!tempFlag) {
                mErrorMessage = "无效的订单状态";
                isOk = false;
            }
        }
        return isOk;
    }
}
