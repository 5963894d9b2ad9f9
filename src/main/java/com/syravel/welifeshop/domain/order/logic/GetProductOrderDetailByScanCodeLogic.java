/*
 * Looks up a product order from a scanned code: setParams stores the order id read from the code,
 * and buildUseCaseObservable calls getProductOrderDetailByScanCode only when that id is non-empty.
 */
package com.syravel.welifeshop.domain.order.logic;

import android.text.TextUtils;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;

import rx.Observable;

/**
 * 扫描二维码查询订单业务操作的逻辑处理
 *
 */
public class GetProductOrderDetailByScanCodeLogic extends BaseOrderLogic {

    private String mOrderID;
    /**
     * Set once at construction and never changed, so every failed check reports the same
     * empty-order-id message.
     */
    private String mErrorMessage = "二维码错误:订单号为空";

    public GetProductOrderDetailByScanCodeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * 设置请求参数
     *
     * @param orderID 订单号
     */
    public void setParams(String orderID) {
        this.mOrderID = orderID;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!checkParams()) return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));
        return mDataRepository.getProductOrderDetailByScanCode(mOrderID);
    }

    private boolean checkParams() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both fail; a string
        // of spaces passes.
        return !TextUtils.isEmpty(mOrderID);
    }

}
