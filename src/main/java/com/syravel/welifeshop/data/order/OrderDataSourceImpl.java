/*
 * Adapts OrderRestApi to the OrderDataSource interface by returning its Observables as they are.
 * No scheduler, caching, retry or error mapping is added here, so threading and failure handling
 * are whatever OrderRestApi's Observables and the subscriber apply. Build one with a non-null
 * OrderRestApi and call any method; no call depends on another having run.
 */
package com.syravel.welifeshop.data.order;

import com.syravel.welifeshop.data.order.net.OrderRestApi;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;

import java.util.List;

import rx.Observable;

/**
 * Forwards every call to OrderRestApi unchanged.
 */
public class OrderDataSourceImpl implements OrderDataSource {
    /**
     * The single collaborator; final, set once in the constructor and used by every call.
     */
    private final OrderRestApi mOrderRestApi;

    /**
     * No null check: a null api only fails later, with a NullPointerException on the first
     * forwarded call.
     */
    public OrderDataSourceImpl(OrderRestApi orderRestApi) {
        mOrderRestApi = orderRestApi;
    }

    @Override
    public Observable<Boolean> submitOrder(String orderAmount, String receiver, String receiverPhone,
            String receiverAddress, String extraInfo, String action, String password, String goodsId,
            String goodsQuantity, String cartInfo, String merchantNo, String note, String sourceApp,
            String reqTime, String signMsg, String tag, String pay_type, String consignee) {
        // Arguments pass through in declaration order; because all eighteen are Strings, the
        // compiler cannot catch a swap, so this order must match OrderRestApi's exactly.
        return mOrderRestApi.submitOrder(orderAmount, receiver, receiverPhone, receiverAddress,
                extraInfo, action, password, goodsId, goodsQuantity, cartInfo, merchantNo, note,
                sourceApp, reqTime, signMsg, tag, pay_type, consignee);
    }

    @Override
    public Observable<List<ProductOrderEntity>> getProductOrderList(String status, int start,
            int limit) {
        // Paging values go through as given; a negative start or a zero limit is not checked here.
        return mOrderRestApi.getProductOrderList(status, start, limit);
    }

    @Override
    public Observable<List<PaymentOrderEntity>> getPaymentOrderList(String status, int start,
            int limit) {
        return mOrderRestApi.getPaymentOrderList(status, start, limit);
    }

    @Override
    public Observable<ProductOrderDetailEntity> getProductOrderDetail(String orderId, String storeId,
            String status) {
        return mOrderRestApi.getProductOrderDetail(orderId, storeId, status);
    }

    @Override
    public Observable<PaymentOrderEntity> getPaymentOrderDetail(String orderId) {
        return mOrderRestApi.getPaymentOrderDetail(orderId);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderId) {
        return mOrderRestApi.confirmOrder(orderId);
    }

    @Override
    public Observable<String> otherpaySubmitOrder(String orderAmount, String receiver,
            String receiverPhone, String receiverAddress, String payType, String action,
            String goodsId, String goodsQuantity, String cartInfo, String merchantNo, String note,
            String tag) {
        // The Observable's String result is returned as OrderRestApi gives it; nothing here reads
        // or parses it.
        return mOrderRestApi.otherpaySubmitOrder(orderAmount, receiver, receiverPhone,
                receiverAddress, payType, action, goodsId, goodsQuantity, cartInfo, merchantNo, note,
                tag);
    }

    @Override
    public Observable<Boolean> isWeiXinPayOrderSuccess(String orderNo) {
        return mOrderRestApi.isWeiXinPayOrderSuccess(orderNo);
    }

    @Override
    public Observable<String> getWeiXinPayOrderId(String orderID) {
        return mOrderRestApi.getWeiXinPayOrderId(orderID);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderId, String goodsID) {
        // This two-argument overload goes to the matching two-argument OrderRestApi.confirmOrder,
        // not to the one-argument form.
        return mOrderRestApi.confirmOrder(orderId, goodsID);
    }

    @Override
    public Observable<ProductOrderDetailEntity> getProductOrderDetailByScanCode(String orderId) {
        return mOrderRestApi.getProductOrderDetailByScanCode(orderId);
    }

    @Override
    public Observable<Boolean> delayOrder(String orderId, String goodsID) {
        // Same orderId and goodsID pairing as the two-argument confirmOrder.
        return mOrderRestApi.delayOrder(orderId, goodsID);
    }

    @Override
    public Observable<Boolean> submitBondOrder(String orderAmount, String receiver,
            String receiverPhone, String receiverAddress, String extraInfo, String action,
            String password, String goodsId, String goodsQuantity, String cartInfo,
            String merchantNo, String note, String sourceApp, String reqTime, String signMsg,
            String tag) {
        // The bond variant passes sixteen arguments, in the same order as submitOrder minus
        // pay_type and consignee.
        return mOrderRestApi.submitBondOrder(orderAmount, receiver, receiverPhone, receiverAddress,
                extraInfo, action, password, goodsId, goodsQuantity, cartInfo, merchantNo, note,
                sourceApp, reqTime, signMsg, tag);
    }
}
