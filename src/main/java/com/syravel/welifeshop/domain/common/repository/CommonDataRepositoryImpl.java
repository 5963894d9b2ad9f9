/*
 * Implements CommonDataRepository as a pure pass-through: each overridden method hands its
 * arguments, unchanged and in the same order, to the one CommonDataSource given at construction
 * and returns that source's Observable as is. Nothing here caches, maps, validates, catches errors
 * or switches threads. The values, errors and timing a subscriber sees are whatever the data
 * source produces. The only state is the final source reference, which all methods read, so
 * callers can depend on the repository interface while the data source decides how each request is
 * carried out.
 */
package com.syravel.welifeshop.domain.common.repository;

import com.syravel.welifeshop.data.my_common.CommonDataSource;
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

/**
 * Holds no state besides the data source reference, so calls made through one instance cannot
 * affect one another via this object. Replacing the source passed to the constructor changes the
 * behaviour of every method at once.
 */
public class CommonDataRepositoryImpl implements CommonDataRepository {

    /**
     * Assigned once in the constructor and never reassigned; it is the only member any method
     * below reads.
     */
    private final CommonDataSource mCommonDataSource;

    public CommonDataRepositoryImpl(CommonDataSource commonDataSource) {
        // There is no null check. A null source is accepted here and only fails, with a
        // NullPointerException, when one of the methods below is first called.
        mCommonDataSource = commonDataSource;

    }

    /**
     * payWay is the only int parameter. quantity, vcodeNumber and couponId stay Strings and are
     * not parsed, so text such as "" or "abc" reaches the data source exactly as given.
     */
    @Override
    public Observable<Boolean> submitOrder(int payWay, String addressName, String addressPhone, String address, String productId, String skuId, String quantity, String vcodeNumber, String couponId) {
        return mCommonDataSource.submitOrder(payWay, addressName, addressPhone, address, productId, skuId, quantity, vcodeNumber, couponId);
    }

    /**
     * Thirteen String parameters are forwarded by position. Swapping two of them at a call site
     * still compiles and is passed on without complaint, so argument order at the caller is the
     * only guard.
     */
    @Override
    public Observable<Boolean> submitCommitStoreInfo(String CityCode, String addressName, String addressPhone, String BuildTimes, String addressDetail,
                                                     String Remark, String Pictures, String Outdoors, String Indoors, String LegalPersonIdCard, String LegalPersonName,
                                                     String LegalPersonWeiXin, String BranchCompany) {
        return mCommonDataSource.submitCommitStoreInfo(CityCode, addressName, addressPhone, BuildTimes, addressDetail, Remark, Pictures, Outdoors, Indoors,
                LegalPersonIdCard, LegalPersonName, LegalPersonWeiXin, BranchCompany);
    }

    /**
     * An empty or null list from the source reaches the caller unchanged; no default list is
     * supplied at this layer.
     */
    @Override
    public Observable<List<BarterMainCategory>> getBarterMainCategory() {
        return mCommonDataSource.getBarterMainCategory();
    }

    /**
     * mainCategoryId is forwarded verbatim. Nothing here checks that it matches an entry returned
     * by getBarterMainCategory.
     */
    @Override
    public Observable<List<BarterChildCategory>> getBarterChildCategory(String mainCategoryId) {
        return mCommonDataSource.getBarterChildCategory(mainCategoryId);
    }

    /**
     * Twelve Strings are passed on, including the three prices and productCount. Because they stay
     * text in this layer, no rounding or number formatting happens here; their format is fixed by
     * the caller.
     */
    @Override
    public Observable<Boolean> commitBarterGoodsInfo(String shopId, String productName, String productRemark, String productThumb, String marketPrice, String exchangePrice, String prePrice, String productCount, String mainCategoryId, String childCategoryId, String storeId, String productUnit) {
        return mCommonDataSource.commitBarterGoodsInfo(shopId, productName, productRemark, productThumb, marketPrice, exchangePrice, prePrice, productCount, mainCategoryId, childCategoryId, storeId, productUnit);
    }

    /**
     * isCollection is a String rather than a boolean, so whatever text the caller chooses is
     * forwarded without conversion.
     */
    @Override
    public Observable<Boolean> collectionBarterShop(String shopId, String isCollection) {
        return mCommonDataSource.collectionBarterShop(shopId, isCollection);
    }

    /**
     * The four barter product queries below all yield BarterProductListEntity and take the page
     * number as a String. They differ only in which filter arguments they forward.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterMainCategoryProduct(String shopId, String mainCategoryId, String cityId, String page) {
        return mCommonDataSource.getBarterMainCategoryProduct(shopId, mainCategoryId, cityId, page);
    }

    /**
     * Unlike getBarterMainCategoryProduct, the first argument here is childCategoryId and the main
     * category comes second. Callers must keep this order, since both are Strings.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterChildCategoryProduct(String childCategoryId, String mainCategoryId, String cityId, String page) {
        return mCommonDataSource.getBarterChildCategoryProduct(childCategoryId, mainCategoryId, cityId, page);
    }

    /**
     * Six filters are forwarded in the order keyWord, orderFieldValue, cityId, regionId,
     * mainCategoryId, page. Any left empty by the caller are still passed on as given.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterSearchProduct(String keyWord, String orderFieldValue, String cityId, String regionId, String mainCategoryId, String page) {
        return mCommonDataSource.getBarterSearchProduct(keyWord, orderFieldValue, cityId, regionId, mainCategoryId, page);
    }

    /**
     * isCollection appears here as a filter alongside shopId, using the same String form as in
     * collectionBarterShop.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterShopProduct(String shopId, String isCollection, String page) {
        return mCommonDataSource.getBarterShopProduct(shopId, isCollection, page);
    }

    /**
     * Takes no arguments, so any identification of the account is left to the data source.
     */
    @Override
    public Observable<AccountStoreDetailEntity> getBarterAccountStoreDetail() {
        return mCommonDataSource.getBarterAccountStoreDetail();
    }

    @Override
    public Observable<Boolean> barterGoodsRepublish(String goodsId) {
        return mCommonDataSource.barterGoodsRepublish(goodsId);
    }

    /**
     * Paging argument order is not uniform in this class. This method, barterShopMain,
     * getOrderComplaintList and getOrderBaterList put pageSize before the page. orderReminderList,
     * getSmallChangeLog, getYunBaoMaOperationLog and smallChangeTradeZeKouQuanRecord put the page
     * first.
     */
    @Override
    public Observable<PublishEntity> barterMyPublish(String pageSize, String page) {
        return mCommonDataSource.barterMyPublish(pageSize, page);
    }

    @Override
    public Observable<ShopProductDetailsEntity> barterShopProductDetails(String shopId) {
        return mCommonDataSource.barterShopProductDetails(shopId);
    }

    /**
     * shopId comes first, then pageSize, then page, matching barterMyPublish's paging order.
     */
    @Override
    public Observable<ShopMainEntity> barterShopMain(String shopId, String pageSize, String page) {
        return mCommonDataSource.barterShopMain(shopId, pageSize, page);
    }

    /**
     * superMarketId and page are forwarded as Strings; getBankProductList below takes the same
     * pair.
     */
    @Override
    public Observable<ScoreProductListEntity> getScoreProductList(String superMarketId, String page) {
        return mCommonDataSource.getScoreProductList(superMarketId, page);
    }

    @Override
    public Observable<BankProductListEntity> getBankProductList(String superMarketId, String page) {
        return mCommonDataSource.getBankProductList(superMarketId, page);
    }

    /**
     * Returns a plain String Observable; an empty string from the source is not replaced by
     * anything here.
     */
    @Override
    public Observable<String> getBarterShopExplain(String moonPieId) {
        return mCommonDataSource.getBarterShopExplain(moonPieId);
    }

    /**
     * moonPieId identifies the product here. catIds is a single String, and quantity is text that
     * is not parsed.
     */
    @Override
    public Observable<Boolean> addShopCardByProductInfo(String moonPieId, String catIds, String quantity) {
        return mCommonDataSource.addShopCardByProductInfo(moonPieId, catIds, quantity);
    }

    /**
     * Update and delete address a cart entry by its own id, not by the moonPieId used when adding
     * it; no mapping between the two happens here.
     */
    @Override
    public Observable<Boolean> updateShopCardProductByShopCardList(String id, String quantity) {
        return mCommonDataSource.updateShopCardProductByShopCardList(id, quantity);
    }

    @Override
    public Observable<Boolean> delectShopCardProductByShopCardList(String id) {
        return mCommonDataSource.delectShopCardProductByShopCardList(id);
    }

    /**
     * The three lookup keys are forwarded in this order, and the String result comes back
     * unchanged.
     */
    @Override
    public Observable<String> getExpressMessage(String expressNo, String expressName, String moonPieId) {
        return mCommonDataSource.getExpressMessage(expressNo, expressName, moonPieId);
    }

    @Override
    public Observable<Boolean> BarterMgrdeleteUploadIngProduct(String goodsId) {
        return mCommonDataSource.BarterMgrdeleteUploadIngProduct(goodsId);
    }

    /**
     * Five Strings are forwarded. useraId travels with the complaint rather than being looked up
     * in this layer.
     */
    @Override
    public Observable<Boolean> addOrderComplaint(String orderId, String refundDetailTitle, String refundContent, String useraId, String goodsId) {
        return mCommonDataSource.addOrderComplaint(orderId, refundDetailTitle, refundContent, useraId, goodsId);
    }

    @Override
    public Observable<OrderComplaintListEntity> getOrderComplaintList(String orderId, String pageSize, String page) {
        return mCommonDataSource.getOrderComplaintList(orderId, pageSize, page);
    }

    /**
     * type is forwarded alongside orderId; the same pair of names appears again in orderReminder.
     */
    @Override
    public Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(String orderId, String type) {
        return mCommonDataSource.isOrderShowReminderBtn(orderId, type);
    }

    /**
     * Four Strings in the order orderId, goodsId, type, useraId. This layer does not consult
     * isOrderShowReminderBtn before sending.
     */
    @Override
    public Observable<Boolean> orderReminder(String orderId, String goodsId, String type, String useraId) {
        return mCommonDataSource.orderReminder(orderId, goodsId, type, useraId);
    }

    /**
     * Takes a single id, not the orderId used by orderReminder; the repository does not translate
     * one into the other.
     */
    @Override
    public Observable<Boolean> cancelOrderReminder(String id) {
        return mCommonDataSource.cancelOrderReminder(id);
    }

    /**
     * Here page comes before pageSize, the reverse of getOrderComplaintList just above.
     */
    @Override
    public Observable<OrderReminderListEntity> orderReminderList(String page, String pageSize) {
        return mCommonDataSource.orderReminderList(page, pageSize);
    }

    /**
     * Eight Strings, with authCode last. The underscored names are passed by position like the
     * rest.
     */
    @Override
    public Observable<Boolean> redPackageSend(String orderId, String redpackagetitle, String redpackagetitle_detail,
                                              String redpckage_point_detail, String redpckage_point, String type, String useraId, String authCode) {
        return mCommonDataSource.redPackageSend(orderId, redpackagetitle, redpackagetitle_detail, redpckage_point_detail, redpckage_point, type, useraId, authCode);
    }

    /**
     * Eleven Strings, including device details (acceptanceDeviceId, deviceName, resolutionRatio).
     * None of these is filled in by this layer; the caller supplies them.
     */
    @Override
    public Observable<Boolean> submitBaterOrder(String moonPieId, String merchantId, String sendWay, String quantity, String goodsThumbIds, String remark,
                                                String acceptanceDeviceId, String deviceName, String resolutionRatio, String btype, String skuCombinationId) {
        return mCommonDataSource.submitBaterOrder(moonPieId, merchantId, sendWay, quantity, goodsThumbIds, remark, acceptanceDeviceId, deviceName, resolutionRatio, btype, skuCombinationId);
    }

    /**
     * No arguments are forwarded; the returned entity is passed through unmodified.
     */
    @Override
    public Observable<GetTradeCountEntity> tradeGetTradeCount() {
        return mCommonDataSource.tradeGetTradeCount();
    }

    /**
     * cancelOrder and delayOrder below each take only the orderId and yield a Boolean result
     * Observable.
     */
    @Override
    public Observable<Boolean> cancelOrder(String orderId) {
        return mCommonDataSource.cancelOrder(orderId);
    }

    @Override
    public Observable<Boolean> delayOrder(String orderId) {
        return mCommonDataSource.delayOrder(orderId);
    }

    /**
     * Shares its shape with newSettlementPay further down: an id, a type, a device type and a
     * resolution ratio, all Strings and all supplied by the caller.
     */
    @Override
    public Observable<Boolean> confirmOrder(String orderId, String type, String deviceType, String resolutionRatio) {
        return mCommonDataSource.confirmOrder(orderId, type, deviceType, resolutionRatio);
    }

    /**
     * Four Strings in the order pageSize, pageIndex, atype, btype; both type filters sit after the
     * paging pair.
     */
    @Override
    public Observable<BaterListOrderEntity> getOrderBaterList(String pageSize, String pageIndex, String atype,String btype) {
        return mCommonDataSource.getOrderBaterList(pageSize, pageIndex, atype,btype);
    }

    /**
     * orderId, addressId and typeId are forwarded in that order to fetch the fee parameters.
     */
    @Override
    public Observable<BaterFeeParamsEntity> getBaterFee(String orderId, String addressId, String typeId) {
        return mCommonDataSource.getBaterFee(orderId, addressId, typeId);
    }

    /**
     * Nine Strings, with coordinates first. Longitude and latitude travel as text, so their
     * precision is whatever the caller formatted; nothing here rounds or parses them.
     */
    @Override
    public Observable<MyAroundTerminalListEntity> getMyAroundTerminalList(String longitude, String latitude, String cityId, String typeId, String countyId, String pageSize, String pageIndex, String companyId, String Distance) {
        return mCommonDataSource.getMyAroundTerminalList(longitude, latitude, cityId, typeId, countyId, pageSize, pageIndex, companyId, Distance);
    }

    /**
     * Paging here is pageSize then pageIndex, like getOrderBaterList.
     */
    @Override
    public Observable<SerchMyAroundCompanyEntity> serchMyAroundCompany(String categoryId, String countyId, String pageSize, String pageIndex) {
        return mCommonDataSource.serchMyAroundCompany(categoryId, countyId, pageSize, pageIndex);
    }

    /**
     * The two city lookups below both yield lists of MyAroundCityEntity; this one forwards
     * cityName and title, while getMyAroundHotCity takes none.
     */
    @Override
    public Observable<List<MyAroundCityEntity>> serchMyAroundCity(String cityName, String title) {
        return mCommonDataSource.serchMyAroundCity(cityName, title);
    }

    @Override
    public Observable<List<MyAroundCityEntity>> getMyAroundHotCity() {
        return mCommonDataSource.getMyAroundHotCity();
    }

    /**
     * Returns lists keyed the way the data source builds them; no regrouping or sorting is done
     * here.
     */
    @Override
    public Observable<List<GetMyAroundCityByZhiMuEntity>> getMyAroundCityByZhiMu() {
        return mCommonDataSource.getMyAroundCityByZhiMu();
    }

    @Override
    public Observable<List<MyAroundTerminalTypeEntity>> getMyAroundTerminalType() {
        return mCommonDataSource.getMyAroundTerminalType();
    }

    /**
     * Allotment methods take paging and some flags as int rather than String. Here pagePar is an
     * int and is forwarded without bounds checks, so 0 or a negative value passes straight
     * through.
     */
    @Override
    public Observable<AllotmentProductEntity> getAllotmentProductList(String companyid, String iid, String typeid, String cityname, String keyword, int pagePar) {
        return mCommonDataSource.getAllotmentProductList(companyid, iid, typeid, cityname, keyword, pagePar);
    }

    /**
     * Twelve Strings then productnum as an int, thirteen arguments in all. productnum is not
     * checked here, so zero or a negative count is forwarded as is.
     */
    @Override
    public Observable<Boolean> createAllotmentOrder(String product_id, String tradecode, String companystoreid, String typeid, String iid, String oadid, String cityname,
                                                    String carriage, String freightid, String freightcode, String payment, String productspecid, int productnum) {
        return mCommonDataSource.createAllotmentOrder(product_id, tradecode, companystoreid, typeid, iid, oadid, cityname, carriage, freightid, freightcode, payment, productspecid, productnum);
    }

    /**
     * pagePar is an int here as well, after the three String filters.
     */
    @Override
    public Observable<AllotmentOrderListEntity> allotmentOrderList(String typeid, String cityname, String iid, int pagePar) {
        return mCommonDataSource.allotmentOrderList(typeid, cityname, iid, pagePar);
    }

    /**
     * opt is an int forwarded verbatim; this layer gives no meaning to particular values.
     */
    @Override
    public Observable<Boolean> allotmentConfirmOrder(String compid, String iid, int opt) {
        return mCommonDataSource.allotmentConfirmOrder(compid, iid, opt);
    }

    /**
     * type is an int here, whereas most other methods pass their type as a String.
     */
    @Override
    public Observable<AllotmentOrderInfoEntioty> getAllotmentOrderInfo(String iid, int type) {
        return mCommonDataSource.getAllotmentOrderInfo(iid, type);
    }

    /**
     * Eight Strings, including token and createTime, are forwarded verbatim. No value is
     * generated, stamped or checked in this layer.
     */
    @Override
    public Observable<Boolean> bicycleCreateOrder(String bike_id, String orderId, String rid, String rip, String key, String tsCode, String token, String createTime) {
        return mCommonDataSource.bicycleCreateOrder(bike_id, orderId, rid, rip, key, tsCode, token, createTime);
    }

    @Override
    public Observable<Boolean> bicycleSubscribeOpenLock(String iid) {
        return mCommonDataSource.bicycleSubscribeOpenLock(iid);
    }

    @Override
    public Observable<Boolean> bicycleEndRide(String order_id) {
        return mCommonDataSource.bicycleEndRide(order_id);
    }

    /**
     * Paging arguments are named pageSize and pageNo here and come after status.
     */
    @Override
    public Observable<BicycleBikeOrdersListEntity> bicycleBikeOrdersList(String status, String pageSize, String pageNo) {
        return mCommonDataSource.bicycleBikeOrdersList(status, pageSize, pageNo);
    }

    @Override
    public Observable<BicycleBikeOrdersDetailEntity> bicycleBikeOrdersDetail(String iid) {
        return mCommonDataSource.bicycleBikeOrdersDetail(iid);
    }

    /**
     * orderId, source, subject and rid are passed in that order.
     */
    @Override
    public Observable<Boolean> bicyclePayForSubscribe(String orderId, String source, String subject, String rid) {
        return mCommonDataSource.bicyclePayForSubscribe(orderId, source, subject, rid);
    }

    @Override
    public Observable<BicyclegetTimeParamsEntity> bicyclegetTimeParams() {
        return mCommonDataSource.bicyclegetTimeParams();
    }

    /**
     * time is a String and is not parsed, so its unit and format are set by the caller and the
     * data source.
     */
    @Override
    public Observable<BicycleGetPriceByTimeEntity> bicycleGetPriceByTime(String bike_id, String time) {
        return mCommonDataSource.bicycleGetPriceByTime(bike_id, time);
    }

    @Override
    public Observable<BicycleGetBikeInfoEntity> bicycleGetBikeInfo(String iid) {
        return mCommonDataSource.bicycleGetBikeInfo(iid);
    }

    /**
     * photo is a single String, passed on as given.
     */
    @Override
    public Observable<Boolean> bikeRepair(String categoryName, String description, String photo) {
        return mCommonDataSource.bikeRepair(categoryName, description, photo);
    }

    @Override
    public Observable<List<BikeRepairReasonEntity>> bikeRepairReason() {
        return mCommonDataSource.bikeRepairReason();
    }

    @Override
    public Observable<BikeProductListEntity> bikeProductList(String typeId, String page) {
        return mCommonDataSource.bikeProductList(typeId, page);
    }

    /**
     * Takes no arguments; the check result comes back in the entity unchanged.
     */
    @Override
    public Observable<BikeHasOrderWithoutPayEntity> bikeHasOrderWithoutPay() {
        return mCommonDataSource.bikeHasOrderWithoutPay();
    }

    /**
     * namespace selects which text is fetched; the String result is passed through unchanged.
     */
    @Override
    public Observable<String> appGetText(String namespace) {
        return mCommonDataSource.appGetText(namespace);
    }

    @Override
    public Observable<List<AppMenuEntity>> getAppMenu(String categoryId) {
        return mCommonDataSource.getAppMenu(categoryId);
    }

    /**
     * page and type are forwarded in that order, both as Strings.
     */
    @Override
    public Observable<BoutiqueGoodsEntity> getBoutiqueGoods(String page, String type) {
        return mCommonDataSource.getBoutiqueGoods(page, type);
    }

    @Override
    public Observable<SmallChangeInfoEntity> getSmallChangeInfo() {
        return mCommonDataSource.getSmallChangeInfo();
    }

    /**
     * Paging order is page, setmode, pagesize, with the mode filter placed between the two paging
     * values.
     */
    @Override
    public Observable<SmallChangeLogEntity> getSmallChangeLog(String page, String setmode, String pagesize) {
        return mCommonDataSource.getSmallChangeLog(page, setmode, pagesize);
    }

    /**
     * channelApplyCity and channelTownVillageApply take the same eight Strings in the same order
     * and differ only in the data source method they reach.
     */
    @Override
    public Observable<Boolean> channelApplyCity(String mobile, String identitycard, String realname, String companyId, String province,
                                                String city, String town, String address) {
        return mCommonDataSource.channelApplyCity(mobile, identitycard, realname, companyId, province, city, town, address);
    }

    @Override
    public Observable<Boolean> channelTownVillageApply(String mobile, String identitycard, String realname, String companyId, String province, String city, String town, String address) {
        return mCommonDataSource.channelTownVillageApply(mobile, identitycard, realname, companyId, province, city, town, address);
    }

    /**
     * getProductBuyParams and smallChangePay below take identical arguments in identical order but
     * return different entity types.
     */
    @Override
    public Observable<GetProductBuyParamsEntity> getProductBuyParams(String payment, String couponcode, String merchant_name, String productnum) {
        return mCommonDataSource.getProductBuyParams(payment, couponcode, merchant_name, productnum);
    }

    @Override
    public Observable<SmallChangePayEntity> smallChangePay(String payment, String couponcode, String merchant_name, String productnum) {
        return mCommonDataSource.smallChangePay(payment, couponcode, merchant_name, productnum);
    }

    /**
     * Takes only the orderId; this layer does not retain anything from smallChangePay to link the
     * two calls.
     */
    @Override
    public Observable<Boolean> SelectSmallChangePayResult(String orderId) {
        return mCommonDataSource.SelectSmallChangePayResult(orderId);
    }

    /**
     * Nine Strings with authcode last. Nothing here relates authcode to an earlier
     * smallChangeGetCashSendSmsCode call.
     */
    @Override
    public Observable<Boolean> smallChangeGetCash(String state, String receiptcode, String cardman, String productnum,
                                                  String iid, String type, String useraId, String slinstid, String authcode) {
        return mCommonDataSource.smallChangeGetCash(state, receiptcode, cardman, productnum, iid, type, useraId, slinstid, authcode);
    }

    /**
     * Takes no arguments, and this class neither stores its outcome nor passes it to any later
     * call.
     */
    @Override
    public Observable<Boolean> smallChangeGetCashSendSmsCode() {
        return mCommonDataSource.smallChangeGetCashSendSmsCode();
    }

    @Override
    public Observable<IsCanVipSettlementEntity> isCanVipSettlement(String type, String productId) {
        return mCommonDataSource.isCanVipSettlement(type, productId);
    }

    /**
     * moneyGoods and yunBaoMaGoods below share a shape (orderId, type, name space) and both yield
     * MoneyGoodsEntity.
     */
    @Override
    public Observable<MoneyGoodsEntity> moneyGoods(String orderId, String type, String nameSpace) {
        return mCommonDataSource.moneyGoods(orderId, type, nameSpace);
    }

    /**
     * Eight Strings, prices included, are forwarded unparsed.
     */
    @Override
    public Observable<BarterConsigneeGoodsBuyEntity> barterConsigneeGoodsBuy(String productname, String pcategoryid, String ccategoryid, String productunit,
                                                                             String flag, String returnpice, String receiveprice, String barterprice) {
        return mCommonDataSource.barterConsigneeGoodsBuy(productname, pcategoryid, ccategoryid, productunit, flag, returnpice, receiveprice, barterprice);
    }

    /**
     * Since this class holds no session state, nothing local is cleared on logout; only the data
     * source call is made.
     */
    @Override
    public Observable<Boolean> userLoginout() {
        return mCommonDataSource.userLoginout();
    }

    /**
     * phone, type and key are forwarded in this order.
     */
    @Override
    public Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(String phone, String type, String key) {
        return mCommonDataSource.checkoutLoginSmsCode(phone, type, key);
    }

    @Override
    public Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(String product_id) {
        return mCommonDataSource.getGoodsCommentContentTag(product_id);
    }

    /**
     * The two bind calls differ in their trailing arguments: this one ends with password, while
     * bindNoLoginUnbindTow ends with trucode and apt.
     */
    @Override
    public Observable<Boolean> bindNoLoginUnbindOne(String isBind, String cardnumber, String password) {
        return mCommonDataSource.bindNoLoginUnbindOne(isBind, cardnumber, password);
    }

    @Override
    public Observable<Boolean> bindNoLoginUnbindTow(String isBind, String cardnumber, String trucode, String apt) {
        return mCommonDataSource.bindNoLoginUnbindTow(isBind, cardnumber, trucode, apt);
    }

    /**
     * Paging order is iid, page, pagesize, with page before pagesize.
     */
    @Override
    public Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(String iid, String page, String pagesize) {
        return mCommonDataSource.getYunBaoMaOperationLog(iid, page, pagesize);
    }

    @Override
    public Observable<Boolean> yunBaoMaActive(String cardNum) {
        return mCommonDataSource.yunBaoMaActive(cardNum);
    }

    @Override
    public Observable<MoneyGoodsEntity> yunBaoMaGoods(String orderId, String type, String _nameSpace) {
        return mCommonDataSource.yunBaoMaGoods(orderId, type, _nameSpace);
    }

    @Override
    public Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList() {
        return mCommonDataSource.getInternationalPhoneAreaCodeList();
    }

    /**
     * getJingQuanDuiHuangParams below is a separate call; this method does not fetch or check
     * those parameters itself.
     */
    @Override
    public Observable<Boolean> jingQuanDuiHuang(String iid, String tradecoupon_by_extra, String password) {
        return mCommonDataSource.jingQuanDuiHuang(iid, tradecoupon_by_extra, password);
    }

    @Override
    public Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams() {
        return mCommonDataSource.getJingQuanDuiHuangParams();
    }

    /**
     * Takes only orderId; newSettlementPay below is not called from here and receives its own id
     * as iid.
     */
    @Override
    public Observable<GetNewSettlementParamsEntity> getNewSettlementParams(String orderId) {
        return mCommonDataSource.getNewSettlementParams(orderId);
    }

    @Override
    public Observable<Boolean> newSettlementPay(String iid, String type, String deviceType, String resolutionRatio) {
        return mCommonDataSource.newSettlementPay(iid, type, deviceType, resolutionRatio);
    }

    @Override
    public Observable<SmallChangeTradeZeKouQuanGetParamsEntity> smallChangeTradeZeKouQuanGetParams() {
        return mCommonDataSource.smallChangeTradeZeKouQuanGetParams();
    }

    /**
     * Four Strings, with the verification code last. Amounts stay text and are not compared
     * against the parameters returned by smallChangeTradeZeKouQuanGetParams.
     */
    @Override
    public Observable<Boolean> smallChangeTradeZeKouQuan(String total_fee, String price_deduction, String coupon_exchange, String verification_code) {
        return mCommonDataSource.smallChangeTradeZeKouQuan(total_fee, price_deduction, coupon_exchange, verification_code);
    }

    /**
     * Paging order is page then pagesize, the same as orderReminderList.
     */
    @Override
    public Observable<SmallChangeTradeZeKouQuanRecordEntity> smallChangeTradeZeKouQuanRecord(String page, String pagesize) {
        return mCommonDataSource.smallChangeTradeZeKouQuanRecord(page, pagesize);
    }
}
