/*
 * Declares the client contract for the shop app's assorted server calls: login, barter listings
 * and stores, cart, complaints and reminders, trade orders, map lookups, red packets, bicycle
 * rental, small-change balance, channel applications and allotment orders. The nested url class
 * holds one static builder per endpoint. Each builder passes a dotted method key (one passes a
 * path instead) to a RestApiUrl factory, and the factory is fixed per endpoint. The interface
 * methods take request fields, mostly as strings, and return rx Observables of entity types,
 * Boolean, String or lists. Five builders take an int type and switch among allotment, lcb and ytb
 * keys, matching the int parameter on the five allotment methods.
 */
package com.syravel.welifeshop.data.my_common.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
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
 * Api interface for has no classification things
 */

public interface CommonRestApi {

    /**
     * Declared inside an interface, this class is implicitly public and static. Its methods have
     * no access modifier, so they are package-private and only code in this package can call them.
     * Each call builds its string anew through RestApiUrl, so nothing is frozen at class-load
     * time.
     */
    class url {

        static String kApiUrlLogin() {
            // Login is built with makePublicUrl, while user.loginout further down uses
            // makePublicUrlNeedToken; keep that split when moving keys between groups.
            return RestApiUrl.makePublicUrl("user.login");
        }

        static String kApiUrlappGetText() {
            // Backs a text lookup keyed by a single type argument, matching appGetText(String
            // type) on the interface.
            return RestApiUrl.makePublicUrl("app.getText");
        }


        static String kApiUrlgetAppMenu() {
            return RestApiUrl.makePublicUrl("app.menu");
        }

        static String kApiUrlGetInternationalPhoneAreaCodeList() {
            // Returns the URL whose response is modelled as a list of
            // InternationalPhoneAreaCodeEntity by getInternationalPhoneAreaCodeList.
            return RestApiUrl.makePublicUrl("sms.getInternationalSmsCode");
        }

        static String kApiUrlOrderSubmit() {
            // This is the only builder here that calls makeUrlNeedToken instead of
            // makePublicUrlNeedToken. They are separate RestApiUrl methods, so swapping one for
            // the other is not a like-for-like edit even though the key stays the same.
            return RestApiUrl.makeUrlNeedToken("score.trade");
        }


        static String kApiUrlsubmitCommitStoreInfo() {
            // The store submission goes through the token builder, but the barter category reads
            // below use the plain one.
            return RestApiUrl.makePublicUrlNeedToken("barter.commitStoreInfo");
        }


        static String kApiUrlgetBarterMainCategory() {
            // The top-level barter categories come back as a list of BarterMainCategory. The
            // sub-categories use the separate barter.categorySub key, which getBarterChildCategory
            // queries with an id.
            return RestApiUrl.makePublicUrl("barter.category");
        }

        static String kApiUrlgetBarterChildCategory() {
            return RestApiUrl.makePublicUrl("barter.categorySub");
        }

        static String kApiUrlcommitBarterGoodsInfo() {
            return RestApiUrl.makePublicUrlNeedToken("barter.commitGoodsInfo");
        }

        /**
         * kApiUrlgetBarterMainCategoryProduct, kApiUrlgetBarterChildCategoryProduct,
         * kApiUrlgetBarterSearchProduct and kApiUrlgetBarterShopProduct all return the same
         * barter.search URL. The four product queries therefore hit one endpoint, and only the
         * arguments sent with each request can tell them apart.
         */
        static String kApiUrlgetBarterMainCategoryProduct() {
            return RestApiUrl.makePublicUrl("barter.search");
        }

        static String kApiUrlgetBarterChildCategoryProduct() {
            return RestApiUrl.makePublicUrl("barter.search");
        }

        static String kApiUrlgetBarterSearchProduct() {
            return RestApiUrl.makePublicUrl("barter.search");
        }

        static String kApiUrlgetBarterShopProduct() {
            return RestApiUrl.makePublicUrl("barter.search");
        }

        static String kApiUrlcollectionBarterShop() {
            // Store collection needs a token, unlike the public store index and notice builders
            // further down.
            return RestApiUrl.makePublicUrlNeedToken("barter.opCollectionStoreInfo");
        }

        static String kApiUrlBarterAccountStoreDetail() {
            // Returns the URL behind getBarterAccountStoreDetail, which takes no arguments and
            // yields an AccountStoreDetailEntity.
            return RestApiUrl.makePublicUrlNeedToken("barter.accountStoreDetail");
        }

        static String barterGoodsRepublish() {
            // Unlike its neighbours, this name has no kApiUrl prefix; barterGoodsRepublish on the
            // interface takes only a goods_id.
            return RestApiUrl.makePublicUrlNeedToken("barter.barterGoodsRepublish");
        }


        static String BarterMyPublish() {
            // Paged by page and page_size strings on barterMyPublish, and answered as a
            // PublishEntity.
            return RestApiUrl.makePublicUrlNeedToken("barter.myPublish");
        }

        static String BarterShopProductDetails() {
            // Goods detail is built with the public builder even though republish and my-publish
            // need a token.
            return RestApiUrl.makePublicUrl("barter.goodsDetail");
        }


        static String BarterShopMain() {
            // The store index is paged; barterShopMain passes account_user_id with page and
            // page_size.
            return RestApiUrl.makePublicUrl("barter.accountStoreIndex");
        }

        static String BarterShopExplain() {
            // The notice for a store is returned as a plain String by getBarterShopExplain rather
            // than as an entity.
            return RestApiUrl.makePublicUrl("barter.notice");
        }

        static String ScoreProductList() {
            // The ScoreProductList builder maps to the goods.voucherArea key, whose result
            // getScoreProductList models as a ScoreProductListEntity.
            return RestApiUrl.makePublicUrl("goods.voucherArea");
        }

        static String BankProductList() {
            // This is the same lcb.goodsList key that kApiUrlGetAllotmentProductList returns for
            // type 5, so the two builders produce identical strings.
            return RestApiUrl.makePublicUrl("lcb.goodsList");
        }


        static String kApiUrlAddShopCardByProductInfo() {
            // All three cart builders, for add, update and delete, use the token builder.
            return RestApiUrl.makePublicUrlNeedToken("cart.add");
        }

        static String kApiUrlUpdateShopCardProductByShopCardList() {
            return RestApiUrl.makePublicUrlNeedToken("cart.update");
        }

        static String kApiUrlDelectShopCardProductByShopCardList() {
            return RestApiUrl.makePublicUrlNeedToken("cart.del");
        }


        static String kApiUrlGetExpressMessage() {
            // Express tracking is public; getExpressMessage sends company_name, code and
            // company_interface and gets back a raw String.
            return RestApiUrl.makePublicUrl("express.getExpressMessage");
        }

        static String kApiUrlAddOrderComplaint() {
            // Adding a complaint lives under complaint.*, but listing complaints uses the
            // user.getComplaintList key on the next builder.
            return RestApiUrl.makePublicUrlNeedToken("complaint.AddOrderComplaint");
        }

        static String kApiUrlOrderComplaintList() {
            return RestApiUrl.makePublicUrlNeedToken("user.getComplaintList");
        }


        /**
         * Four reminder builders: visibility check, create, cancel and paged list. All of them
         * need a token.
         */
        static String kApiUrlIsOrderShowReminderBtn() {
            return RestApiUrl.makePublicUrlNeedToken("complaint.isOrderShowReminderBtn");
        }

        static String kApiUrlOrderReminder() {
            return RestApiUrl.makePublicUrlNeedToken("complaint.orderReminder");
        }

        static String kApiUrlCancelOrderReminder() {
            return RestApiUrl.makePublicUrlNeedToken("complaint.cancelOrderReminder");
        }

        static String kApiUrlOrderReminderList() {
            return RestApiUrl.makePublicUrlNeedToken("complaint.orderReminderList");
        }


        static String kApiUrlOrdeBaterrSubmit() {
            // The barter order flow under trade.*: submit, revocation, delay, confirm, list, fee
            // parameters and count.
            return RestApiUrl.makePublicUrlNeedToken("trade.trade");
        }

        static String kApiUrlOrderCancel() {
            return RestApiUrl.makePublicUrlNeedToken("trade.revocationTrade");
        }

        static String kApiUrlOrderDelay() {
            return RestApiUrl.makePublicUrlNeedToken("trade.delayedTrade");
        }

        static String kApiUrlOrderConfirm() {
            return RestApiUrl.makePublicUrlNeedToken("trade.checkTrade");
        }

        static String kApiUrlOrderStatus() {
            // The trade.list key backs the paged order list; getOrderBaterList sends page,
            // page_size, flag and flag_name.
            return RestApiUrl.makePublicUrlNeedToken("trade.list");
        }

        static String kApiUrlGetBaterFee() {
            // The fee parameters are returned as a BaterFeeParamsEntity and depend on type, nums
            // and yd_qrcode_number as passed by getBaterFee.
            return RestApiUrl.makePublicUrlNeedToken("trade.tradeParams");
        }

        static String kApiUrlTradeGetTradeCount() {
            return RestApiUrl.makePublicUrlNeedToken("trade.getTradeCount");
        }


        static String kApiUrlBarterMgrdeleteUploadIngProduct() {
            // Deletes a barter listing by goods_id through BarterMgrdeleteUploadIngProduct.
            return RestApiUrl.makePublicUrlNeedToken("barter.barterDel");
        }


//****************************APP通用地图************************************

        static String kApiUrlgetMyAroundTerminalList() {
            // Every map builder in this group calls makePublicUrl, so none of the map lookups goes
            // through a token factory.
            return RestApiUrl.makePublicUrl("map.mySurrounding");
        }


        static String kApiUrlserchMyAroundCompany() {
            // The key strings are passed verbatim to RestApiUrl. Keep them character for
            // character, because no code here checks or normalises them.
            return RestApiUrl.makePublicUrl("map.surroudSearh");
        }

        static String kApiUrlserchMyAroundCity() {
            // City search and the hot-city list both answer with lists of MyAroundCityEntity. The
            // city list used by getMyAroundCityByZhiMu has its own entity type.
            return RestApiUrl.makePublicUrl("map.searchCity");
        }

        static String kApiUrlgetMyAroundHotCity() {
            return RestApiUrl.makePublicUrl("map.surroundHotCity");
        }

        static String kApiUrlgetMyAroundCityByZhiMu() {
            return RestApiUrl.makePublicUrl("map.getSurroudCity");
        }

        static String kApiUrlgetMyAroundTerminalType() {
            // Its result is modelled by getMyAroundTerminalType as a list of
            // MyAroundTerminalTypeEntity.
            return RestApiUrl.makePublicUrl("map.getSurround");
        }



//****************************红包/奖品通用************************************


        static String kApiUrlRedPackageSend() {
            // The red packet send call needs a token; redPackageSend carries money, score, count
            // and bless fields, all as strings.
            return RestApiUrl.makePublicUrlNeedToken("redpacket.send");
        }


//****************************自行车************************************

        static String kApiUrlBicycleCreateOrder() {
            // Creating, unlocking, ending, listing, detailing and paying for bike orders all use
            // the token builder.
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.createBikeOrder");
        }

        static String kApiUrlBicycleSubscribeOpenLock() {
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.subscribeOpenLock");
        }

        static String kApiUrlBicycleEndRide() {
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.endRide");
        }


        static String kApiUrlBicycleBikeOrdersList() {
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.bikeOrdersList");
        }

        static String kApiUrlBicycleBikeOrdersDetail() {
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.bikeOrdersDetail");
        }

        static String kApiUrlBicyclePayForSubscribe() {
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.payForSubscribe");
        }


        static String kApiUrlBicyclegetTimeParams() {
            // The three read-only lookups that follow, for time parameters, price by time and bike
            // info, use the public builder.
            return RestApiUrl.makePublicUrl("bikeOrders.getParams");
        }

        static String kApiUrlBicycleGetPriceByTime() {
            return RestApiUrl.makePublicUrl("bikeOrders.getPrice");
        }

        static String kApiUrlBicycleGetBikeInfo() {
            return RestApiUrl.makePublicUrl("bikeOrders.getBikeInfo");
        }


        static String kApiUrlBikeRepair() {
            // Filing a repair needs a token, while the list of repair reasons it picks from is
            // public.
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.bikeRepair");
        }

        static String kApiUrlBikeRepairReason() {
            return RestApiUrl.makePublicUrl("bikeOrders.bikeRepairReason");
        }

        static String kApiUrlBikeProductList() {
            // The bike product listing sits under goods.*, not bikeOrders.*, and is paged through
            // bikeProductList.
            return RestApiUrl.makePublicUrl("goods.bikeGoods");
        }


        static String kApiUrlHasOrderWithoutPay() {
            // Backs bikeHasOrderWithoutPay, which takes no arguments; any user context comes from
            // the token factory alone.
            return RestApiUrl.makePublicUrlNeedToken("bikeOrders.hasOrderWithoutPay");
        }

//****************************精品商店************************************

        static String kApiUrlgetBoutiqueGoods() {
            // The boutique goods list is public and paged by page and page_size strings.
            return RestApiUrl.makePublicUrl("goods.boutiqueGoods");
        }


        static String kApiUrlgetSmallChangeInfo() {
            // The small-change overview, under money.index, and its log, under money.moneyLog,
            // both need a token.
            return RestApiUrl.makePublicUrlNeedToken("money.index");
        }


        static String kApiUrlgetSmallChangeLog() {
            return RestApiUrl.makePublicUrlNeedToken("money.moneyLog");
        }


        static String kApiUrlchannelApplyCity() {
            // Each channel application builder uses the token builder. The city and town/village
            // forms go to separate keys.
            return RestApiUrl.makePublicUrlNeedToken("channel.applyCity");
        }

        static String kApiUrlchannelTownVillageApply() {
            return RestApiUrl.makePublicUrlNeedToken("channel.townVillageApply");
        }


        static String kApiUrlgetProductBuyParams() {
            // The orders.getOrderConfirmShow key backs getProductBuyParams, which sends goods_id,
            // goods_num, cart_id and username.
            return RestApiUrl.makePublicUrlNeedToken("orders.getOrderConfirmShow");
        }


        static String kApiUrlsmallChangePay() {
            // The recharge call returns a SmallChangePayEntity. Its outcome is queried through the
            // separate builder below.
            return RestApiUrl.makePublicUrlNeedToken("money.moneyRecharge");
        }

        static String kApiUrlSelectSmallChangePayResult() {
            // This is the only builder that passes a slash path instead of a dotted key, and it
            // uses makeUrlByBankPaySelectNeedToken. SelectSmallChangePayResult sends just
            // out_trade_no.
            return RestApiUrl.makeUrlByBankPaySelectNeedToken("/pay/query/moneyRechargeQuery");
        }

        static String kApiUrlsmallChangeGetCash() {
            // The withdrawal and its SMS code are separate endpoints. smallChangeGetCash carries a
            // code field next to the bank details.
            return RestApiUrl.makePublicUrlNeedToken("money.moneyWithdrawBank");
        }

        static String kApiUrlsmallChangeGetCashSendSmsCode() {
            return RestApiUrl.makePublicUrlNeedToken("money.getWithdrawCode");
        }


        static String kApiUrlisCanVipSettlement() {
            // The kApiUrlisCanVipSettlement builder maps to the app.isShadowPhone key.
            // isCanVipSettlement sends username and old_username.
            return RestApiUrl.makePublicUrlNeedToken("app.isShadowPhone");
        }

        static String kApiUrlmoneyGoods() {
            // The goods.moneyGoods and goods.chainGoods keys back moneyGoods and yunBaoMaGoods.
            // Both have identical parameters and both return a MoneyGoodsEntity.
            return RestApiUrl.makePublicUrl("goods.moneyGoods");
        }


        static String kApiUrlYunBaoMaGoods() {
            return RestApiUrl.makePublicUrl("goods.chainGoods");
        }

        //*********************************用户相关*********************************************************************************************
        static String kApiUrlbarterConsigneeGoodsBuy() {
            // The account.consigneeGoodsBuy key backs barterConsigneeGoodsBuy, which returns a
            // BarterConsigneeGoodsBuyEntity.
            return RestApiUrl.makePublicUrlNeedToken("account.consigneeGoodsBuy");
        }

        static String kApiUrlUserLoginout() {
            return RestApiUrl.makePublicUrlNeedToken("user.loginout");
        }

        static String kApiUrlCheckoutLoginSmsCode() {
            // Built without a token factory; checkoutLoginSmsCode passes a token as an explicit
            // argument instead.
            return RestApiUrl.makePublicUrl("user.checkoutLoginSmsCode");
        }
//****************************一般*********************************************************************************************

        static String kApiUrlGetGoodsCommentContentTag() {
            return RestApiUrl.makePublicUrl("goods.getGoodsCommentContentTag");
        }

        static String kApiUrlNoLoginUnbindOne() {
            // Both unbind steps use the public builder. Step one sends yd_qrcode_old, mobile and
            // code, and step two adds yd_qrcode_new.
            return RestApiUrl.makePublicUrl("bind.noLoginUnbindOne");
        }

        static String kApiUrlNoLoginUnbindTwo() {
            return RestApiUrl.makePublicUrl("bind.noLoginUnbindTwo");
        }

        static String kApiUrlYunBaoMaOperationLog() {
            // The money.chainPackageLog key backs getYunBaoMaOperationLog, which is paged and
            // takes a username.
            return RestApiUrl.makePublicUrlNeedToken("money.chainPackageLog");
        }


        static String kApiUrlYunBaoMaActive() {
            // The money.activeChain key backs yunBaoMaActive, which sends only reward_secret.
            return RestApiUrl.makePublicUrlNeedToken("money.activeChain");
        }

        static String kApiUrlJingQuanDuiHuang() {
            // Exchange and its parameters come in pairs under money.*. The exchange sends number,
            // username and yd_qrcode_number.
            return RestApiUrl.makePublicUrlNeedToken("money.exchangeGoldCoupons");
        }

        static String kApiUrlJingQuanDuiHuangParams() {
            return RestApiUrl.makePublicUrlNeedToken("money.getGoldCouponsParams");
        }

        static String kApiUrlGetNewSettlementParams() {
            // The serviceProvider.params lookup takes old_username. The pay step sends username,
            // goods_id, goods_num and pay_type.
            return RestApiUrl.makePublicUrlNeedToken("serviceProvider.params");
        }


        static String kApiUrlNewSettlementPay() {
            return RestApiUrl.makePublicUrlNeedToken("serviceProvider.pay");
        }


        static String kApiUrlSmallChangeTradeZeKouQuanGetParams() {
            // The rate lookup comes first, then the exchange and a paged record of exchanges; all
            // three need a token.
            return RestApiUrl.makePublicUrlNeedToken("money.getMoneyExchangeScoreRate");
        }

        static String kApiUrlSmallChangeTradeZeKouQuan() {
            return RestApiUrl.makePublicUrlNeedToken("money.moneyExchangeScore");
        }


        static String kApiUrlsmallChangeTradeZeKouQuanRecord() {
            return RestApiUrl.makePublicUrlNeedToken("money.moneyExchangeScoreLog");
        }


        /**
         * The type value selects the key. For example, 4 gives allotment.goodsList, 5 gives
         * lcb.goodsList, and 6 or any other value falls through to default, which also gives
         * allotment.goodsList. Only 5 changes the result.
         */
        static String kApiUrlGetAllotmentProductList(int type) {
            switch (type) {
                case 4: {
                    return RestApiUrl.makePublicUrl("allotment.goodsList");
                }

                case 5: {
                    return RestApiUrl.makePublicUrl("lcb.goodsList");
                }

                default:
                    return RestApiUrl.makePublicUrl("allotment.goodsList");
            }
        }

        /**
         * For example, 5 gives lcb.createlcbOrder, while 4, 6 and every other value give
         * allotment.createAllotmentOrder. Like the goods list builder, this one has no ytb branch.
         */
        static String kApiUrlCreateAllotmentOrder(int type) {
            switch (type) {
                case 4: {
                    return RestApiUrl.makePublicUrlNeedToken("allotment.createAllotmentOrder");
                }

                case 5: {
                    return RestApiUrl.makePublicUrlNeedToken("lcb.createlcbOrder");
                }

                default:
                    return RestApiUrl.makePublicUrlNeedToken("allotment.createAllotmentOrder");
            }
        }

        /**
         * Three real branches: 4 gives allotment.allotmentOrderList, 5 gives lcb.lcbOrderList and
         * 6 gives ytb.ytbOrderList. An unlisted value such as 0 or 7 hits default and gets the
         * allotment key.
         */
        static String kApiUrlAllotmentOrderList(int type) {
            switch (type) {
                case 4: {
                    return RestApiUrl.makePublicUrlNeedToken("allotment.allotmentOrderList");
                }

                case 5: {
                    return RestApiUrl.makePublicUrlNeedToken("lcb.lcbOrderList");
                }

                case 6: {
                    return RestApiUrl.makePublicUrlNeedToken("ytb.ytbOrderList");
                }

                default:
                    return RestApiUrl.makePublicUrlNeedToken("allotment.allotmentOrderList");
            }
        }


        /**
         * Same mapping as the order list: 4 is allotment, 5 is lcb, 6 is ytb, and any other number
         * is allotment again. For example, 6 yields ytb.confirmOrder.
         */
        static String kApiUrlAllotmentConfirmOrder(int type) {
            switch (type) {
                case 4: {
                    return RestApiUrl.makePublicUrlNeedToken("allotment.confirmOrder");
                }

                case 5: {
                    return RestApiUrl.makePublicUrlNeedToken("lcb.confirmOrder");
                }

                case 6: {
                    return RestApiUrl.makePublicUrlNeedToken("ytb.confirmOrder");
                }

                default:
                    return RestApiUrl.makePublicUrlNeedToken("allotment.confirmOrder");
            }
        }

        /**
         * Same mapping again, giving allotment.orderDetail, lcb.orderDetail or ytb.orderDetail. A
         * value of 9 falls to default and yields allotment.orderDetail.
         */
        static String kApiUrlAllotmentOrderInfo(int type) {
            switch (type) {
                case 4: {
                    return RestApiUrl.makePublicUrlNeedToken("allotment.orderDetail");
                }

                case 5: {
                    return RestApiUrl.makePublicUrlNeedToken("lcb.orderDetail");
                }

                case 6: {
                    return RestApiUrl.makePublicUrlNeedToken("ytb.orderDetail");
                }

                default:
                    return RestApiUrl.makePublicUrlNeedToken("allotment.orderDetail");
            }
        }

    }


    /**
     * Six string arguments; besides credentials it carries client_id, mobile_type,
     * yd_qrcode_number and code. The result is a UserEntity rather than a Boolean.
     */
    Observable<UserEntity> userLogin(String username, String password, String client_id, String mobile_type, String yd_qrcode_number, String code);


    Observable<List<AppMenuEntity>> getAppMenu(String app_menu_key);

    /**
     * Emits the raw response as a String, with no entity mapping.
     */
    Observable<String> getExpressMessage(String company_name, String code, String company_interface);

    Observable<List<BarterMainCategory>> getBarterMainCategory();

    Observable<List<BarterChildCategory>> getBarterChildCategory(String id);


    /**
     * Every field is a String, including price and the category ids, so callers format numbers
     * before passing them.
     */
    Observable<Boolean> commitBarterGoodsInfo(String username
            , String title
            , String main_category_id
            , String sub_category_id
            , String price
            , String type
            , String imgs
            , String consignee
            , String province
            , String city
            , String address
            , String mobile
    );

    /**
     * This method and the child-category variant have identical parameters, and both point at
     * barter.search through their url builders.
     */
    Observable<BarterProductListEntity> getBarterMainCategoryProduct(String category, String main_category_id, String keywords, String flag);

    Observable<BarterProductListEntity> getBarterChildCategoryProduct(String category, String main_category_id, String keywords, String flag);

    /**
     * Unlike the other barter.search queries, this one takes no flag argument.
     */
    Observable<BarterProductListEntity> getBarterShopProduct(String category, String main_category_id, String keywords);

    /**
     * This search variant has the most inputs, adding flag_name and type to the shared fields.
     */
    Observable<BarterProductListEntity> getBarterSearchProduct(String category, String main_category_id, String keywords, String flag_name, String flag, String type);

    Observable<Boolean> collectionBarterShop(String username, String account_store_id);

    Observable<AccountStoreDetailEntity> getBarterAccountStoreDetail();

    Observable<Boolean> barterGoodsRepublish(String goods_id);


    Observable<PublishEntity> barterMyPublish(String page, String page_size);

    Observable<ShopProductDetailsEntity> barterShopProductDetails(String goods_id);

    Observable<ShopMainEntity> barterShopMain(String account_user_id
            , String page
            , String page_size);

    Observable<String> getBarterShopExplain(String account_user_id);


    /**
     * Thirteen string fields: the first ten are store and contact data, and the last three are
     * account_logo, account_license and account_info_desc.
     */
    Observable<Boolean> submitCommitStoreInfo(String name
            , String user_logo
            , String info
            , String province
            , String city
            , String address
            , String address_detail
            , String mobile
            , String consignee
            , String license
            , String account_logo
            , String account_license
            , String account_info_desc

    );


    Observable<BoutiqueGoodsEntity> getBoutiqueGoods(String page
            , String page_size

    );


    /**
     * The SKU choice is passed as one goods_sku_value_ids string and the quantity as the num
     * string.
     */
    Observable<Boolean> addShopCardByProductInfo(String goods_id
            , String goods_sku_value_ids
            , String num

    );

    /**
     * Takes a username and an ids string; the delete call below takes only ids.
     */
    Observable<Boolean> updateShopCardProductByShopCardList(String username
            , String ids
    );

    Observable<Boolean> delectShopCardProductByShopCardList(String ids
    );


    /**
     * The imgs value is a single String, so several images must already be joined by the caller.
     */
    Observable<Boolean> addOrderComplaint(String order_id
            , String title
            , String content
            , String imgs
            , String mobile
    );

    Observable<OrderComplaintListEntity> getOrderComplaintList(String username
            , String page
            , String page_size
    );

    Observable<OrderReminderListEntity> orderReminderList(String page
            , String page_size
    );

    /**
     * Takes order_id and username and answers with an entity, not a Boolean.
     */
    Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(String order_id, String username);


    Observable<Boolean> orderReminder(String username
            , String order_id
            , String mobile
            , String type
    );


    /**
     * Cancels by reminder_id, not by order_id.
     */
    Observable<Boolean> cancelOrderReminder(String reminder_id
    );


    /**
     * The only order submission here whose type is an int; every other field is a String.
     */
    Observable<Boolean> submitOrder(int type
            , String goods_id
            , String goods_sku_value_ids
            , String nums
            , String consignee
            , String province
            , String city
            , String address
            , String mobile
    );


    /**
     * Extends the order fields with area and yd_qrcode_number compared with submitOrder.
     */
    Observable<Boolean> submitBaterOrder(String username
            , String goods_id
            , String goods_sku_value_ids
            , String nums
            , String consignee
            , String province
            , String city
            , String area
            , String address
            , String mobile
            , String yd_qrcode_number
    );

    Observable<Boolean> cancelOrder(String id
    );

    Observable<Boolean> delayOrder(String id
    );


    /**
     * Confirmation needs username, consignee, id and a code. Cancel and delay take the id alone.
     */
    Observable<Boolean> confirmOrder(String username
            , String consignee
            , String id
            , String code
    );


    Observable<GetTradeCountEntity> tradeGetTradeCount();

    /**
     * flag and flag_name are passed through as strings, alongside the paging values.
     */
    Observable<BaterListOrderEntity> getOrderBaterList(String page, String page_size, String flag, String flag_name);

    Observable<BaterFeeParamsEntity> getBaterFee(String type
            , String nums
            , String yd_qrcode_number
    );


    Observable<Boolean> BarterMgrdeleteUploadIngProduct(String goods_id);

    Observable<Boolean> userLoginout();

    Observable<String> appGetText(String type);


    /**
     * Coordinates arrive as strings user_lng and user_lat, together with range, paging, sort and
     * city filters.
     */
    Observable<MyAroundTerminalListEntity> getMyAroundTerminalList(
            String user_lng
            , String user_lat
            , String pid
            , String range
            , String page
            , String page_size
            , String pricedesc
            , String chcol_classic
            , String city_name

    );

    /**
     * Keyword search around a point, without paging arguments.
     */
    Observable<SerchMyAroundCompanyEntity> serchMyAroundCompany(String keywords
            , String user_lng
            , String user_lat
            , String range);


    Observable<List<MyAroundCityEntity>> serchMyAroundCity(String fcity, String sub);


    Observable<List<MyAroundCityEntity>> getMyAroundHotCity();
    Observable<List<GetMyAroundCityByZhiMuEntity>> getMyAroundCityByZhiMu();

    Observable<List<MyAroundTerminalTypeEntity>> getMyAroundTerminalType();

    Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(String goods_id);


    /**
     * Money, score and count are all strings; sc_mn and consignee are sent alongside username.
     */
    Observable<Boolean> redPackageSend(String left_money
            , String left_score
            , String left_count
            , String bless
            , String yd_qrcode_number
            , String sc_mn
            , String username
            , String consignee
    );


    Observable<BicycleBikeOrdersListEntity> bicycleBikeOrdersList(String page
            , String page_size
            , String flag
    );

    Observable<BicycleBikeOrdersDetailEntity> bicycleBikeOrdersDetail(String order_id);
    /**
     * Start and end times and amount are strings; the response is a Boolean rather than an order
     * entity.
     */
    Observable<Boolean> bicycleCreateOrder(String bike_id
            , String start_time
            , String end_time
            , String amount
            , String consignee
            , String area
            , String address
            , String mobile
    );

    Observable<Boolean> bicycleSubscribeOpenLock(String bike_order_id);

    Observable<Boolean> bicycleEndRide(String order_id);

    /**
     * The is_balance and out_amount values are strings with type; the order is identified by
     * order_id.
     */
    Observable<Boolean> bicyclePayForSubscribe(String order_id
            ,String is_balance
            ,String out_amount
            ,String type

    );

    Observable<BicyclegetTimeParamsEntity> bicyclegetTimeParams();



    /**
     * The price depends on a bike number and a giveback_time.
     */
    Observable<BicycleGetPriceByTimeEntity> bicycleGetPriceByTime(String bike_bicycleNum
            ,String giveback_time
    );

    Observable<BicycleGetBikeInfoEntity> bicycleGetBikeInfo(String util_bicycleNum);

    /**
     * The reason_slug should come from bikeRepairReason's list.
     */
    Observable<Boolean> bikeRepair(String bicycleNum
            ,String reason_slug
            ,String contact

    );

    Observable<List<BikeRepairReasonEntity>> bikeRepairReason();

    Observable<SmallChangeInfoEntity> getSmallChangeInfo(
    );

    /**
     * The remark and yd_qrcode_number fields travel with money and pay_type.
     */
    Observable<SmallChangePayEntity> smallChangePay(String money
            , String pay_type
            , String yd_qrcode_number
            , String remark
    );

    Observable<Boolean> SelectSmallChangePayResult(String out_trade_no
    );

    /**
     * Nine string fields, covering amount, bank data, identity, SMS code, yd_qrcode_number and
     * username.
     */
    Observable<Boolean> smallChangeGetCash(String money
            , String bank_name
            , String bank_branch
            , String card_number
            , String real_name
            , String mobile
            , String code
            , String yd_qrcode_number
            , String username
    );

    Observable<Boolean> smallChangeGetCashSendSmsCode();


    Observable<SmallChangeLogEntity> getSmallChangeLog(String page
            , String page_size
            , String type
    );

    //*********************************渠道商！！*********************************************************************************************

    Observable<Boolean> channelApplyCity(String username
            , String real_name
            , String city
            , String corp_balance
            , String shareprofit
            , String date
            , String mobile
            , String jobs

    );

    /**
     * Differs from channelApplyCity by sending area and roads instead of corp_balance and
     * shareprofit.
     */
    Observable<Boolean> channelTownVillageApply(String username
            , String real_name
            , String city
            , String area
            , String roads
            , String date
            , String mobile
            , String jobs
    );

    Observable<GetProductBuyParamsEntity> getProductBuyParams(String goods_id, String goods_num, String cart_id, String username);

    Observable<BankProductListEntity> getBankProductList(String page, String page_size);

    Observable<ScoreProductListEntity> getScoreProductList(String page, String page_size);


    Observable<MoneyGoodsEntity> moneyGoods(String page, String page_size, String category_id);

    /**
     * Compares two usernames; the response is an IsCanVipSettlementEntity.
     */
    Observable<IsCanVipSettlementEntity> isCanVipSettlement(String username,String old_username);

    Observable<MoneyGoodsEntity> yunBaoMaGoods(String page, String page_size, String category_id);

    Observable<BikeHasOrderWithoutPayEntity> bikeHasOrderWithoutPay();
    Observable<BikeProductListEntity> bikeProductList(String page, String page_size);



    Observable<BarterConsigneeGoodsBuyEntity> barterConsigneeGoodsBuy(String username
            ,String type
            ,String product_id
            ,String zhuanrang_money
            ,String consignee
            ,String mobile
            ,String address
            ,String buy_info
    );


    Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList();

    /**
     * Takes a token as a parameter, unlike calls that rely on token-building URL factories.
     */
    Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(String mobile,String code,String token);

    Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(String username
            ,String page
            ,String page_size
    );


    Observable<Boolean> yunBaoMaActive(String reward_secret
    );



    Observable<Boolean> bindNoLoginUnbindOne(String yd_qrcode_old
            ,String mobile
            ,String code

    );

    /**
     * Adds yd_qrcode_new to the first step's fields.
     */
    Observable<Boolean> bindNoLoginUnbindTow(String yd_qrcode_old
            ,String yd_qrcode_new
            ,String mobile
            ,String code
    );


    Observable<Boolean> jingQuanDuiHuang(String number
    ,String username
    ,String yd_qrcode_number

    );

   Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams();


    Observable<GetNewSettlementParamsEntity> getNewSettlementParams(String old_username);

    /**
     * Payment for a service provider good, identified by goods_id and goods_num, with pay_type.
     */
    Observable<Boolean> newSettlementPay(String username
            ,String goods_id
            ,String goods_num
            ,String pay_type
    );

    Observable<SmallChangeTradeZeKouQuanGetParamsEntity> smallChangeTradeZeKouQuanGetParams();


    /**
     * The money and scores fields are separate strings with username and yd_qrcode_number.
     */
    Observable<Boolean> smallChangeTradeZeKouQuan(String money
            ,String scores
            ,String username
            , String yd_qrcode_number

    );

    Observable<SmallChangeTradeZeKouQuanRecordEntity> smallChangeTradeZeKouQuanRecord(String page
            ,String page_size
    );





    /**
     * The int type is the same kind of selector that url.kApiUrlGetAllotmentProductList takes: 5
     * picks the lcb key, and anything else the allotment key.
     */
    Observable<AllotmentProductEntity> getAllotmentProductList(String page
            ,String page_size
            ,String category_id
            ,String keywords
            ,String flag_name
            ,int type
    );

    /**
     * Carries both a String type field and an int type_int. The int has the form of the selector
     * that url.kApiUrlCreateAllotmentOrder accepts.
     */
    Observable<Boolean> createAllotmentOrder(String goods_id
            ,String goods_sku_value_ids
            ,String nums
            ,String consignee
            ,String province
            ,String city
            ,String area
            ,String address
            ,String mobile
            ,String yd_qrcode_number
            ,String type
            ,String remark
            ,int type_int
    );

    /**
     * The int type has the same form as url.kApiUrlAllotmentOrderList's selector, which knows 4, 5
     * and 6.
     */
    Observable<AllotmentOrderListEntity> allotmentOrderList(String page
            ,String page_size
            ,String flag
            , int type
    );

    /**
     * Confirms with order_id and mobile; the int type matches url.kApiUrlAllotmentConfirmOrder's
     * selector.
     */
    Observable<Boolean> allotmentConfirmOrder(String order_id
            ,String mobile
            ,int type
    );

    /**
     * The int type matches url.kApiUrlAllotmentOrderInfo's selector: 5 is lcb, 6 is ytb, and any
     * other value is allotment.
     */
    Observable<AllotmentOrderInfoEntioty> getAllotmentOrderInfo(String order_id
            ,int type
    );


}
