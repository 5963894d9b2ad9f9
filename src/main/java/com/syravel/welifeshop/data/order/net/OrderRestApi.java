/*
 * Declares the shop's order operations as RxJava Observables and keeps the endpoint paths they
 * call in a nested helper. Each method stands for one request. There are three ways to submit an
 * order, reads for lists and details of product or payment orders, calls to confirm or delay
 * receipt, and lookups for a WeiXin payment's status or trade number. The nested url class turns
 * short endpoint names into full addresses through RestApiUrl. The implementation calls one of its
 * builders for each request.
 */
package com.syravel.welifeshop.data.order.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;

import java.util.List;

import rx.Observable;

/**
 * Every method returns an Observable, so the implementation sends nothing until it is subscribed.
 * A Boolean result reports only that the server accepted the call. confirmOrder is overloaded: one
 * form takes an order id alone, the other also takes a goods id.
 */
public interface OrderRestApi {

  /**
   * 提交商品订单
   */
  Observable<Boolean> submitOrder(final String orderAmount, final String receiver, final String receiverPhone,
                                  final String receiverAddress, final String extraInfo, final String action,
                                  final String password, final String goodsId, final String goodsQuantity,
                                  final String cartInfo, final String merchantNo, final String note, final String sourceApp,
                                  final String reqTime, final String signMsg, final String tag, String pay_type, String consignee);
  /**
   * 获取订单列表
   */
  Observable<List<ProductOrderEntity>> getProductOrderList(final String status, final int start,
                                                           final int limit);


  /**
   * 获取订单列表
   */
  Observable<List<PaymentOrderEntity>> getPaymentOrderList(final String status, final int start,
                                                           final int limit);
  /**
   * 获取订单详情
   */
  Observable<ProductOrderDetailEntity> getProductOrderDetail(final String orderId, final String storeId,
      final String status);


  /**
   * 获取订单详情
   */
  Observable<PaymentOrderEntity> getPaymentOrderDetail(final String orderId);

  /**
   * 确认收货
   */
  Observable<Boolean> confirmOrder(final String orderId);

  /**
   * 其他支付 提交订单
   */
  Observable<String> otherpaySubmitOrder(final String orderAmount, final String receiver,
                                         final String receiverPhone, final String receiverAddress,
                                         final String payType, final String action, final String goodsId,
                                         final String goodsQuantity, final String cartInfo, final String merchantNo, final String note, final String tag);

  /***
   * 查询订单的微信支付状态
   */
  Observable<Boolean> isWeiXinPayOrderSuccess(final String orderNo);

  /***
   * 根据订单id查询微信支付id
   *
   * @param orderID 订单id
   */
  Observable<String> getWeiXinPayOrderId(final String orderID);

  /***
   * 一键收货
   */
  Observable<Boolean> confirmOrder(final String orderId, final String goodsID);

  /***
   * 根据码获取订单详情
   */
  Observable<ProductOrderDetailEntity> getProductOrderDetailByScanCode(final String orderId);


  /***
   * 延迟收货
   */
  Observable<Boolean> delayOrder(final String orderId, final String goodsID);

  /**
   * 提交赊购订单
   */
  Observable<Boolean> submitBondOrder(final String orderAmount, final String receiver, final String receiverPhone,
                                      final String receiverAddress, final String extraInfo, final String action,
                                      final String password, final String goodsId, final String goodsQuantity,
                                      final String cartInfo, final String merchantNo, final String note, final String sourceApp,
                                      final String reqTime, final String signMsg, final String tag);
  /**
   * These builders are package-private, one per endpoint, so only code in this package, such as
   * the implementation, can call them. Each call builds the address again instead of caching it.
   */
  class url {

    /**
     * 提交商品订单
     */
    static String kApiUrlSubmitOrder() {
      // Submit, bond submit and the product or payment detail endpoint use makePublicUrlNeedToken.
      // Every other endpoint except the WeiXin status query uses makeUrlNeedToken.
      return RestApiUrl.makePublicUrlNeedToken("orders.create");
    }

    /**
     * 列表
     */
    static String kApiUrlGetOrderList() {
      // Both the product and payment order lists use this one endpoint. The implementation tells
      // them apart with a type parameter of "1" or "2".
      return RestApiUrl.makeUrlNeedToken("orders.list");
    }

    /**
     *  订单详情
     */
    static String kApiUrlGetOrderDetail() {
      return RestApiUrl.makePublicUrlNeedToken("orders/detailV2App");
    }

    /**
     *  根据码的订单详情
     */
    static String kApiUrlGetOrderDetailByScanCode() {
      // Scan-code detail uses a different path and builder from kApiUrlGetOrderDetail, and the
      // implementation sends it only an order id and type.
      return RestApiUrl.makeUrlNeedToken("orders.detail");
    }

    /**
     *  确认收货
     */
    static String kApiUrlConfirmOrder() {
      // The one-argument confirmOrder uses this endpoint.
      return RestApiUrl.makeUrlNeedToken("orders.confirm");
    }
    /***
     * 确认收货
     */
    static String kApiUrlConfirmOrderNew(){
      // The two-argument confirmOrder uses this endpoint, which also receives a goods id.
      return RestApiUrl.makeUrlNeedToken("orders.confirmV2");
    }
    /***
     *  其他支付 提交订单
     */
    static String kApiUrlOtherPaySubmitOrder(){
      return RestApiUrl.makeUrlNeedToken("payOrders.create");
    }
    /***
     * 查询微信订单支付状态
     */
    static String kApiUrlQueryWeiXinOrderStatus(){
      // This is the only endpoint here built with makeUrl rather than a NeedToken variant.
      return RestApiUrl.makeUrl("payOrders.wxStatus");
    }
    /**
     * 获取微信订单id
     */
    static String kApiUrlGetWeiXinOrderId(){return RestApiUrl.makeUrlNeedToken("payOrders.no");}

    /**
     *  延迟收货
     */
    static String kApiUrlDelayConfirmOrder() {
      // delayOrder sends an order id and a goods id here, the same pair as the two-argument
      // confirm.
      return RestApiUrl.makeUrlNeedToken("orders.delay");
    }

    /**
     * 提交赊购订单
     */
    static String kApiUrlSubmitBondOrder(){return RestApiUrl.makePublicUrlNeedToken("orders.createDebtorOrder");}
  }
}
