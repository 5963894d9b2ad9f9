/*
 * Declares the data operations behind the app's common features: login and phone binding, a
 * small-change wallet, bicycle rental, a barter shop, nearby terminal and city lookup, a shopping
 * cart, settlement, reminders, complaints and allotment orders. Each method returns an
 * rx.Observable that carries one typed result: an entity, a list of entities, a raw String, or a
 * Boolean for actions. Nearly all arguments are Strings, including amounts, ids, coordinates and
 * paging values, so any parsing or number formatting sits on either side of this boundary, not in
 * it. Several groups share keys across calls, such as batchNo in settlement and orderNo in
 * reminders.
 */
package com.syravel.welifeshop.data.my_common;

import com.syravel.welifeshop.data.my_common.entity.AccountStoreDetailEntity;
import com.syravel.welifeshop.data.my_common.entity.AllotmentOrderInfoEntioty;
import com.syravel.welifeshop.data.my_common.entity.AllotmentOrderListEntity;
import com.syravel.welifeshop.data.my_common.entity.AllotmentProductEntity;
import com.syravel.welifeshop.data.my_common.entity.AppMenuEntity;
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.BarterChildCategory;
import com.syravel.welifeshop.data.my_common.entity.BarterConsigneeGoodsBuyEntity;
import com.syravel.welifeshop.data.my_common.entity.BarterMainCategory;
import com.syravel.welifeshop.data.my_common.entity.BarterProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.BaterFeeParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.BaterListOrderEntity;
import com.syravel.welifeshop.data.my_common.entity.BicycleBikeOrdersDetailEntity;
import com.syravel.welifeshop.data.my_common.entity.BicycleBikeOrdersListEntity;
import com.syravel.welifeshop.data.my_common.entity.BicycleGetBikeInfoEntity;
import com.syravel.welifeshop.data.my_common.entity.BicycleGetPriceByTimeEntity;
import com.syravel.welifeshop.data.my_common.entity.BicyclegetTimeParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.BikeHasOrderWithoutPayEntity;
import com.syravel.welifeshop.data.my_common.entity.BikeProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.BikeRepairReasonEntity;
import com.syravel.welifeshop.data.my_common.entity.BoutiqueGoodsEntity;
import com.syravel.welifeshop.data.my_common.entity.CheckOutLoginSmsCodeEntity;
import com.syravel.welifeshop.data.my_common.entity.GetMyAroundCityByZhiMuEntity;
import com.syravel.welifeshop.data.my_common.entity.GetNewSettlementParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.GetProductBuyParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.GetTradeCountEntity;
import com.syravel.welifeshop.data.my_common.entity.GoodsCommentContentTagEntity;
import com.syravel.welifeshop.data.my_common.entity.InternationalPhoneAreaCodeEntity;
import com.syravel.welifeshop.data.my_common.entity.IsCanVipSettlementEntity;
import com.syravel.welifeshop.data.my_common.entity.IsOrderShowReminderBtnEntity;
import com.syravel.welifeshop.data.my_common.entity.JingQuanDuiHuangParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.MoneyGoodsEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalTypeEntity;
import com.syravel.welifeshop.data.my_common.entity.OrderComplaintListEntity;
import com.syravel.welifeshop.data.my_common.entity.OrderReminderListEntity;
import com.syravel.welifeshop.data.my_common.entity.PublishEntity;
import com.syravel.welifeshop.data.my_common.entity.ScoreProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.SerchMyAroundCompanyEntity;
import com.syravel.welifeshop.data.my_common.entity.ShopMainEntity;
import com.syravel.welifeshop.data.my_common.entity.ShopProductDetailsEntity;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeInfoEntity;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeLogEntity;
import com.syravel.welifeshop.data.my_common.entity.SmallChangePayEntity;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeTradeZeKouQuanGetParamsEntity;
import com.syravel.welifeshop.data.my_common.entity.SmallChangeTradeZeKouQuanRecordEntity;
import com.syravel.welifeshop.data.my_common.entity.UserEntity;
import com.syravel.welifeshop.data.my_common.entity.YunBaoMaOperationLogEntity;

import java.util.List;

import rx.Observable;

/**
 * Every method hands back an Observable rather than a value, so these signatures fix nothing about
 * threading, caching or where data comes from; an implementation decides that, and a caller gets
 * results by subscribing.
 */
public interface CommonDataSource {

    /**
     * All eight parameters are Strings, so the compiler cannot catch two swapped arguments;
     * callers must keep exactly this order, with provinceName after contactPhone and shopName
     * last.
     */
    Observable<Boolean> channelApplyCity(String cityName,
                                         String contactName,
                                         String contactPhone, String provinceName,
                                         String cityId,
                                         String countyId,
                                         String detailAddress,
                                         String shopName);

    /**
     * Unlike channelApplyCity, this takes both cityName and cityName2 and ends with a remark
     * instead of detailAddress and shopName. All parameters are still positional Strings, so the
     * order matters just as much.
     */
    Observable<Boolean> channelTownVillageApply(String cityName,
                                                String contactName,
                                                String contactPhone,
                                                String provinceName,
                                                String cityId,
                                                String cityName2,
                                                String countyId,
                                                String remark);

    /**
     * This and bindNoLoginUnbindTow share phone, smsCode and token; the second adds lastUserId
     * before the token, so a caller moving from one to the other must insert that argument in
     * third place.
     */
    Observable<Boolean> bindNoLoginUnbindOne(String phone, String smsCode, String token);

    Observable<Boolean> bindNoLoginUnbindTow(String phone, String smsCode, String lastUserId,
                                      String token);

    /**
     * Returns an entity rather than a Boolean, so the check can carry data back, and takes a
     * sourceInfo string alongside phone and code.
     */
    Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(String phone, String smsCode,
                                                                String sourceInfo);

    /**
     * Besides phone and smsCode, login sends device details as Strings: imei, systemVersion and
     * realDeviceId, plus a loginType that picks the kind of login.
     */
    Observable<UserEntity> userLogin(String phone, String smsCode, String loginType,
                                     String imei, String systemVersion, String realDeviceId);

    /**
     * This and moneyGoods take the same (current, userId, size) arguments and return the same
     * MoneyGoodsEntity type, so one piece of display code can handle either result.
     */
    Observable<MoneyGoodsEntity> yunBaoMaGoods(String current, String userId, String size);

    Observable<MoneyGoodsEntity> moneyGoods(String current, String userId, String size);

    Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(String current, String userId,
                                                                   String size);

    /**
     * Takes no arguments at all, unlike the paged getSmallChangeLog below, which needs current,
     * userId and size.
     */
    Observable<SmallChangeInfoEntity> getSmallChangeInfo();

    Observable<Boolean> smallChangeGetCashSendSmsCode();

    Observable<SmallChangeLogEntity> getSmallChangeLog(String current, String userId,
                                                       String size);

    Observable<BoutiqueGoodsEntity> getBoutiqueGoods(String current, String size);

    /**
     * A three-call group: this one fetches parameters, smallChangeTradeZeKouQuan applies an action
     * by useType, userId, orderId and couponCategoryId, and smallChangeTradeZeKouQuanRecord pages
     * through the history.
     */
    Observable<SmallChangeTradeZeKouQuanGetParamsEntity> smallChangeTradeZeKouQuanGetParams();

    Observable<Boolean> smallChangeTradeZeKouQuan(String useType, String userId, String orderId,
                                                  String couponCategoryId);

    Observable<SmallChangeTradeZeKouQuanRecordEntity> smallChangeTradeZeKouQuanRecord(
            String current, String size);

    /**
     * Takes nine Strings, with money passed as text and the code and token given separately, so
     * the caller must pass the amount already formatted as the implementation expects.
     */
    Observable<Boolean> smallChangeGetCash(String bankCardCity, String bankCardDeVanti,
                                           String bankCardName, String bankCardNo, String code,
                                           String money, String name, String token, String type);

    /**
     * Returns a SmallChangePayEntity, while SelectSmallChangePayResult only takes a payNo string
     * and answers with a Boolean, so any detail beyond yes or no has to come from this call's
     * entity.
     */
    Observable<SmallChangePayEntity> smallChangePay(String payType, String phone, String totalFee,
                                                    String userId);

    Observable<Boolean> SelectSmallChangePayResult(String payNo);

    /**
     * Paged by current and size only, with no userId, unlike the wallet and log queries above.
     */
    Observable<BikeProductListEntity> bikeProductList(String current, String size);

    Observable<BikeHasOrderWithoutPayEntity> bikeHasOrderWithoutPay();

    Observable<BicycleGetPriceByTimeEntity> bicycleGetPriceByTime(String startTime,
                                                                  String timeSlotId);

    /**
     * Looks a bike up by qrCode; bicycleCreateOrder also takes a qrCode, and
     * bicycleSubscribeOpenLock works from a bluetoothMac instead.
     */
    Observable<BicycleGetBikeInfoEntity> bicycleGetBikeInfo(String qrCode);

    Observable<Boolean> bicycleSubscribeOpenLock(String bluetoothMac);

    Observable<BicycleBikeOrdersListEntity> bicycleBikeOrdersList(String current, String orderNo,
                                                                  String size);

    Observable<BicycleBikeOrdersDetailEntity> bicycleBikeOrdersDetail(String orderId);

    /**
     * discount and pMoney are Strings like every other amount here, so the implementation, not
     * this signature, sets their format.
     */
    Observable<Boolean> bicyclePayForSubscribe(String orderId, String payType, String discount,
                                               String pMoney);

    Observable<Boolean> bicycleEndRide(String orderId);

    /**
     * Eight positional Strings: startTime and endTime are split apart, with endTime second and
     * startTime last, so argument order must be matched with care.
     */
    Observable<Boolean> bicycleCreateOrder(String imei, String endTime, String totalCouponAmount,
                                           String payType, String phoneNo, String qrCode,
                                           String remark, String startTime);

    Observable<BicyclegetTimeParamsEntity> bicyclegetTimeParams();

    /**
     * Takes only an orderId; bicycleEndRide has the same shape, so the two calls can be told apart
     * by their names alone.
     */
    Observable<Boolean> cancelOrder(String orderId);

    Observable<Boolean> bikeRepair(String orderId, String phoneNo, String serviceDemand);

    /**
     * Returns a raw String keyed by paramName, with no entity wrapping, so callers must handle the
     * text themselves.
     */
    Observable<String> appGetText(String paramName);

    Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList();

    Observable<List<BikeRepairReasonEntity>> bikeRepairReason();

    /**
     * Takes thirteen Strings, with exactly three image slots (image1 to image3); a caller with
     * fewer images still has to pass something in each slot.
     */
    Observable<Boolean> submitCommitStoreInfo(String address, String city, String county,
                                              String desc, String image1, String image2,
                                              String image3, String provice, String shopType,
                                              String storeName, String token, String contactName,
                                              String contactPhone);

    Observable<Boolean> collectionBarterShop(String productId, String userId);

    Observable<ShopMainEntity> barterShopMain(String current, String productId, String userId);

    Observable<List<BarterMainCategory>> getBarterMainCategory();

    /**
     * Takes a productId string and returns a plain list of BarterChildCategory, while
     * getBarterMainCategory takes no argument.
     */
    Observable<List<BarterChildCategory>> getBarterChildCategory(String productId);

    /**
     * This and getBarterChildCategoryProduct have the same four parameters and the same
     * BarterProductListEntity result; getBarterSearchProduct adds type and userId after size.
     */
    Observable<BarterProductListEntity> getBarterMainCategoryProduct(String current,
                                                                     String productName,
                                                                     String productId,
                                                                     String size);

    Observable<BarterProductListEntity> getBarterChildCategoryProduct(String current,
                                                                      String productName,
                                                                      String productId,
                                                                      String size);

    Observable<BarterProductListEntity> getBarterSearchProduct(String current, String productName,
                                                               String productId, String size,
                                                               String type, String userId);

    Observable<ShopProductDetailsEntity> barterShopProductDetails(String productId);

    Observable<BarterProductListEntity> getBarterShopProduct(String current,
                                                             String userId, String size);

    /**
     * Returns a BarterConsigneeGoodsBuyEntity, while submitBaterOrder further down takes the same
     * address, city, county, modelId, num, payType and phone fields plus token, totalAmount and
     * totalIntegral, and returns only a Boolean.
     */
    Observable<BarterConsigneeGoodsBuyEntity> barterConsigneeGoodsBuy(String address, String city,
                                                                      String county,
                                                                      String modelId,
                                                                      String num, String payType,
                                                                      String phone,
                                                                      String userName);

    Observable<BaterListOrderEntity> getOrderBaterList(String current, String orderNo,
                                                       String size, String status);

    Observable<PublishEntity> barterMyPublish(String current, String productId);

    Observable<Boolean> barterGoodsRepublish(String productId);

    Observable<Boolean> BarterMgrdeleteUploadIngProduct(String productId);

    Observable<String> getBarterShopExplain(String productId);

    Observable<AccountStoreDetailEntity> getBarterAccountStoreDetail();

    Observable<GetTradeCountEntity> tradeGetTradeCount();

    Observable<List<MyAroundCityEntity>> getMyAroundHotCity();

    /**
     * Nine Strings, with latitude and longitude passed as text between id and token, and channel
     * and cityId at the end; serchMyAroundCompany reuses the leading authcode, channelId and id.
     */
    Observable<MyAroundTerminalListEntity> getMyAroundTerminalList(String authcode, String channelId,
                                                                   String id, String latitude,
                                                                   String longitude, String token,
                                                                   String type, String channel,
                                                                   String cityId);

    Observable<List<GetMyAroundCityByZhiMuEntity>> getMyAroundCityByZhiMu();

    Observable<List<MyAroundCityEntity>> serchMyAroundCity(String query, String userId);

    Observable<List<MyAroundTerminalTypeEntity>> getMyAroundTerminalType();

    Observable<SerchMyAroundCompanyEntity> serchMyAroundCompany(String authcode, String channelId,
                                                                String id, String token);

    /**
     * Takes a single image1, unlike submitCommitStoreInfo's three image slots, and passes price
     * and freight as Strings.
     */
    Observable<Boolean> commitBarterGoodsInfo(String address, String city, String county,
                                              String desc, String freight,
                                              String image1,
                                              String oldNewDegree, String phone, String price,
                                              String productName, String productType,
                                              String token);

    Observable<BaterFeeParamsEntity> getBaterFee(String merchantCode, String operationType,
                                                 String productCodeExt);

    /**
     * Adds by modelId, productId and quantity; the two cart methods below drop modelId, and
     * updateShopCardProductByShopCardList puts quantity before productId, the reverse of this
     * order.
     */
    Observable<Boolean> addShopCardByProductInfo(String modelId,
                                                 String productId,
                                                 String quantity);

    Observable<Boolean> updateShopCardProductByShopCardList(String quantity, String productId);

    Observable<Boolean> delectShopCardProductByShopCardList(String productId);

    Observable<List<AppMenuEntity>> getAppMenu(String channelId);


    Observable<BankProductListEntity> getBankProductList(String current, String size);

    Observable<ScoreProductListEntity> getScoreProductList(String current, String size);

    /**
     * Mixes parameter types: userId is an int here, while every other userId in this interface is
     * a String, so callers must convert before calling.
     */
    Observable<AllotmentProductEntity> getAllotmentProductList(String category_product_id,
                                                               String current, String productId,
                                                               String size, String type,
                                                               int userId);

    /**
     * batchNo is the key that joins the settlement calls: getProductBuyParams, isCanVipSettlement,
     * newSettlementPay, delayOrder and confirmOrder all take it too.
     */
    Observable<GetNewSettlementParamsEntity> getNewSettlementParams(String batchNo);

    Observable<GetProductBuyParamsEntity> getProductBuyParams(String amount, String batchNo,
                                                              String modelId, String num);


    Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams();

    /**
     * Takes token, num and payPassword as Strings; the matching getJingQuanDuiHuangParams takes no
     * arguments.
     */
    Observable<Boolean> jingQuanDuiHuang(String token, String num, String payPassword);

    Observable<Boolean> yunBaoMaActive(String code);

    Observable<Boolean> submitBaterOrder(String address, String city, String county,
                                         String modelId, String num, String payType, String phone,
                                         String token, String userName, String totalAmount,
                                         String totalIntegral);

    /**
     * Reminders are keyed by orderNo across this list, cancelOrderReminder and orderReminder,
     * while isOrderShowReminderBtn takes an orderId and an orderType instead.
     */
    Observable<OrderReminderListEntity> orderReminderList(String orderNo, String size);

    Observable<Boolean> cancelOrderReminder(String orderNo);

    Observable<Boolean> orderReminder(String orderNo, String remark, String token, String type);

    Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(String orderId,
                                                                    String orderType);

    Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(
            String commentDefault);

    Observable<IsCanVipSettlementEntity> isCanVipSettlement(String batchNo, String token);

    Observable<Boolean> newSettlementPay(String password, String payType, String token,
                                         String batchNo);

    /**
     * orderType is an int and comes first, ahead of eight String fields, so a caller cannot pass
     * it in place of a String by mistake.
     */
    Observable<Boolean> submitOrder(int orderType, String address, String invoice, String num,
                                    String price, String productCode, String recipients,
                                    String token, String phone);

    Observable<Boolean> delayOrder(String batchNo);

    Observable<Boolean> confirmOrder(String batchNo, String logistics, String logisticsNo,
                                     String token);

    /**
     * Paged by currentPage and pageSize rather than the current and size names used elsewhere,
     * with a type filter last.
     */
    Observable<OrderComplaintListEntity> getOrderComplaintList(String currentPage, String pageSize,
                                                               String type);

    Observable<Boolean> addOrderComplaint(String content, String mainBody, String phone, String pic,
                                          String reason);


    /**
     * Returns an unparsed String for a code, number and type query, so the caller handles the
     * format itself.
     */
    Observable<String> getExpressMessage(String code, String number, String type);


    /**
     * Eight positional Strings: redEnvelopeType and redEnvelopeAmount sit between token and
     * message, and phone comes last.
     */
    Observable<Boolean> redPackageSend(String num, String productNameLike,
                                       String token, String redEnvelopeType,
                                       String redEnvelopeAmount, String message,
                                       String avatarImage, String phone);


    /**
     * Takes no arguments, so the implementation must find the current session itself.
     */
    Observable<Boolean> userLoginout();

    /**
     * The allotment calls use int codes for orderType, status and confirmType;
     * createAllotmentOrder passes the whole product selection as one products String, and
     * getAllotmentOrderInfo takes an orderNo together with an int status.
     */
    Observable<AllotmentOrderListEntity> allotmentOrderList(String currentPage, String pageSize, String status, int orderType);
    Observable<Boolean> createAllotmentOrder(String address, String province , String city, String area, String title, String deliveryType ,String receivingTime, String name, String invoice, String phone, String products, String remark, int orderType);
    Observable<Boolean> allotmentConfirmOrder(String orderId, String refuseReason, int confirmType);
    Observable<AllotmentOrderInfoEntioty> getAllotmentOrderInfo(String orderNo, int status);
}
