/*
 * Implements each order operation by wrapping one blocking call to RestApiManager.execute in
 * Observable.create. The request runs on whatever thread subscribes, and it runs again for every
 * new subscription. Every method follows the same steps: fill an ApiRequestEntity with form keys,
 * execute it against a path from OrderRestApi.url, and pass a failed response's error to onError;
 * otherwise emit one value and complete. Most reads hand execute a Gson TypeToken and the shared
 * JsonSerializer so it parses the body, then check the parsed object's type before casting. Writes
 * emit true or a single field read from the response.
 */
package com.syravel.welifeshop.data.order.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OrderRestApiImpl implements OrderRestApi {

  /**
   * All requests from this object go through this manager, which the caller supplies.
   */
  private final RestApiManager mRestApiManager;
  /**
   * One serializer instance serves every request from this object. It is either passed into
   * execute or used directly on the raw body.
   */
  private final JsonSerializer mJsonSerializer = new JsonSerializer();

  public OrderRestApiImpl(final RestApiManager restApiManager) {
    mRestApiManager = restApiManager;
  }
  @Override
  public Observable<Boolean> submitOrder(final String orderAmount, final String receiver, final String receiverPhone,
                                         final String receiverAddress, final String extraInfo, final String action,
                                         final String password, final String goodsId, final String goodsQuantity,
                                         final String cartInfo, final String merchantNo, final String note, final String sourceApp,
                                         final String reqTime, final String signMsg, final String tag, final String pay_type, final String consignee) {

    // The form sends the amount as good_list_pay and the quantity as goods_list_qty. The caller's
    // pay_type and consignee are sent as given, while submitBondOrder uses a fixed pay_type.
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override public void call(Subscriber<? super Boolean> subscriber) {

        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("goods_id", goodsId);
        requestEntity.add("goods_list_qty", goodsQuantity);
        requestEntity.add("cart_info", cartInfo);
        requestEntity.add("action", action);
        requestEntity.add("password", password);
        requestEntity.add("good_list_pay", orderAmount);
        requestEntity.add("receiver", receiver);
        requestEntity.add("receiver_phone", receiverPhone);
        requestEntity.add("receiver_address", receiverAddress);
        requestEntity.add("pay_type",pay_type);
        requestEntity.add("num",merchantNo);
        requestEntity.add("note",note);

        requestEntity.add("tag",tag);
        requestEntity.add("sourceApp",sourceApp);
        requestEntity.add("reqTime",reqTime);
        requestEntity.add("signMsg",signMsg);
        requestEntity.add("consignee",consignee);
        // Only isSuccess is read from this response, and nothing from the body reaches the
        // subscriber.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlSubmitOrder(),
            requestEntity);

        // Returning here stops onNext and onCompleted from running after onError, since a
        // subscriber must get no events after a terminal one.
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<List<ProductOrderEntity>> getProductOrderList(final String status,
                                                                  final int start, final int limit) {
    return Observable.create(new Observable.OnSubscribe<List<ProductOrderEntity>>() {
      @Override public void call(Subscriber<? super List<ProductOrderEntity>> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        // Type "1" selects product orders on the shared list endpoint, and getPaymentOrderList
        // sends "2" to the same path.
        requestEntity.add("type", "1");
        requestEntity.add("status", status);
        // The int paging values become strings through concatenation. For example, start 20 and
        // limit 10 are sent as "20" and "10".
        requestEntity.add("start", start + "");
        requestEntity.add("limit", limit + "");
        // The anonymous TypeToken subclass keeps the full List<ProductOrderEntity> type, which
        // erasure would drop, so the serializer can build entities instead of generic maps.
        Type listType = new TypeToken<List<ProductOrderEntity>>() {}.getType();
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetOrderList(),
            requestEntity, listType, mJsonSerializer);
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        // instanceof is false for null, so a missing parsed object fails here with
        // dataTypeNotMatchException, the same as an object of the wrong type.
        if (!(responseEntity.getObj() instanceof List)) {
          subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
          return;
        }
        // The element type is not checked by this cast; it rests on the TypeToken passed to
        // execute.
        List<ProductOrderEntity> productEntity =
            (List<ProductOrderEntity>) responseEntity.getObj();
        subscriber.onNext(productEntity);
        subscriber.onCompleted();
      }
    });
  }


  @Override
  public Observable<List<PaymentOrderEntity>> getPaymentOrderList(final String status, final int start,
                                                                  final int limit) {
    return Observable.create(new Observable.OnSubscribe<List<PaymentOrderEntity>>() {
      @Override public void call(Subscriber<? super List<PaymentOrderEntity>> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("type", "2");
        requestEntity.add("status", status);
        requestEntity.add("start", start + "");
        requestEntity.add("limit", limit + "");
        // Unlike the product list, execute gets no type or serializer here. The body is parsed
        // afterwards from getRespAsString.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetOrderList(),
            requestEntity);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }

        Type listType = new TypeToken<List<PaymentOrderEntity>>() {}.getType();
        List<PaymentOrderEntity> orderEntities = (List<PaymentOrderEntity>) mJsonSerializer
            .deserialize(responseEntity.getRespAsString(),
                listType);
        // A null result from deserialize raises invalidResponseException rather than the
        // type-mismatch error the product list uses, so no null ever reaches onNext.
        if(orderEntities == null){
          subscriber.onError(ApiExceptionManager.invalidResponseException());
          return;
        }
        subscriber.onNext(orderEntities);
        subscriber.onCompleted();
      }
    });
  }


  @Override
  public Observable<ProductOrderDetailEntity> getProductOrderDetail(final String orderId,final String storeId, final String status) {
    return Observable.create(new Observable.OnSubscribe<ProductOrderDetailEntity>() {
      @Override public void call(Subscriber<? super ProductOrderDetailEntity> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        // Product detail sends type "1" together with store id and status. Payment detail sends
        // "2" and only the order id to the same endpoint.
        requestEntity.add("type", "1");
        requestEntity.add("orders_id", orderId);
        requestEntity.add("store_id", storeId);
        requestEntity.add("status", status);
        Type objType = new TypeToken<ProductOrderDetailEntity>() {}.getType();
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetOrderDetail(),
            requestEntity, objType, mJsonSerializer);
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        // A null or differently typed parse result becomes dataTypeNotMatchException before the
        // cast.
        if (!(responseEntity.getObj() instanceof ProductOrderDetailEntity)) {
          subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
          return;
        }
        ProductOrderDetailEntity productEntity =
            (ProductOrderDetailEntity) responseEntity.getObj();
        subscriber.onNext(productEntity);
        subscriber.onCompleted();
      }
    });
  }


  @Override
  public Observable<PaymentOrderEntity> getPaymentOrderDetail(final String orderId) {
    return Observable.create(new Observable.OnSubscribe<PaymentOrderEntity>() {
      @Override public void call(Subscriber<? super PaymentOrderEntity> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("type", "2");
        requestEntity.add("orders_id", orderId);
        Type objType = new TypeToken<PaymentOrderEntity>() {}.getType();
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetOrderDetail(),
            requestEntity, objType, mJsonSerializer);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        if (!(responseEntity.getObj() instanceof PaymentOrderEntity)) {
          subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
          return;
        }

        PaymentOrderEntity paymentEntity =
            (PaymentOrderEntity) responseEntity.getObj();
        // The requested id is written onto the parsed entity, so the subscriber receives it along
        // with the fields the server returned.
        paymentEntity.setOrderId(orderId);
        subscriber.onNext(paymentEntity);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<Boolean> confirmOrder(final String orderId) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("orders_id",orderId);
        // The one-argument form posts to orders.confirm with only orders_id. The two-argument form
        // posts to the V2 endpoint with a goods id as well.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlConfirmOrder(),requestEntity);
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }


  @Override
  public Observable<String> otherpaySubmitOrder(final String orderAmount, final String receiver,
                                                final String receiverPhone, final String receiverAddress,
                                                final String payType, final String action, final String goodsId,
                                                final String goodsQuantity, final String cartInfo, final String merchantNo, final String note, final String tag) {
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {

        // The form uses the same keys as submitOrder but leaves out password, sourceApp, reqTime,
        // signMsg and consignee.
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("goods_id", goodsId);
        requestEntity.add("goods_list_qty", goodsQuantity);
        requestEntity.add("cart_info", cartInfo);
        requestEntity.add("action", action);
        requestEntity.add("good_list_pay", orderAmount);
        requestEntity.add("receiver", receiver);
        requestEntity.add("receiver_phone", receiverPhone);
        requestEntity.add("receiver_address", receiverAddress);
        requestEntity.add("pay_type",payType);
        requestEntity.add("num",merchantNo);
        requestEntity.add("tag",tag);
        requestEntity.add("note",note);

        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlOtherPaySubmitOrder(),
            requestEntity);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        // Instead of a flag, this emits the value the server returns under orders_id.
        subscriber.onNext(responseEntity.getStringFormResp("orders_id"));


        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<Boolean> isWeiXinPayOrderSuccess(final String orderNo) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {

        ApiRequestEntity requestEntity = new ApiRequestEntity();
        //设置参数
        requestEntity.add("no",orderNo);
        // Here the address comes from makeUrl, the one builder in this file without a NeedToken
        // variant.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlQueryWeiXinOrderStatus(),
          requestEntity);

        // There are three outcomes: success emits true, failure with response code "00" emits
        // false and completes normally, and any other failure goes to onError.
        if (responseEntity.isSuccess()) {
          subscriber.onNext(true);
          subscriber.onCompleted();
          return;
        }

        //响应代码:00，交易失败[等待用户支付]
        if("00".equals(responseEntity.getRespCode())) {
          subscriber.onNext(false);
          subscriber.onCompleted();
          return;
        }

        // This is reached only when the call failed with a code other than "00".
        subscriber.onError(responseEntity.getError());
      }
    });
  }

  @Override
  public Observable<String> getWeiXinPayOrderId(final String orderID) {
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {

        ApiRequestEntity requestEntity = new ApiRequestEntity();
        //设置参数
        requestEntity.add("id", orderID);
        // The order id is sent under the key "id", not orders_id as in the other calls.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetWeiXinOrderId(),
          requestEntity);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }

        // On success the subscriber receives the out_trade_no field of the response as a string.
        subscriber.onNext(responseEntity.getStringFormResp("out_trade_no"));
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<Boolean> confirmOrder(final String orderId, final String goodsID) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("orders_id",orderId);
        requestEntity.add("goods_id",goodsID);
        // The request includes goods_id and uses the V2 confirm endpoint, unlike the one-argument
        // overload.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlConfirmOrderNew(),requestEntity);
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<ProductOrderDetailEntity> getProductOrderDetailByScanCode(final String orderId) {
    return Observable.create(new Observable.OnSubscribe<ProductOrderDetailEntity>() {
      @Override public void call(Subscriber<? super ProductOrderDetailEntity> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("type", "1");
        requestEntity.add("orders_id", orderId);
        Type objType = new TypeToken<ProductOrderDetailEntity>() {}.getType();
        // The scan-code lookup sends only type "1" and the order id to orders.detail, and it
        // applies the same type check as getProductOrderDetail.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetOrderDetailByScanCode(),
            requestEntity, objType, mJsonSerializer);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        if (!(responseEntity.getObj() instanceof ProductOrderDetailEntity)) {
          subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
          return;
        }
        ProductOrderDetailEntity productEntity =
            (ProductOrderDetailEntity) responseEntity.getObj();
        subscriber.onNext(productEntity);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<Boolean> delayOrder(final String orderId,final String goodsID) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {
        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("orders_id",orderId);
        requestEntity.add("goods_id",goodsID);
        // The order id and goods id go to orders.delay, and success emits true just as confirm
        // does.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlDelayConfirmOrder(),requestEntity);
        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }

  @Override
  public Observable<Boolean> submitBondOrder(final String orderAmount, final String receiver, final String receiverPhone,
                                             final String receiverAddress, final String extraInfo, final String action,
                                             final String password, final String goodsId, final String goodsQuantity,
                                             final String cartInfo, final String merchantNo, final String note, final String sourceApp,
                                             final String reqTime, final String signMsg, final String tag) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override public void call(Subscriber<? super Boolean> subscriber) {

        ApiRequestEntity requestEntity = new ApiRequestEntity();
        requestEntity.add("goods_id", goodsId);
        requestEntity.add("goods_list_qty", goodsQuantity);
        requestEntity.add("cart_info", cartInfo);
        requestEntity.add("action", action);
        requestEntity.add("password", password);
        requestEntity.add("good_list_pay", orderAmount);
        requestEntity.add("receiver", receiver);
        requestEntity.add("receiver_phone", receiverPhone);
        requestEntity.add("receiver_address", receiverAddress);
        // pay_type is fixed to "6" here, unlike submitOrder, which takes it from the caller. No
        // consignee is sent.
        requestEntity.add("pay_type","6");
        requestEntity.add("num",merchantNo);
        requestEntity.add("note",note);

        requestEntity.add("sourceApp",sourceApp);
        requestEntity.add("reqTime",reqTime);
        requestEntity.add("signMsg",signMsg);
        requestEntity.add("tag",tag);
        // This posts to orders.createDebtorOrder through the public token builder, and only
        // isSuccess decides the result.
        ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlSubmitBondOrder(),
            requestEntity);

        if (!responseEntity.isSuccess()) {
          subscriber.onError(responseEntity.getError());
          return;
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }
}
