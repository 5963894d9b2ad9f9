/*
 * Declares the order operations as RxJava 1 Observables: placing orders (normal, third-party pay,
 * bond), paged product and payment order lists, details, confirmation, delay and WeChat pay
 * status.
 */
package com.syravel.welifeshop.data.order;

import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;

import java.util.List;

import rx.Observable;

/**
 * Data-layer entry point for order calls; the same calls as OrderRestApi.
 */
public interface OrderDataSource {

    /**
     * Eighteen positional Strings; submitBondOrder takes the first sixteen in the same order
     * without pay_type and consignee, so swapped arguments compile silently.
     */
    Observable<Boolean> submitOrder(String orderAmount, String receiver, String receiverPhone,
            String receiverAddress, String extraInfo, String action, String password, String goodsId,
            String goodsQuantity, String cartInfo, String merchantNo, String note, String sourceApp,
            String reqTime, String signMsg, String tag, String pay_type, String consignee);

    /**
     * start and limit are ints, unlike the String ids elsewhere.
     */
    Observable<List<ProductOrderEntity>> getProductOrderList(String status, int start, int limit);

    Observable<List<PaymentOrderEntity>> getPaymentOrderList(String status, int start, int limit);

    Observable<ProductOrderDetailEntity> getProductOrderDetail(String orderId, String storeId,
            String status);

    Observable<PaymentOrderEntity> getPaymentOrderDetail(String orderId);

    Observable<Boolean> confirmOrder(String orderId);

    /**
     * Emits a String rather than a Boolean and takes payType fifth, with no extraInfo, password,
     * sourceApp, reqTime or signMsg.
     */
    Observable<String> otherpaySubmitOrder(String orderAmount, String receiver, String receiverPhone,
            String receiverAddress, String payType, String action, String goodsId,
            String goodsQuantity, String cartInfo, String merchantNo, String note, String tag);

    Observable<Boolean> isWeiXinPayOrderSuccess(String orderNo);

    Observable<String> getWeiXinPayOrderId(String orderID);

    /**
     * Overloads confirmOrder(orderId) with a goods id; both emit Boolean.
     */
    Observable<Boolean> confirmOrder(String orderId, String goodsID);

    /**
     * Takes only an order id, unlike getProductOrderDetail, which also needs a store id and a
     * status.
     */
    Observable<ProductOrderDetailEntity> getProductOrderDetailByScanCode(String orderId);

    Observable<Boolean> delayOrder(String orderId, String goodsID);

    Observable<Boolean> submitBondOrder(String orderAmount, String receiver, String receiverPhone,
            String receiverAddress, String extraInfo, String action, String password, String goodsId,
            String goodsQuantity, String cartInfo, String merchantNo, String note, String sourceApp,
            String reqTime, String signMsg, String tag);
}
