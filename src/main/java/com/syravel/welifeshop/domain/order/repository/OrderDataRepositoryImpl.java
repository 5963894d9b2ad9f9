/*
 * Implements OrderDataRepository by delegating to the one OrderDataSource given to the
 * constructor. It keeps no other state and does no caching, retrying or thread scheduling of its
 * own. Whatever the source's Observable emits or fails with reaches the caller as is.
 */
package com.syravel.welifeshop.domain.order.repository;

import com.syravel.welifeshop.data.order.OrderDataSource;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;

import java.util.List;

import rx.Observable;

/**
 * Forwards every call to OrderDataSource unchanged; entities are not mapped to models.
 */
public class OrderDataRepositoryImpl implements OrderDataRepository {
    /**
     * Set once in the constructor and shared by every method; it is not checked for null, so a
     * null source fails only on the first call.
     */
    private final OrderDataSource mOrderDataSource;

    /**
     * The caller supplies the data source, so tests or other wiring can pass a different
     * OrderDataSource.
     */
    public OrderDataRepositoryImpl(OrderDataSource orderDataSource) {
        mOrderDataSource = orderDataSource;
    }

    @Override
    public Observable<Boolean> submitOrder(String orderAmount, String receiver, String receiverPhone,
            String receiverAddress, String extraInfo, String action, String password, String goodsId,
            String goodsQuantity, String cartInfo, String merchantNo, String note, String sourceApp,
            String reqTime, String signMsg, String tag, String pay_type, String consignee) {
        // Every argument is a String, so the compiler cannot catch two swapped positions; this
        // order must match OrderDataSource.submitOrder's parameter list exactly.
        return mOrderDataSource.submitOrder(orderAmount, receiver, receiverPhone, receiverAddress,
                extraInfo, action, password, goodsId, goodsQuantity, cartInfo, merchantNo, note,
                sourceApp, reqTime, signMsg, tag, pay_type, consignee);
    }

    @Override
    public Observable<List<ProductOrderEntity>> getProductOrderList(String status, int start,
            int limit) {
        // start and limit are passed on without any range check, so negative or zero values reach
        // the source unchanged.
        return mOrderDataSource.getProductOrderList(status, start, limit);
    }

    @Override
    public Observable<List<PaymentOrderEntity>> getPaymentOrderList(String status, int start,
            int limit) {
        return mOrderDataSource.getPaymentOrderList(status, start, limit);
    }

    @Override
    public Observable<ProductOrderDetailEntity> getProductOrderDetail(String orderId, String storeId,
            String status) {
        // storeId and status go to the source untouched; this layer does not check that they agree
        // with orderId.
        return mOrderDataSource.getProductOrderDetail(orderId, storeId, status);
    }

    @Override
    public Observable<PaymentOrderEntity> getPaymentOrderDetail(String orderId) {
        return mOrderDataSource.getPaymentOrderDetail(orderId);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderId) {
        // This overload and the one taking goodsID call two different source methods; neither
        // falls back on the other.
        return mOrderDataSource.confirmOrder(orderId);
    }

    @Override
    public Observable<String> otherpaySubmitOrder(String orderAmount, String receiver,
            String receiverPhone, String receiverAddress, String payType, String action,
            String goodsId, String goodsQuantity, String cartInfo, String merchantNo, String note,
            String tag) {
        // The String result of the source is passed back as is, whatever its content.
        return mOrderDataSource.otherpaySubmitOrder(orderAmount, receiver, receiverPhone,
                receiverAddress, payType, action, goodsId, goodsQuantity, cartInfo, merchantNo, note,
                tag);
    }

    @Override
    public Observable<Boolean> isWeiXinPayOrderSuccess(String orderNo) {
        return mOrderDataSource.isWeiXinPayOrderSuccess(orderNo);
    }

    @Override
    public Observable<String> getWeiXinPayOrderId(String orderID) {
        return mOrderDataSource.getWeiXinPayOrderId(orderID);
    }

    @Override
    public Observable<Boolean> confirmOrder(String orderId, String goodsID) {
        // goodsID is forwarded in second position, as the source overload expects.
        return mOrderDataSource.confirmOrder(orderId, goodsID);
    }

    @Override
    public Observable<ProductOrderDetailEntity> getProductOrderDetailByScanCode(String orderId) {
        // Returns the same entity type as getProductOrderDetail, but only the order id is sent.
        return mOrderDataSource.getProductOrderDetailByScanCode(orderId);
    }

    @Override
    public Observable<Boolean> delayOrder(String orderId, String goodsID) {
        return mOrderDataSource.delayOrder(orderId, goodsID);
    }

    @Override
    public Observable<Boolean> submitBondOrder(String orderAmount, String receiver,
            String receiverPhone, String receiverAddress, String extraInfo, String action,
            String password, String goodsId, String goodsQuantity, String cartInfo,
            String merchantNo, String note, String sourceApp, String reqTime, String signMsg,
            String tag) {
        // Sixteen String arguments; as with submitOrder, a swapped position would compile, so keep
        // this order in line with OrderDataSource.submitBondOrder.
        return mOrderDataSource.submitBondOrder(orderAmount, receiver, receiverPhone,
                receiverAddress, extraInfo, action, password, goodsId, goodsQuantity, cartInfo,
                merchantNo, note, sourceApp, reqTime, signMsg, tag);
    }
}
