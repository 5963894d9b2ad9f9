/*
 * Declares the data-access contract for the domain layer, covering shop, order, payment, bicycle,
 * barter and account calls. Each method returns an RxJava 1 Observable of a data-layer entity, a
 * list of entities, a Boolean or a String. Callers get results and errors by subscribing. Nothing
 * here fixes threading or when the work runs. Most arguments are passed as String, including page
 * numbers, page sizes, amounts, times and coordinates, so parsing and range checks rest with the
 * implementations. The interface holds no state and sets no call order of its own.
 */
package com.syravel.welifeshop.domain.common.repository;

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
import com.syravel.welifeshop.data.my_common.entity.YunBaoMaOperationLogEntity;

import java.util.List;

import rx.Observable;

public interface CommonDataRepository {
    /**
     * Emits a CheckOutLoginSmsCodeEntity rather than a Boolean, so the caller reads the outcome
     * from that entity's fields; the meaning of type is not fixed by the signature.
     */
    Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(String phone ,String code,String type);

    /**
     * Emits lists rather than single entries, so an empty list is a possible value that callers
     * must handle.
     */
    Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList();

    /**
     * Takes no arguments, so any session or user the call acts on has to be held by the
     * implementation.
     */
    Observable<Boolean> userLoginout();

    Observable<List<AppMenuEntity>> getAppMenu(String appType);

    /**
     * pageNo and pageSize are strings, so a caller paging forward formats the number itself; for
     * example, page 2 after page 1 is passed as String.valueOf(1 + 1), which gives "2".
     */
    Observable<BoutiqueGoodsEntity> getBoutiqueGoods(String pageNo, String pageSize);

    /**
     * Shares MoneyGoodsEntity and the same (type, pageNo, pageSize) shape with yunBaoMaGoods, so
     * one display path can render results from either call.
     */
    Observable<MoneyGoodsEntity> moneyGoods(String type, String pageNo, String pageSize);

    Observable<MoneyGoodsEntity> yunBaoMaGoods(String type, String pageNo, String pageSize);

    Observable<Boolean> yunBaoMaActive(String type);

    /**
     * All four arguments, including the count buyNum, are strings, so a numeric count must be
     * converted before the call.
     */
    Observable<GetProductBuyParamsEntity> getProductBuyParams(String productId, String buyNum, String skuId,
                                                              String orderType);

    /**
     * Emits a raw String rather than an entity, so any structure inside it is the caller's to
     * parse.
     */
    Observable<String> getExpressMessage(String phone, String expressNo, String identififer);

    /**
     * time is typed as a string, so its format is an agreement between caller and implementation
     * that the signature does not express.
     */
    Observable<Boolean> orderReminder(String content, String phone, String productId ,String time);

    /**
     * Takes nine positional arguments, and eight of them are String, so swapping two at a call
     * site still compiles; keep the declared order. orderType is the only int, and both amounts
     * travel as text.
     */
    Observable<Boolean> submitOrder(int orderType, String addressId, String ccOrderAmount, String ccProductAmount, String ccId, String orderId, String payType, String productId, String remarks);

    Observable<IsCanVipSettlementEntity> isCanVipSettlement(String orderId, String productId);

    /**
     * Keyed by orderId alone, whereas isCanVipSettlement also takes productId.
     */
    Observable<GetNewSettlementParamsEntity> getNewSettlementParams(String orderId);

    Observable<SmallChangeInfoEntity> getSmallChangeInfo();

    /**
     * settlementRate and state are passed as strings together with orderNo and payType.
     */
    Observable<SmallChangePayEntity> smallChangePay(String orderNo, String payType, String settlementRate, String state);

    /**
     * startDate and stopDate have no declared format in the type, so caller and implementation
     * must agree on one.
     */
    Observable<SmallChangeLogEntity> getSmallChangeLog(String startDate, String stopDate, String type);

    Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(String orderId);

    Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(String orderId, String productId);

    /**
     * Uses the common (pageNo, pageSize) string paging pair after a type filter; orderReminderList
     * uses the same pair without a filter.
     */
    Observable<OrderComplaintListEntity> getOrderComplaintList(String type,String pageNo,String pageSize);

    Observable<OrderReminderListEntity> orderReminderList(String pageNo,String pageSize);

    Observable<Boolean> addOrderComplaint(String productId,String orderId,String reason,String reasonStr,String reasonMessage);

    Observable<Boolean> cancelOrder(String skuId);

    /**
     * Returns a list with no arguments; its entries are not tied to any bike code.
     */
    Observable<List<BikeRepairReasonEntity>> bikeRepairReason();

    /**
     * bikeCode here is the same kind of string key that the bicycle methods further down take.
     */
    Observable<Boolean> bikeRepair(String type, String bikeCode, String content);

    Observable<Boolean> delayOrder(String id);

    /**
     * Coordinates are strings, so a caller holding doubles converts them first; for example, 31.23
     * is passed as "31.23".
     */
    Observable<BikeProductListEntity> bikeProductList(String latitude,String longitude);

    Observable<Boolean> cancelOrderReminder(String goodsId);

    Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams();

    Observable<Boolean> jingQuanDuiHuang(String amount,String type,String password);

    /**
     * Takes eight String arguments in a fixed order, amount and count included, so any reordering
     * at a call site compiles silently.
     */
    Observable<Boolean> redPackageSend(String amount, String count, String type, String title, String content,
                                       String receiverId, String password, String remarks);

    /**
     * Uses lastId where most list calls here use pageNo and pageSize.
     */
    Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(String type, String userId, String lastId);


    /**
     * The name starts with a capital letter, unlike most methods here, and call sites must use
     * that exact spelling.
     */
    Observable<Boolean>  SelectSmallChangePayResult(String smsCode);

    /**
     * types is a separate argument from payType, and both are strings.
     */
    Observable<Boolean>   newSettlementPay(String orderId,String addressId,String payType,String types);

    Observable<Boolean>   confirmOrder(String shopId,String time,String companyOrderId,String orderId);

    Observable<ScoreProductListEntity>  getScoreProductList(String pageNo,String pageSize);


    Observable<SmallChangeTradeZeKouQuanGetParamsEntity>  smallChangeTradeZeKouQuanGetParams();

    /**
     * Takes four strings and emits only a Boolean, so no created record comes back to the caller.
     */
    Observable<Boolean>   smallChangeTradeZeKouQuan(String ccAddressId,String shopName,String phone,String userId);

    Observable<SmallChangeTradeZeKouQuanRecordEntity>  smallChangeTradeZeKouQuanRecord(String pageNo,String pageSize);

    Observable<BankProductListEntity>   getBankProductList(String pageNo,String pageSize);

    /**
     * Thirteen arguments: twelve strings and a trailing int type. The same trailing int type
     * appears on every allotment method below, so values in a flow that moves between these calls
     * can be passed along unchanged.
     */
    Observable<Boolean>   createAllotmentOrder(String bankId,String bankPhone,String money,String expiryDate,
                                               String shopName,String shopPhone,String shopAddress,String businessType,
                                               String businessRange, String applyType, String productId,
                                               String remarks, int type) ;

    /**
     * Combines the string paging pair with nickname, categoryId and keyword filters, plus the
     * trailing int type.
     */
    Observable<AllotmentProductEntity>   getAllotmentProductList(String nickname,String pageNo, String pageSize,
                                                                 String categoryId, String keyword, int type);

    Observable<GetTradeCountEntity>   tradeGetTradeCount();

    /**
     * Only bankId, remarks and the int type are passed here.
     */
    Observable<Boolean>   allotmentConfirmOrder(String bankId,String remarks,int type);

    Observable<AllotmentOrderListEntity>   allotmentOrderList(String status,String pageNo, String pageSize, int type);

    /**
     * Looks up one order by a string id together with the int type.
     */
    Observable<AllotmentOrderInfoEntioty>   getAllotmentOrderInfo(String id, int type);

    /**
     * channelApplyCity and channelTownVillageApply have identical parameter lists, so one set of
     * form values can feed either call; only the method chosen differs.
     */
    Observable<Boolean>   channelApplyCity(String identity,String name, String phone,String areaId,String address,
                                           String isbn,String code, String myToken) ;

    Observable<Boolean>   channelTownVillageApply(String identity,String name, String phone,String areaId,String address,
                                                  String isbn,String code, String myToken) ;

    Observable<ShopMainEntity>   barterShopMain(String shopId, String pageNo, String pageSize);

    /**
     * Takes a string type together with shopId, and its meaning is not fixed by the signature.
     */
    Observable<Boolean>   collectionBarterShop(String shopId,String type);

    Observable<ShopProductDetailsEntity>   barterShopProductDetails(String productId);

    Observable<Boolean>   addShopCardByProductInfo(String sellerUserId,String shopId, String productId) ;

    /**
     * shopCardIds is a single string, so several ids must be joined into it in whatever format the
     * implementation expects.
     */
    Observable<Boolean>   delectShopCardProductByShopCardList(String shopCardIds);

    /**
     * buyNum is a string, so a numeric quantity is converted before the call.
     */
    Observable<Boolean>   updateShopCardProductByShopCardList(String shopCardId,String buyNum);

     /**
      * Takes status as a separate filter from type, ahead of the usual paging pair.
      */
     Observable<BaterListOrderEntity>   getOrderBaterList(String type, String pageNo, String pageSize, String status);

    /**
     * Eleven positional String arguments, including both orderId and id, so two ids are easy to
     * swap without a compile error.
     */
    Observable<Boolean>   submitBaterOrder(String shopId,String address,String shopName,
                                           String addressId,String orderId,String reason,
                                           String totalAmount, String state, String id,
                                           String remarks, String payType);

    /**
     * Thirteen strings. The images (businessLicense, idCardFront, idCardBack, shopImage) are
     * passed as strings, not as bytes or files.
     */
    Observable<Boolean>   submitCommitStoreInfo(String uiId, String shopName, String shopPhone,
                                                String shopAddress, String provinceId, String cityId,
                                                String areaId, String businessLicense, String idCardFront,
                                                String idCardBack, String shopImage, String description,
                                                String type) ;

    /**
     * Shares List<MyAroundCityEntity> with serchMyAroundCity, so hot cities and search results can
     * use the same display.
     */
    Observable<List<MyAroundCityEntity>>   getMyAroundHotCity();

    /**
     * Emits a different element type from the other city calls, so its results need their own
     * handling.
     */
    Observable<List<GetMyAroundCityByZhiMuEntity>>   getMyAroundCityByZhiMu();

    Observable<List<MyAroundCityEntity>>   serchMyAroundCity(String type, String keyword);

    /**
     * Nine string parameters mixing paging, filters, coordinates and sort; all are positional
     * strings, so order matters.
     */
    Observable<MyAroundTerminalListEntity>   getMyAroundTerminalList(String cityId, String pageNo, String pageSize,
                                                                     String terminalType, String keyword,
                                                                     String latitude, String longitude,
                                                                     String areaId, String sort);

    Observable<List<MyAroundTerminalTypeEntity>>   getMyAroundTerminalType();

    /**
     * Unlike getMyAroundTerminalList, this puts terminalType first and takes no coordinates.
     */
    Observable<SerchMyAroundCompanyEntity>   serchMyAroundCompany(String terminalType, String pageNo, String pageSize,
                                                                   String keyword) ;

    ///////////////////////////////////////////////////////////////////////////
    //硬件杂类接口等
    ///////////////////////////////////////////////////////////////////////////
    Observable<BicyclegetTimeParamsEntity>   bicyclegetTimeParams();

    /**
     * startTime and endTime also appear on bicyclePayForSubscribe and bicycleGetPriceByTime, and
     * bikeCode appears on several bicycle calls, so values taken for one call can be passed
     * unchanged to the others.
     */
    Observable<Boolean>   bicycleCreateOrder(String orderAmount,String addressId, String orderId,
                                             String bikeCode, String startTime, String endTime,
                                             String payType, String remarks);

    /**
     * Uses a type filter and the string paging pair.
     */
    Observable<BicycleBikeOrdersListEntity>   bicycleBikeOrdersList(String type, String pageNo, String pageSize);

    Observable<Boolean>   bicyclePayForSubscribe(String channel,String startTime, String endTime, String bikeCode);

    /**
     * Works from an orderId, while the lock and info calls work from a bikeCode.
     */
    Observable<Boolean>   bicycleEndRide(String orderId);

    Observable<Boolean>   bicycleSubscribeOpenLock(String bikeCode);

    Observable<BicycleGetBikeInfoEntity>   bicycleGetBikeInfo(String bikeCode);

    Observable<BicycleBikeOrdersDetailEntity>   bicycleBikeOrdersDetail(String orderId);

    /**
     * Takes only the time pair, not a bikeCode.
     */
    Observable<BicycleGetPriceByTimeEntity>   bicycleGetPriceByTime(String startTime, String endTime) ;

    /**
     * Takes no arguments, so any user scope comes from the implementation.
     */
    Observable<BikeHasOrderWithoutPayEntity>   bikeHasOrderWithoutPay();

    ///////////////////////////////////////////////////////////////////////////
    //充值增值-以货易货接口等
    ///////////////////////////////////////////////////////////////////////////
    Observable<List<BarterMainCategory>>   getBarterMainCategory();

    /**
     * Child categories are requested by a workPhone string, not by a parent category id.
     */
    Observable<List<BarterChildCategory>>   getBarterChildCategory(String workPhone);

    /**
     * getBarterChildCategoryProduct, getBarterMainCategoryProduct, getBarterSearchProduct and
     * getBarterShopProduct all emit BarterProductListEntity, so their results share one shape.
     */
    Observable<BarterProductListEntity>   getBarterChildCategoryProduct(String categoryId, String sort,
                                                                        String pageNo, String pageSize);

    /**
     * Eight strings, buyNum among them, and the result is an entity rather than a Boolean.
     */
    Observable<BarterConsigneeGoodsBuyEntity>   barterConsigneeGoodsBuy(String idCard,String phone, String integralTitle, String employeeCode, String userName,
                                                                        String addressId, String buyNum, String remarks) ;

    Observable<BarterProductListEntity>    getBarterMainCategoryProduct(String categoryId,String sort,
                                                                        String pageNo, String pageSize);

    /**
     * Adds keyword and type to the category, sort and paging arguments of the category product
     * calls.
     */
    Observable<BarterProductListEntity>    getBarterSearchProduct(String keyword,String categoryId, String sort,
                                                                  String type,String pageNo,String pageSize);

    /**
     * Twelve strings; price, stock and the images list are all text, so numbers are formatted and
     * several images are joined by the caller.
     */
    Observable<Boolean>   commitBarterGoodsInfo(String productId, String title, String categoryId,
                                                String price, String stock, String unit,
                                                String images, String description, String address,
                                                String phone, String type, String remarks);

    Observable<PublishEntity>   barterMyPublish(String pageNo,String pageSize);

    /**
     * Takes only productId and emits a Boolean.
     */
    Observable<Boolean>   barterGoodsRepublish(String productId);

    /**
     * Emits a plain String for a given status string.
     */
    Observable<String>   getBarterShopExplain(String status);

    /**
     * Three string filters and no paging arguments, unlike the other product list calls.
     */
    Observable<BarterProductListEntity>   getBarterShopProduct(String credit,String presenter,String target ) ;

    /**
     * Three strings go in and a BaterFeeParamsEntity comes back rather than a Boolean.
     */
    Observable<BaterFeeParamsEntity>     getBaterFee(String message,String building,String amount ) ;

    ///////////////////////////////////////////////////////////////////////////
    //充值增值-余额账户接口等
    ///////////////////////////////////////////////////////////////////////////
    Observable<AccountStoreDetailEntity>     getBarterAccountStoreDetail();

    /**
     * Takes no arguments and emits only a Boolean.
     */
    Observable<Boolean>     smallChangeGetCashSendSmsCode();

    /**
     * The name starts with a capital letter; it takes a single smsCode string.
     */
    Observable<Boolean>     BarterMgrdeleteUploadIngProduct(String smsCode);

    /**
     * Nine positional strings, with amount as text and smsCode last; the order must match exactly.
     */
    Observable<Boolean>     smallChangeGetCash(String bussinessLicense,String idCard, String bankName,String bankId,String bankPhone,String mobile,
                                               String amount, String userName, String smsCode);

    ///////////////////////////////////////////////////////////////////////////
    //充值增值-绑定无手机用户接口等
    ///////////////////////////////////////////////////////////////////////////
    Observable<Boolean>     bindNoLoginUnbindOne(String accountBind,String mobile, String smsCode);

    /**
     * Differs from bindNoLoginUnbindOne by taking version and password in place of mobile; the
     * name ends in Tow as written.
     */
    Observable<Boolean>     bindNoLoginUnbindTow(String accountBind,String version, String smsCode,String password);

    /**
     * Emits a plain String for a phone string, so the caller interprets the text.
     */
    Observable<String>     appGetText(String phone);

}
