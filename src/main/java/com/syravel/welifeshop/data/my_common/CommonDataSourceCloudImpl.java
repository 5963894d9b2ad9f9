/*
 * Implements CommonDataSource by handing every call to one injected CommonRestApi and returning
 * the rx Observable it gives back. Each method passes its arguments on in the same order, with no
 * mapping, caching, retry, error handling or scheduler of its own. So when a request runs, which
 * thread it uses and how failures reach subscribers all depend on the CommonRestApi object given
 * to the constructor. The class holds no other state, so calls have no required order and do not
 * affect one another here.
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
import com.syravel.welifeshop.data.my_common.net.CommonRestApi;

import java.util.List;

import rx.Observable;

/**
 * Adds nothing beyond the interface contract, so any method added to CommonDataSource needs a
 * matching one-line hand-off here to CommonRestApi, with the arguments kept in the api's order.
 */
public class CommonDataSourceCloudImpl implements CommonDataSource {


    /**
     * Set once in the constructor and never reassigned; every method below reads it, so all
     * network behaviour comes from the object passed in.
     */
    private final CommonRestApi mCommonRestApi;

    /**
     * Receives the api from outside rather than building it, so callers can supply a configured or
     * substitute CommonRestApi; there is no null check, so a null argument shows up only as a
     * NullPointerException on the first method call.
     */
    public CommonDataSourceCloudImpl(CommonRestApi mCommonRestApi) {

        this.mCommonRestApi = mCommonRestApi;
    }

    /**
     * The six Strings go on by position, so the compiler cannot catch a swapped pair such as lat
     * and lng; any change to the CommonRestApi signature must be mirrored here by position.
     */
    @Override
    public Observable<UserEntity> userLogin(String userName, String userPassword,
                                            String deviceId, String address, String lat, String lng) {
        return mCommonRestApi.userLogin(userName, userPassword, deviceId, address, lat, lng);
    }

    /**
     * productId is the only int and is passed as is; buyCount and prive stay Strings and are not
     * parsed or checked here, so a non-numeric or zero count reaches the api unchanged.
     */
    @Override
    public Observable<Boolean> submitOrder(int productId, String buyerName, String buyCount,
                                           String buySpecIds, String phoneNumber, String deviceId,
                                           String prive, String address, String buyAddress) {
        return mCommonRestApi.submitOrder(productId,buyerName,buyCount,buySpecIds,phoneNumber,deviceId,prive,address,buyAddress);
    }

    /**
     * Thirteen String fields are forwarded by position with no trimming or empty check, so a blank
     * licencePic or idCode is sent exactly as given.
     */
    @Override
    public Observable<Boolean> submitCommitStoreInfo(String storeName, String deviceId, String business,
                                                    String address, String address2, String region,
                                                    String city, String province, String contactName,
                                                    String contactPhone, String idCode, String licencePic,
                                                    String companyName) {
        return mCommonRestApi.submitCommitStoreInfo(storeName, deviceId, business, address, address2, region, city, province, contactName,contactPhone,idCode,licencePic,companyName);
    }

    /**
     * Takes no arguments, so the result depends only on the api object; the list is emitted in the
     * api's order, with no sorting or filtering here.
     */
    @Override
    public Observable<List<BarterMainCategory>> getBarterMainCategory() {
        return mCommonRestApi.getBarterMainCategory();
    }

    /**
     * CategoryId is forwarded untouched, so a null or blank id reaches the api as is.
     */
    @Override
    public Observable<List<BarterChildCategory>> getBarterChildCategory(String CategoryId) {
        return mCommonRestApi.getBarterChildCategory(CategoryId);
    }

    /**
     * The final modifiers only stop the parameters from being reassigned in this method, since no
     * inner class captures them; all twelve values, ending with deviceId and isMgr, are forwarded
     * by position.
     */
    @Override
    public Observable<Boolean> commitBarterGoodsInfo(final String barterMainCategoryId, final String barterChiildCategoryId,
                                                     final String goodsTitle, final String goodsPrice,
                                                     final String goodsDesc, final String address,
                                                     final String goodsPics, final String invoice,
                                                     final String connectName, final String connectPhone,
                                                     final String deviceId, final String isMgr) {
        return mCommonRestApi.commitBarterGoodsInfo(barterMainCategoryId,barterChiildCategoryId,goodsTitle,
                goodsPrice,goodsDesc,address,goodsPics,invoice,connectName,connectPhone,deviceId,isMgr);
    }

    /**
     * Nothing here records earlier calls, so what a repeated call with the same shopUuid does is
     * decided wholly by the api.
     */
    @Override
    public Observable<Boolean> collectionBarterShop(String shopUuid, String deviceId) {
        return mCommonRestApi.collectionBarterShop(shopUuid, deviceId);
    }

    /**
     * Returns BarterProductListEntity, the same type as the child-category, search and shop
     * queries below, so one subscriber can handle all four; indexCount stays a String and is not
     * bounds-checked.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterMainCategoryProduct(String categoryId, String orderType,
                                                                            String indexCount, String deviceId) {
        return mCommonRestApi.getBarterMainCategoryProduct(categoryId, orderType, indexCount, deviceId);
    }

    /**
     * Same argument shape as the main-category query; only the api method differs, so calling the
     * wrong one compiles but asks for a different category level.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterChildCategoryProduct(String categoryId, String orderType,
                                                                             String indexCount, String deviceId) {
        return mCommonRestApi.getBarterChildCategoryProduct(categoryId, orderType, indexCount, deviceId);
    }

    /**
     * title, categoryId and mainCategoryId are all forwarded even when empty, so any narrowing of
     * the search rests on the values the caller passes.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterSearchProduct(String title, String order, String categoryId, String mainCategoryId,
                                                                      String indexCount, String deviceId) {
        return mCommonRestApi.getBarterSearchProduct(title, order, categoryId, mainCategoryId, indexCount, deviceId);
    }

    /**
     * Unlike the other barter product queries, no deviceId is sent, only the shop, the order type
     * and the index.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterShopProduct(String shopUuid,String orderTyep, String indexCount) {
        return mCommonRestApi.getBarterShopProduct(shopUuid,orderTyep,indexCount);
    }

    /**
     * No arguments are sent, so nothing here picks which store's detail comes back.
     */
    @Override
    public Observable<AccountStoreDetailEntity> getBarterAccountStoreDetail() {
        return mCommonRestApi.getBarterAccountStoreDetail();
    }

    /**
     * Takes only productId; there is no deviceId, unlike barterMyPublish below.
     */
    @Override
    public Observable<Boolean> barterGoodsRepublish(String productId) {
        return mCommonRestApi.barterGoodsRepublish(productId);
    }

    @Override
    public Observable<PublishEntity> barterMyPublish(String publishId,String deviceId) {
        return mCommonRestApi.barterMyPublish(publishId, deviceId);
    }

    @Override
    public Observable<ShopProductDetailsEntity> barterShopProductDetails(String productId) {
        return mCommonRestApi.barterShopProductDetails(productId);
    }

    /**
     * isGuanZhu is forwarded as a String, not turned into a boolean, so callers must pass it in
     * the text form the api takes.
     */
    @Override
    public Observable<ShopMainEntity> barterShopMain(String shopId,
                                                     String isGuanZhu,
                                                     String deviceId) {
        return mCommonRestApi.barterShopMain(shopId, isGuanZhu, deviceId);
    }

    /**
     * deviceId comes before indexCount here, the reverse of the barter product queries above,
     * which end with indexCount then deviceId; copying a call between them must keep each order.
     */
    @Override
    public Observable<ScoreProductListEntity> getScoreProductList(String deviceId, String indexCount) {
        return mCommonRestApi.getScoreProductList(deviceId,indexCount);
    }

    /**
     * Same argument order as getScoreProductList, deviceId first and then indexCount.
     */
    @Override
    public Observable<BankProductListEntity> getBankProductList(String deviceId, String indexCount) {
        return mCommonRestApi.getBankProductList(deviceId, indexCount);
    }

    /**
     * Emits a raw String rather than an entity, so any parsing of the text is left to the
     * subscriber.
     */
    @Override
    public Observable<String> getBarterShopExplain(String shopId) {
        return mCommonRestApi.getBarterShopExplain(shopId);
    }

    /**
     * shopProductNumber is a String, so a zero or negative amount is not rejected here.
     */
    @Override
    public Observable<Boolean> addShopCardByProductInfo(String deviceId, String shopProductUuid, String shopProductNumber) {
        return mCommonRestApi.addShopCardByProductInfo(deviceId,shopProductUuid,shopProductNumber);
    }

    @Override
    public Observable<Boolean> updateShopCardProductByShopCardList(String deviceId, String shopProductUuid) {
        return mCommonRestApi.updateShopCardProductByShopCardList(deviceId, shopProductUuid);
    }

    /**
     * Deletion is keyed only by productUuid, with no deviceId, unlike the add and update calls
     * just above.
     */
    @Override
    public Observable<Boolean> delectShopCardProductByShopCardList(String productUuid) {
        return mCommonRestApi.delectShopCardProductByShopCardList(productUuid);
    }

    /**
     * Emits the result as a plain String; expressType is forwarded without being checked against
     * any set of values.
     */
    @Override
    public Observable<String> getExpressMessage(String expressNumber, String expressType, String deviceId) {
        return mCommonRestApi.getExpressMessage(expressNumber,expressType,deviceId);
    }

    @Override
    public Observable<Boolean> BarterMgrdeleteUploadIngProduct(String barterProductId) {
        return mCommonRestApi.BarterMgrdeleteUploadIngProduct(barterProductId);
    }

    /**
     * buyCount is sent along with the complaint, and desc is not length-checked here.
     */
    @Override
    public Observable<Boolean> addOrderComplaint(String orderId, String deviceId, String contactPhone, String buyCount, String desc) {
        return mCommonRestApi.addOrderComplaint(orderId, deviceId, contactPhone, buyCount, desc);
    }

    /**
     * Pages by an index value, while orderReminderList below pages by lastId; the two styles take
     * different values and are not interchangeable.
     */
    @Override
    public Observable<OrderComplaintListEntity> getOrderComplaintList(String status, String orderComplaintPageIndex, String deviceId) {
        return mCommonRestApi.getOrderComplaintList(status, orderComplaintPageIndex, deviceId);
    }



    /**
     * Returns an entity rather than a Boolean, so the subscriber reads the flag out of
     * IsOrderShowReminderBtnEntity.
     */
    @Override
    public Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(String orderId, String deviceId) {
        return mCommonRestApi.isOrderShowReminderBtn(orderId, deviceId);
    }

    @Override
    public Observable<Boolean> orderReminder(String orderId, String deviceId, String contactPhone, String desc) {
        return mCommonRestApi.orderReminder(orderId, deviceId, contactPhone, desc);
    }

    /**
     * Takes only orderId, so unlike orderReminder no deviceId, phone or text is sent.
     */
    @Override
    public Observable<Boolean> cancelOrderReminder(String orderId) {
        return mCommonRestApi.cancelOrderReminder(orderId);
    }

    /**
     * Nothing here keeps lastId between calls, so the caller must hold it and pass it again for
     * each further page.
     */
    @Override
    public Observable<OrderReminderListEntity> orderReminderList(String lastId, String deviceId) {
        return mCommonRestApi.orderReminderList(lastId, deviceId);
    }

    /**
     * Eight Strings go on by position; count and number sit side by side, so swapping them
     * compiles without error and changes the request.
     */
    @Override
    public Observable<Boolean> redPackageSend(String redPackageTradeId, String count, String number, String message, String isSmsNotify, String phoneNumber, String deviceId, String openPlatform) {
        return mCommonRestApi.redPackageSend(redPackageTradeId, count, number, message, isSmsNotify, phoneNumber, deviceId, openPlatform);
    }

    /**
     * Eleven values are forwarded by position, with privince and isOther passed exactly as given.
     */
    @Override
    public Observable<Boolean> submitBaterOrder(String shopProductId, String buyCount, String shopProductSpecId,
                                                String phoneNumber, String receiverName, String livePlace,
                                                String bargainDistance, String bargainAddress,
                                                String privince, String deviceId, String isOther) {
        return mCommonRestApi.submitBaterOrder(shopProductId,buyCount,shopProductSpecId,phoneNumber,
                receiverName,livePlace,bargainDistance,bargainAddress,privince,deviceId,isOther);
    }

    /**
     * cancelOrder and delayOrder below each send only orderId, while confirmOrder also needs
     * deviceId and two flags.
     */
    @Override
    public Observable<Boolean> cancelOrder(String orderId) {
        return mCommonRestApi.cancelOrder(orderId);
    }

    @Override
    public Observable<Boolean> delayOrder(String orderId) {
        return mCommonRestApi.delayOrder(orderId);
    }

    /**
     * isSendCode and isConfirm are String flags passed as text, not booleans, so their form is
     * fixed by the caller.
     */
    @Override
    public Observable<Boolean> confirmOrder(String orderId, String isSendCode, String deviceId, String isConfirm) {
        return mCommonRestApi.confirmOrder(orderId, isSendCode, deviceId, isConfirm);
    }

    /**
     * pageIndex comes first here but the barter product queries put indexCount near the end, so
     * argument order differs between these similar paged calls.
     */
    @Override
    public Observable<BaterListOrderEntity> getOrderBaterList(String pageIndex,String deviceId,
                                                              String orderStatus,String shopProductId) {
        return mCommonRestApi.getOrderBaterList(pageIndex,deviceId,orderStatus,shopProductId);
    }

    /**
     * productCount is a String and is not parsed, so non-numeric input is passed on to the api
     * untouched.
     */
    @Override
    public Observable<BaterFeeParamsEntity>  getBaterFee(String productCount, String deviceId,String shopProductId) {
        return mCommonRestApi.getBaterFee(productCount,deviceId,shopProductId);
    }

    /**
     * Takes no arguments; the count comes back inside GetTradeCountEntity for the subscriber to
     * read.
     */
    @Override
    public Observable<GetTradeCountEntity> tradeGetTradeCount() {
        return mCommonRestApi.tradeGetTradeCount();
    }

    /**
     * Nine values mixing region ids, location and paging go on by position; lat and lng are
     * adjacent Strings, so a swapped pair compiles and silently changes the query.
     */
    @Override
    public Observable<MyAroundTerminalListEntity> getMyAroundTerminalList(String terminalTypeId, String companyId,
                                                                          String provinceId, String cityId, String countyId,
                                                                          String deviceId, String lat, String lng, String lastId) {
        return mCommonRestApi.getMyAroundTerminalList(terminalTypeId, companyId, provinceId, cityId, countyId, deviceId, lat, lng, lastId);
    }
    /**
     * id is forwarded alongside the search text, and this search pages by pageIndex while the
     * terminal list above pages by lastId.
     */
    @Override
    public Observable<SerchMyAroundCompanyEntity> serchMyAroundCompany(String serchCompanyName, String id,
                                                                       String deviceId, String pageIndex) {
        return mCommonRestApi.serchMyAroundCompany(serchCompanyName, id,deviceId,pageIndex);
    }
    /**
     * citytype is forwarded as text with no check on which values are allowed.
     */
    @Override
    public Observable<List<MyAroundCityEntity>>  serchMyAroundCity(String serchCityName, String citytype) {
        return mCommonRestApi.serchMyAroundCity(serchCityName, citytype);
    }
    /**
     * This and the two list queries below take no arguments, so their results depend only on the
     * api object.
     */
    @Override
    public Observable<List<MyAroundCityEntity>>  getMyAroundHotCity() {
        return mCommonRestApi.getMyAroundHotCity();
    }
    @Override
    public Observable<List<GetMyAroundCityByZhiMuEntity>>  getMyAroundCityByZhiMu() {
        return mCommonRestApi.getMyAroundCityByZhiMu();
    }
    @Override
    public Observable<List<MyAroundTerminalTypeEntity>>  getMyAroundTerminalType() {
        return mCommonRestApi.getMyAroundTerminalType();
    }
    /**
     * selectAddressId is an int here and in every allotment call below; each forwards it as a
     * primitive, and 0 is passed on like any other value since nothing checks it.
     */
    @Override
    public Observable<AllotmentProductEntity> getAllotmentProductList(String deviceId, String currentLat,
                                         String currentLng, String currentDistance,
                                         String workingProductId, int selectAddressId) {
        return mCommonRestApi.getAllotmentProductList(deviceId, currentLat, currentLng, currentDistance, workingProductId, selectAddressId);
    }
    /**
     * Thirteen arguments, twelve Strings then the int, are forwarded by position; coin and
     * couponId are adjacent Strings, so swapping them compiles silently.
     */
    @Override
    public Observable<Boolean> createAllotmentOrder(String actionType, String deviceId, String equipmentProductId,
                                                    String equipmentSpecId, String contactPhone, String contactPerson,
                                                    String siteName, String isReceipt, String remark,
                                                    String isSigned, String coin, String couponId, int selectAddressId) {
        return mCommonRestApi.createAllotmentOrder(actionType, deviceId, equipmentProductId, equipmentSpecId, contactPhone, contactPerson, siteName, isReceipt, remark, isSigned, coin, couponId, selectAddressId);
    }

    /**
     * type and lastId are forwarded unchecked; paging state is not kept here, so the caller
     * supplies lastId each time.
     */
    @Override
    public Observable<AllotmentOrderListEntity> allotmentOrderList(String type, String deviceId, String lastId, int selectAddressId) {
        return mCommonRestApi.allotmentOrderList(type, deviceId, lastId, selectAddressId);
    }

    /**
     * Sends orderId, deviceId and the same int selectAddressId used by the other allotment calls.
     */
    @Override
    public Observable<Boolean> allotmentConfirmOrder(String orderId, String deviceId, int selectAddressId) {
        return mCommonRestApi.allotmentConfirmOrder(orderId, deviceId, selectAddressId);
    }

    @Override
    public Observable<AllotmentOrderInfoEntioty> getAllotmentOrderInfo(String orderId, int selectAddressId) {
        return mCommonRestApi.getAllotmentOrderInfo(orderId, selectAddressId);
    }

    /**
     * endTime is passed before startTime, matching this method's own parameter order; since both
     * are Strings, keeping the order aligned with CommonRestApi is what keeps the two times from
     * swapping.
     */
    @Override
    public Observable<Boolean> bicycleCreateOrder(String deviceId, String bikeId, String orderType,
                                                  String endTime, String startTime, String beginLat,
                                                  String beignLng, String packageId) {
        return mCommonRestApi.bicycleCreateOrder(deviceId, bikeId, orderType, endTime, startTime, beginLat, beignLng, packageId);
    }

    /**
     * Takes only bikeOrderId, so no deviceId is sent with the unlock request.
     */
    @Override
    public Observable<Boolean> bicycleSubscribeOpenLock(String bikeOrderId) {
        return mCommonRestApi.bicycleSubscribeOpenLock(bikeOrderId);
    }

    /**
     * Takes only deviceId, so no order or bike id goes with the request.
     */
    @Override
    public Observable<Boolean> bicycleEndRide(String deviceId) {
        return mCommonRestApi.bicycleEndRide(deviceId);
    }

    @Override
    public Observable<BicycleBikeOrdersListEntity> bicycleBikeOrdersList(String orderType, String lastId, String deviceId) {
        return mCommonRestApi.bicycleBikeOrdersList(orderType, lastId, deviceId);
    }

    @Override
    public Observable<BicycleBikeOrdersDetailEntity> bicycleBikeOrdersDetail(String bikeOrderId) {
        return mCommonRestApi.bicycleBikeOrdersDetail(bikeOrderId);
    }

    /**
     * isOverTime and paySmallChangeSign are String flags forwarded as text.
     */
    @Override
    public Observable<Boolean> bicyclePayForSubscribe(String bikeOrderId, String deviceId, String isOverTime, String paySmallChangeSign) {
        return mCommonRestApi.bicyclePayForSubscribe(bikeOrderId, deviceId, isOverTime, paySmallChangeSign);
    }

    @Override
    public Observable<BicyclegetTimeParamsEntity> bicyclegetTimeParams() {
        return mCommonRestApi.bicyclegetTimeParams();
    }

    /**
     * timetaken is forwarded unparsed, so the result depends on the text form the caller supplies.
     */
    @Override
    public Observable<BicycleGetPriceByTimeEntity> bicycleGetPriceByTime(String timetaken,String deviceId) {
        return mCommonRestApi.bicycleGetPriceByTime(timetaken,deviceId);
    }

    @Override
    public Observable<BicycleGetBikeInfoEntity>  bicycleGetBikeInfo(String bikeId) {
        return mCommonRestApi.bicycleGetBikeInfo(bikeId);
    }

    /**
     * reasonId is passed on as given; nothing here checks it against the list from
     * bikeRepairReason.
     */
    @Override
    public Observable<Boolean>  bikeRepair(String bikeId, String reasonId,String remark) {
        return mCommonRestApi.bikeRepair(bikeId,reasonId,remark);
    }
    @Override
    public Observable<List<BikeRepairReasonEntity>>  bikeRepairReason() {
        return mCommonRestApi.bikeRepairReason();
    }

    /**
     * Pages by lastId, which the caller must keep between calls.
     */
    @Override
    public Observable<BikeProductListEntity>  bikeProductList(String deviceId, String lastId) {
        return mCommonRestApi.bikeProductList(deviceId, lastId);
    }

    /**
     * Takes no arguments; the answer is carried inside BikeHasOrderWithoutPayEntity.
     */
    @Override
    public Observable<BikeHasOrderWithoutPayEntity>  bikeHasOrderWithoutPay() {
        return mCommonRestApi.bikeHasOrderWithoutPay();
    }

    /**
     * Emits a raw String, so any parsing is left to the subscriber.
     */
    @Override
    public Observable<String>  appGetText(String deviceId) {
        return mCommonRestApi.appGetText(deviceId);
    }
    @Override
    public Observable<List<AppMenuEntity>>  getAppMenu(String shopId) {
        return mCommonRestApi.getAppMenu(shopId);
    }
    @Override
    public Observable<BoutiqueGoodsEntity>  getBoutiqueGoods(String boutiqueId, String pageIndex) {
        return mCommonRestApi.getBoutiqueGoods(boutiqueId,pageIndex);
    }
    /**
     * Takes no arguments; getSmallChangeLog below pages by lastId and filters by type.
     */
    @Override
    public Observable<SmallChangeInfoEntity>  getSmallChangeInfo() {
        return mCommonRestApi.getSmallChangeInfo();
    }
    @Override
    public Observable<SmallChangeLogEntity>  getSmallChangeLog(String type, String lastId, String deviceId) {
        return mCommonRestApi.getSmallChangeLog(type,lastId,deviceId);
    }
    /**
     * channelApplyCity and channelTownVillageApply take the same eight arguments in the same order
     * and differ only in the api method called, so picking the wrong one still compiles.
     */
    @Override
    public Observable<Boolean>  channelApplyCity(String channelName, String mobilePhone, String address, String latitude,
                                                 String longitude, String cityID, String areaID, String description) {
        return mCommonRestApi.channelApplyCity(channelName,mobilePhone,address,latitude,longitude,cityID,areaID, description);
    }
    @Override
    public Observable<Boolean>  channelTownVillageApply(String channelName, String mobilePhone, String address, String latitude,
                                                 String longitude, String cityID, String areaID, String description) {
        return mCommonRestApi.channelTownVillageApply(channelName,mobilePhone,address,latitude,longitude,cityID,areaID, description);
    }
    /**
     * getProductBuyParams and smallChangePay take the same four arguments in the same order;
     * nothing here links the two calls or carries values between them.
     */
    @Override
    public Observable<GetProductBuyParamsEntity>  getProductBuyParams(String productId, String specId, String deviceId,
                                                                      String buyCount) {
        return mCommonRestApi.getProductBuyParams(productId,specId,deviceId,buyCount);
    }
    @Override
    public Observable<SmallChangePayEntity>  smallChangePay(String productId, String specId, String deviceId,
                                                            String buyCount) {
        return mCommonRestApi.smallChangePay(productId,specId,deviceId,buyCount);
    }
    /**
     * Takes only orderId, so the result query carries no deviceId.
     */
    @Override
    public Observable<Boolean>  SelectSmallChangePayResult(String orderId) {
        return mCommonRestApi.SelectSmallChangePayResult(orderId);
    }
    /**
     * Both the bank fields and the zfb fields are forwarded; nothing here requires one set to be
     * filled, and code is passed through untouched.
     */
    @Override
    public Observable<Boolean>  smallChangeGetCash(String realName, String bankCardNumber, String bankDeposit,
                                                   String bankTel, String zfbCount, String zfbName,
                                                   String code, String deviceId, String cash) {
        return mCommonRestApi.smallChangeGetCash(realName,bankCardNumber,bankDeposit,bankTel,
                                                zfbCount,zfbName,code,deviceId,cash);
    }
    /**
     * Sends no arguments, and nothing here ties it to a later smallChangeGetCash call, so the
     * caller must keep that order itself.
     */
    @Override
    public Observable<Boolean>  smallChangeGetCashSendSmsCode() {
        return mCommonRestApi.smallChangeGetCashSendSmsCode();
    }
    @Override
    public Observable<IsCanVipSettlementEntity>  isCanVipSettlement(String orderId, String deviceId) {
        return mCommonRestApi.isCanVipSettlement(orderId,deviceId);
    }
    @Override
    public Observable<MoneyGoodsEntity>  moneyGoods(String deviceId, String productId, String pageIndex) {
        return mCommonRestApi.moneyGoods(deviceId,productId,pageIndex);
    }
    /**
     * buyNumbuer and keepGoodsNumber are adjacent Strings, as are receiverName and receiverTel, so
     * swapped values compile silently.
     */
    @Override
    public Observable<BarterConsigneeGoodsBuyEntity>  barterConsigneeGoodsBuy(String buyNumbuer, String keepGoodsNumber, String cityId,
                                                                              String deviceId, String countyId,
                                                                              String provinceId, String receiverName,
                                                                              String receiverTel) {
        return mCommonRestApi.barterConsigneeGoodsBuy(buyNumbuer,keepGoodsNumber,cityId,deviceId,countyId,provinceId,receiverName,receiverTel);
    }

    /**
     * Takes no arguments and clears no local state, since this class holds none.
     */
    @Override
    public Observable<Boolean>  userLoginout() {
        return mCommonRestApi.userLoginout();
    }

    /**
     * smsCode and username are forwarded as given, with no format check.
     */
    @Override
    public Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(String smsCode, String username, String deviceId) {
        return mCommonRestApi.checkoutLoginSmsCode(smsCode, username, deviceId);
    }

    @Override
    public Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(String productType) {
        return mCommonRestApi.getGoodsCommentContentTag(productType);
    }

    /**
     * bindNoLoginUnbindOne and bindNoLoginUnbindTow share no state here, so any order needed
     * between them must be kept by the caller.
     */
    @Override
    public Observable<Boolean> bindNoLoginUnbindOne(String type, String deviceId, String goodsId) {
        return mCommonRestApi.bindNoLoginUnbindOne(type,deviceId,goodsId);
    }

    @Override
    public Observable<Boolean> bindNoLoginUnbindTow (String deviceId, String userText,
                                                     String enciry, String goodsId) {
        return mCommonRestApi.bindNoLoginUnbindTow(deviceId,userText,enciry,goodsId);
    }

    /**
     * startDate is a String and is not parsed, so its format is whatever the caller passes.
     */
    @Override
    public Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(String serialNumber, String startDate,
                                                                          String deviceId) {
        return mCommonRestApi.getYunBaoMaOperationLog(serialNumber, startDate, deviceId);
    }

    @Override
    public Observable<Boolean> yunBaoMaActive(String goodsId) {
        return mCommonRestApi.yunBaoMaActive(goodsId);
    }

    /**
     * Returns MoneyGoodsEntity, the same type as moneyGoods, so one subscriber can read both
     * results.
     */
    @Override
    public Observable<MoneyGoodsEntity> yunBaoMaGoods(String deviceId, String goodsId, String pageIndex) {
        return mCommonRestApi.yunBaoMaGoods(deviceId, goodsId, pageIndex);
    }

    @Override
    public Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList() {
        return mCommonRestApi.getInternationalPhoneAreaCodeList();
    }

    /**
     * All three values, including zhiFuMima, are forwarded unchanged by position.
     */
    @Override
    public Observable<Boolean> jingQuanDuiHuang(String deviceId, String jingQuanCount, String zhiFuMima) {
        return mCommonRestApi.jingQuanDuiHuang(deviceId, jingQuanCount, zhiFuMima);
    }

    @Override
    public Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams() {
        return mCommonRestApi.getJingQuanDuiHuangParams();
    }

    @Override
    public Observable<GetNewSettlementParamsEntity> getNewSettlementParams(String deviceId) {
        return mCommonRestApi.getNewSettlementParams(deviceId);
    }

    /**
     * money is a String and is not parsed or range-checked here.
     */
    @Override
    public Observable<Boolean> newSettlementPay(String openid, String deviceId, String areaId, String money) {
        return mCommonRestApi.newSettlementPay(openid, deviceId, areaId, money);
    }

    @Override
    public Observable<SmallChangeTradeZeKouQuanGetParamsEntity> smallChangeTradeZeKouQuanGetParams() {
        return mCommonRestApi.smallChangeTradeZeKouQuanGetParams();
    }

    /**
     * zfbMasterName and zfbCount are adjacent Strings, so swapping them compiles silently; getSum
     * is not parsed.
     */
    @Override
    public Observable<Boolean> smallChangeTradeZeKouQuan(String deviceId, String zfbMasterName, String zfbCount, String getSum) {
        return mCommonRestApi.smallChangeTradeZeKouQuan(deviceId, zfbMasterName, zfbCount, getSum);
    }

    /**
     * Pages by lastId, which the caller must keep and pass again for each further page.
     */
    @Override
    public Observable<SmallChangeTradeZeKouQuanRecordEntity> smallChangeTradeZeKouQuanRecord(String deviceId, String lastId) {
        return mCommonRestApi.smallChangeTradeZeKouQuanRecord(deviceId, lastId);
    }
}
