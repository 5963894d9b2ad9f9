/*
 * Builds the app's domain logic objects on demand, as a static factory with no fields and no
 * cached instances. Every public method wires the same three collaborators in the same order:
 * first the thread executor and the post-execution thread from ApplicationComponent, then a
 * CommonDataRepository from the private helper, which wraps the common data source from
 * DataLayerComponent. Data therefore flows from DataLayerComponent, through a fresh
 * CommonDataRepositoryImpl, into the returned logic, while ApplicationComponent supplies the
 * threading objects. None of these methods must be called before another, and each can be called
 * any number of times.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.common.logic.AllotmentMgrLogic;
import com.syravel.welifeshop.domain.common.logic.AppGetTextLogic;
import com.syravel.welifeshop.domain.common.logic.BarterConsigneeGoodsBuyLogic;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.domain.common.logic.BarterTransferLogicMgr;
import com.syravel.welifeshop.domain.common.logic.ChannelMgr;
import com.syravel.welifeshop.domain.common.logic.CheckoutLoginSmsCodeLogic;
import com.syravel.welifeshop.domain.common.logic.GetAppMenuLogic;
import com.syravel.welifeshop.domain.common.logic.GetBankProductListLogic;
import com.syravel.welifeshop.domain.common.logic.GetBoutiqueGoodsLogic;
import com.syravel.welifeshop.domain.common.logic.GetExpressMessageLogic;
import com.syravel.welifeshop.domain.common.logic.GetGoodsCommentContentTagLogic;
import com.syravel.welifeshop.domain.common.logic.GetInternationalPhoneAreaCodeListLogic;
import com.syravel.welifeshop.domain.common.logic.GetJingQuanDuiHuangParamsLogic;
import com.syravel.welifeshop.domain.common.logic.GetNewSettlementParamsLogic;
import com.syravel.welifeshop.domain.common.logic.GetProductBuyParamsLogic;
import com.syravel.welifeshop.domain.common.logic.GetScoreProductListLogic;
import com.syravel.welifeshop.domain.common.logic.JingQuanDuiHuangLogic;
import com.syravel.welifeshop.domain.common.logic.LeaseBicycleLogicMgr;
import com.syravel.welifeshop.domain.common.logic.MoneyGoodsLogic;
import com.syravel.welifeshop.domain.common.logic.MyAroundManager;
import com.syravel.welifeshop.domain.common.logic.NewSettlementPayLogic;
import com.syravel.welifeshop.domain.common.logic.NoLoginUnbindLogic;
import com.syravel.welifeshop.domain.common.logic.OrderComplaintManager;
import com.syravel.welifeshop.domain.common.logic.ProjectionPhoneMgr;
import com.syravel.welifeshop.domain.common.logic.RedPackageLogic;
import com.syravel.welifeshop.domain.common.logic.SmallChangeMgr;
import com.syravel.welifeshop.domain.common.logic.SmallChangeTradeZeKouQuanGetParamsLogic;
import com.syravel.welifeshop.domain.common.logic.SmallChangeTradeZeKouQuanLogic;
import com.syravel.welifeshop.domain.common.logic.SmallChangeTradeZeKouQuanRecordLogic;
import com.syravel.welifeshop.domain.common.logic.SubmitOrderLogic;
import com.syravel.welifeshop.domain.common.logic.UserLoginoutLogic;
import com.syravel.welifeshop.domain.common.logic.YunBaoMaActiveLogic;
import com.syravel.welifeshop.domain.common.logic.YunBaoMaGoodsLogic;
import com.syravel.welifeshop.domain.common.logic.YunBaoMaOperationLogLogic;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepositoryImpl;

/**
 * Holds no state of its own and every method is static, so calling one never affects another. Any
 * sharing between returned logic objects comes only from what ApplicationComponent and
 * DataLayerComponent hand back. No constructor is declared, so the compiler supplies a public
 * no-argument one, though nothing here needs an instance.
 */
public class CommonComponent {
    /**
     * 获取app中的提示信息
     *
     * @return
     */
    public static AppGetTextLogic AppGetTextLogic(){
        // Each call makes a new AppGetTextLogic with a new repository beneath it, so two calls
        // give two independent objects. A caller that needs the same instance later must keep this
        // reference.
        return new AppGetTextLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 数据仓库
     *
     * @return
     */
    private static CommonDataRepository getCommonDataRepository() {
        // A fresh CommonDataRepositoryImpl is made on each call, so logic objects from separate
        // factory calls never share a repository object. They may still share the data source if
        // DataLayerComponent returns the same one each time. The method is private, so it is
        // reached only through the public factories, and callers see only the declared
        // CommonDataRepository type.
        return new CommonDataRepositoryImpl(DataLayerComponent.getCommonDataSource());
    }

    /**
     *  提交订单逻辑
     * @return
     */
    public static SubmitOrderLogic getSubmitOrderLogic(){
        // The executor, post-execution thread and repository are passed by position in that order,
        // the same as in every other factory here. No argument is checked for null, so whatever
        // ApplicationComponent returns reaches the SubmitOrderLogic constructor unchanged.
        return new SubmitOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *  提交易物商铺信息
     * @return
     */
    public static BarterProductMgrLogic.SubmitCommitStoreInfoLogic getSubmitCommitStoreInfoLogic(){
        // The nested type is created with a qualified new inside a static method with no enclosing
        // object. The compiler allows this only because SubmitCommitStoreInfoLogic needs no outer
        // BarterProductMgrLogic instance.
        return new BarterProductMgrLogic.SubmitCommitStoreInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     *  获取一级分类信息
     * @return
     */
    public static BarterProductMgrLogic.GetBarterMainCategoryLogic getBarterMainCategory(){
        // The method takes no arguments, so no category input is given to the logic at
        // construction; apart from the constructor call it does nothing before returning.
        return new BarterProductMgrLogic.GetBarterMainCategoryLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *  获取二级分类信息
     * @return
     */
    public static BarterProductMgrLogic.GetBarterChildCategoryLogic getBarterChildCategory(){
        // Independent of getBarterMainCategory: nothing in this class requires the main-category
        // logic to be built first, and the two logics get separate repository objects.
        return new BarterProductMgrLogic.GetBarterChildCategoryLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *  提交易物商品信息
     * @return
     */
    public static BarterProductMgrLogic.CommitBarterGoodsInfoLogic commitBarterGoodsInfo(){
        // Every call yields a new commit logic, and this class keeps nothing that links one call's
        // logic to the next.
        return new BarterProductMgrLogic.CommitBarterGoodsInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *  收藏易物店铺
     * @return
     */
    public static BarterProductMgrLogic.CollectionBarterShopLogic collectionBarterShop(){
        // Uses the same fixed argument order as the other barter factories: executor,
        // post-execution thread, repository.
        return new BarterProductMgrLogic.CollectionBarterShopLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取一级分类的商品
     * @return
     */
    public static BarterProductMgrLogic.GetBarterMainCategoryProductLogic getBarterMainCategoryProduct(){
        // Builds the main-category product logic over its own repository. Nothing here links it to
        // the logic returned by getBarterMainCategory.
        return new BarterProductMgrLogic.GetBarterMainCategoryProductLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取二级分类的商品
     * @return
     */
    public static BarterProductMgrLogic.GetBarterChildCategoryProductLogic getBarterChildCategoryProduct(){
        // The wiring is repeated by hand in each method rather than shared, so a change to the
        // common constructor arguments must be made in every factory separately.
        return new BarterProductMgrLogic.GetBarterChildCategoryProductLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 搜索商品
     * @return
     */
    public static BarterProductMgrLogic.GetBarterSearchProductLogic getBarterSearchProduct(){
        // The method has no parameters, so nothing about a search is fixed at construction from
        // this side.
        return new BarterProductMgrLogic.GetBarterSearchProductLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *  获取店铺下的商品
     * @return
     */
    public static BarterProductMgrLogic.GetBarterShopProductLogic getBarterShopProduct(){
        // Returns a distinct shop-product logic per call. This class caches nothing, so how long
        // the object is kept is up to the caller.
        return new BarterProductMgrLogic.GetBarterShopProductLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 删除 发布页面未完成发布的商品
     * @return
     */
    public static BarterProductMgrLogic.BarterMgrdeleteUploadIngProductLogic getBarterMgrdeleteUploadIngProductLogic(){
        // The three collaborators are passed straight through without wrapping. To substitute a
        // test executor or data source, change what ApplicationComponent or DataLayerComponent
        // return; this class has no hook for it.
        return new BarterProductMgrLogic.BarterMgrdeleteUploadIngProductLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取我发布的商品接口
     * @return
     */
    public static BarterProductMgrLogic.BarterMyPublishLogic BarterMyPublishLogic(){
        // Touches no field of this class, so concurrent calls cannot interfere with each other
        // here. Any thread constraints come from the ApplicationComponent and DataLayerComponent
        // getters it calls.
        return new BarterProductMgrLogic.BarterMyPublishLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取取得商品的详细信息
     * @return
     */
    public static BarterProductMgrLogic.BarterShopProductDetailsLogic BarterShopProductDetailsLogic(){
        // The detail logic gets its own new repository. No product id is bound here, because the
        // method has no parameters.
        return new BarterProductMgrLogic.BarterShopProductDetailsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取易物主页信息
     * @return
     */
    public static BarterProductMgrLogic.BarterShopMainLogic BarterShopMainLogic(){
        // getCommonDataRepository runs inside the argument list, so
        // DataLayerComponent.getCommonDataSource is called exactly once for each call to this
        // factory.
        return new BarterProductMgrLogic.BarterShopMainLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取易物须知
     * @return
     */
    public static BarterProductMgrLogic.BarterShopExplainLogic BarterShopExplainLogic(){
        // Java evaluates arguments left to right, so getThreadExecutor runs before
        // getPostExecutionThread, and both run before the repository is built. Any side effects of
        // those getters follow that order.
        return new BarterProductMgrLogic.BarterShopExplainLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物再次发布商品
     * @return
     */
    public static BarterProductMgrLogic.BarterGoodsRepublishLogic barterGoodsRepublish(){
        // Republishing uses the same repository type as first publishing through
        // commitBarterGoodsInfo, but each logic gets its own repository object.
        return new BarterProductMgrLogic.BarterGoodsRepublishLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物获取用户下的店铺信息
     * @return
     */
    public static BarterProductMgrLogic.GetBarterAccountStoreDetailLogic getBarterAccountStoreDetail(){
        // If any of the getters throws, the exception propagates out of this method and no logic
        // object is returned.
        return new BarterProductMgrLogic.GetBarterAccountStoreDetailLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 下单获取当前订单可使用积分和手续费
     * @return
     */
    public static BarterTransferLogicMgr.TradeGetTradeCountLogic TradeGetTradeCountLogic(){
        // Comes from BarterTransferLogicMgr rather than BarterProductMgrLogic, yet it is wired
        // identically; which holder class a type belongs to does not change its constructor
        // arguments here.
        return new BarterTransferLogicMgr.TradeGetTradeCountLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取积分商品列表
     * @return
     */
    public static GetScoreProductListLogic GetScoreProductListLogic(){
        // A top-level logic class rather than a nested one, built the same way. The method shares
        // its name with the class it returns, which Java permits because method and type names are
        // resolved separately.
        return new GetScoreProductListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取银行商品列表
     * @return
     */
    public static GetBankProductListLogic GetBankProductListLogic(){
        // Independent of the score product list factory above: building one does not build or
        // reuse the other.
        return new GetBankProductListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取快递信息
     * @return
     */
    public static GetExpressMessageLogic getExpressMessageLogic(){
        // The returned expression is a single constructor call, so the result is never null; a
        // failure can only surface as an exception.
        return new GetExpressMessageLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物添加订单申诉
     * @return
     */

    public static OrderComplaintManager.AddOrderComplaintLogic AddOrderComplaintLogic(){
        // The complaint-adding logic is nested in OrderComplaintManager and, like the other nested
        // types here, is created without an OrderComplaintManager instance.
        return new OrderComplaintManager.AddOrderComplaintLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物获取用户发起的司法介入订单列表
     * @return
     */

    public static OrderComplaintManager.GetOrderComplaintListLogic GetOrderComplaintListLogic(){
        // Each list logic is new, so state from one call's logic does not carry into another's
        // unless the repository's data source keeps it.
        return new OrderComplaintManager.GetOrderComplaintListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物订单是否可显示提醒按钮
     * @return
     */

    public static OrderComplaintManager.IsOrderShowReminderBtnLogic IsOrderShowReminderBtnLogic(){
        // The reminder-button check and the reminder actions below each get their own logic and
        // repository. This class does not require the check to run before OrderReminderLogic is
        // built.
        return new OrderComplaintManager.IsOrderShowReminderBtnLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物提醒商家未读消息处理(C端)
     * @return
     */

    public static OrderComplaintManager.OrderReminderLogic OrderReminderLogic(){
        // This class records nothing about reminders already sent, so it performs no duplicate
        // check when handing out this logic.
        return new OrderComplaintManager.OrderReminderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 易物取消提醒
     * @return
     */

    public static OrderComplaintManager.CancelOrderReminderLogic CancelOrderReminderLogic(){
        // Built with no reference to any OrderReminderLogic instance; cancel and send logics are
        // separate objects with separate repositories.
        return new OrderComplaintManager.CancelOrderReminderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取易物订单提醒列表
     * @return
     */

    public static OrderComplaintManager.OrderReminderListLogic OrderReminderListLogic(){
        // Apart from the constructor call, this method does nothing to the object before returning
        // it.
        return new OrderComplaintManager.OrderReminderListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 赠送红包
     * @return
     */

    public static RedPackageLogic.RedPackageSendLogic RedPackageSendLogic(){
        // The method takes no input, so no red-package amount or recipient is checked or bound at
        // this point.
        return new RedPackageLogic.RedPackageSendLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 提交易物订单
     * @return
     */
    public static BarterTransferLogicMgr.SubmitBaterOrderLogic SubmitBaterOrderLogic(){
        // A different class from the SubmitOrderLogic returned by getSubmitOrderLogic, though both
        // are wired with the same three collaborators.
        return new BarterTransferLogicMgr.SubmitBaterOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 取消易物订单
     * @return
     */
    public static BarterTransferLogicMgr.CancelOrderLogic CancelOrderLogic(){
        // Each call's repository is distinct, so the cancel and submit logics never share a
        // repository object, even when they are used for the same order.
        return new BarterTransferLogicMgr.CancelOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 延长易物订单
     * @return
     */
    public static BarterTransferLogicMgr.DelayOrderLogic DelayOrderLogic(){
        // The method performs no validation, so whether an order may be delayed is not decided
        // here.
        return new BarterTransferLogicMgr.DelayOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 确认易物订单
     * @return
     */
    public static BarterTransferLogicMgr.ConfirmOrderLogic ConfirmOrderLogic(){
        // Like every factory in this class, returns a fresh, non-null confirm logic.
        return new BarterTransferLogicMgr.ConfirmOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取用户易物订单列表信息
     * @return
     */
    public static BarterTransferLogicMgr.GetOrderBaterListLogic GetOrderBaterListLogic(){
        // The only behaviour in this method is the constructor call; no filter or page is passed
        // in.
        return new BarterTransferLogicMgr.GetOrderBaterListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取易物订单手续费
     * @return
     */
    public static BarterTransferLogicMgr.GetBaterFeeLogic GetBaterFeeLogic(){
        // Independent of TradeGetTradeCountLogic, and this method computes no fee itself.
        return new BarterTransferLogicMgr.GetBaterFeeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取周边终端商家列表信息
     * @return
     */
    public static MyAroundManager.GetMyAroundTerminalListLogic GetMyAroundTerminalListLogic(){
        // Nested in MyAroundManager; no location value is passed to the constructor here.
        return new MyAroundManager.GetMyAroundTerminalListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 终端商家搜索获取周边终端商家列表信息
     * @return
     */
    public static MyAroundManager.SerchMyAroundCompanyLogic SerchMyAroundCompanyLogic(){
        // Separate from the city search logic below, even though both concern nearby merchants;
        // each gets its own repository.
        return new MyAroundManager.SerchMyAroundCompanyLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 终端商家搜索 根据城市获取周边终端商家列表信息
     * @return
     */
    public static MyAroundManager.SerchMyAroundCityLogic SerchMyAroundCityLogic(){
        // This method binds no city value to the logic it builds.
        return new MyAroundManager.SerchMyAroundCityLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 热门城市
     * @return
     */
    public static MyAroundManager.GetMyAroundHotCityLogic GetMyAroundHotCityLogic(){
        // This class caches no city data, so every returned logic works through the repository it
        // is given.
        return new MyAroundManager.GetMyAroundHotCityLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *根据首字母获取城市列表
     * @return
     */
    public static MyAroundManager.GetMyAroundCityByZhiMuLogic GetMyAroundCityByZhiMuLogic(){
        // No letter is passed to the constructor; the method supplies only the three
        // collaborators.
        return new MyAroundManager.GetMyAroundCityByZhiMuLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *获取周边商家终端类型列表
     * @return
     */
    public static MyAroundManager.GetMyAroundTerminalTypeLogic GetMyAroundTerminalTypeLogic(){
        // Constructed fresh on every call, the same as the other MyAroundManager factories.
        return new MyAroundManager.GetMyAroundTerminalTypeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国获取与配对的商品列表
     * @return
     */
    public static AllotmentMgrLogic.GetAllotmentProductListLogic GetAllotmentProductListLogic(){
        // A nested AllotmentMgrLogic type, so no enclosing instance is needed. The product list
        // logic is independent of the order creation logic below.
        return new AllotmentMgrLogic.GetAllotmentProductListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国创建订单
     * @return
     */
    public static AllotmentMgrLogic.CreateAllotmentOrderLogic CreateAllotmentOrderLogic(){
        // Creating an order does not depend on having fetched the product list first; this class
        // enforces no order between these factories.
        return new AllotmentMgrLogic.CreateAllotmentOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国订单列表
     * @return
     */
    public static AllotmentMgrLogic.AllotmentOrderListLogic AllotmentOrderListLogic(){
        // Each returned order-list logic has its own repository object.
        return new AllotmentMgrLogic.AllotmentOrderListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国确认订单接口
     * @return
     */
    public static AllotmentMgrLogic.AllotmentConfirmOrderLogic AllotmentConfirmOrderLogic(){
        // The method checks no order state, so nothing here stops a confirm logic being built for
        // an order that was never created.
        return new AllotmentMgrLogic.AllotmentConfirmOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国订单详情
     * @return
     */
    public static AllotmentMgrLogic.AllotmentOrderInfoLogic AllotmentOrderInfoLogic(){
        // Nothing is memoised: two calls give two detail logics.
        return new AllotmentMgrLogic.AllotmentOrderInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国获取零钱可抵用券
     * @return
     */
    public static SmallChangeTradeZeKouQuanLogic SmallChangeTradeZeKouQuanLogic(){
        // Built directly as a top-level class rather than through a holder class like the barter
        // and bicycle types.
        return new SmallChangeTradeZeKouQuanLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     *绵羊国获取零钱抵用券参数
     * @return
     */
    public static SmallChangeTradeZeKouQuanGetParamsLogic SmallChangeTradeZeKouQuanGetParamsLogic(){
        // The params logic and the ZeKouQuan logic above are separate objects, and this class
        // requires no call order between them.
        return new SmallChangeTradeZeKouQuanGetParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 创建订单
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleCreateOrderLogic BicycleCreateOrderLogic(){
        // Gives no link to the later unlock or end-ride logics; each of those comes from its own
        // factory call with its own repository.
        return new LeaseBicycleLogicMgr.BicycleCreateOrderLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 预约开锁
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleSubscribeOpenLockLogic BicycleSubscribeOpenLockLogic(){
        // Wired with the same three collaborators as every other LeaseBicycleLogicMgr type here.
        return new LeaseBicycleLogicMgr.BicycleSubscribeOpenLockLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 骑行结束
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleEndRideLogic BicycleEndRideLogic(){
        // This class does not check that a ride was started before handing out the end-ride logic.
        return new LeaseBicycleLogicMgr.BicycleEndRideLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取单车订单列表
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleBikeOrdersListLogic BicycleBikeOrdersListLogic(){
        // A fresh object on each call; no list is fetched by this method.
        return new LeaseBicycleLogicMgr.BicycleBikeOrdersListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取单车订单详情
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleBikeOrdersDetailLogic BicycleBikeOrdersDetailLogic(){
        // No order id is bound in this method.
        return new LeaseBicycleLogicMgr.BicycleBikeOrdersDetailLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 开锁时支付
     * @return
     */
    public static LeaseBicycleLogicMgr.BicyclePayForSubscribeLogic BicyclePayForSubscribeLogic(){
        // Only the collaborators are passed, and no payment value is handled at this point.
        return new LeaseBicycleLogicMgr.BicyclePayForSubscribeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    //获取单车时间参数
    public static LeaseBicycleLogicMgr.BicyclegetTimeParamsLogic BicyclegetTimeParamsLogic(){
        // The time-parameter and time-price logics are built independently, so this class does not
        // make sure parameters are fetched before pricing.
        return new LeaseBicycleLogicMgr.BicyclegetTimeParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取单车时间价格
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleGetPriceByTimeLogic BicycleGetPriceByTimeLogic(){
        // This method computes no price; it only constructs the logic.
        return new LeaseBicycleLogicMgr.BicycleGetPriceByTimeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取单车信息
     * @return
     */
    public static LeaseBicycleLogicMgr.BicycleGetBikeInfoLogic BicycleGetBikeInfoLogic(){
        // Gets its own repository, like every other bicycle logic.
        return new LeaseBicycleLogicMgr.BicycleGetBikeInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 提交单车故障
     * @return
     */
    public static LeaseBicycleLogicMgr.BikeRepairLogic  BikeRepairLogic(){
        // Separate from the reason-list logic below, which this class does not require to be
        // fetched first.
        return new LeaseBicycleLogicMgr.BikeRepairLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 获取单车故障原因
     * @return
     */
    public static LeaseBicycleLogicMgr.BikeRepairReasonLogic BikeRepairReasonLogic(){
        // A fresh repair-reason logic on every call.
        return new LeaseBicycleLogicMgr.BikeRepairReasonLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取押金列表
     * @return
     */
    public static LeaseBicycleLogicMgr.BikeProductListLogic BikeProductListLogic(){
        // Nested in LeaseBicycleLogicMgr and built without an outer instance.
        return new LeaseBicycleLogicMgr.BikeProductListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * C端是否有未付款的租赁单车订单
     * @return
     */
    public static LeaseBicycleLogicMgr.BikeHasOrderWithoutPayLogic BikeHasOrderWithoutPayLogic(){
        // This method itself checks nothing; it returns the logic that carries out the check.
        return new LeaseBicycleLogicMgr.BikeHasOrderWithoutPayLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 绵羊国零钱抵扣券备案
     * @return
     */
    public static SmallChangeTradeZeKouQuanRecordLogic SmallChangeTradeZeKouQuanRecordLogic(){
        // Another top-level ZeKouQuan type, wired the same as the two above and independent of
        // them.
        return new SmallChangeTradeZeKouQuanRecordLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取优选商家推荐商品
     * @return
     */
    public static GetBoutiqueGoodsLogic GetBoutiqueGoodsLogic(){
        // A new boutique goods logic with its own repository on every call.
        return new GetBoutiqueGoodsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 零钱站获取零钱站信息
     * @return
     */
    public static SmallChangeMgr.GetSmallChangeInfoLogic GetSmallChangeInfoLogic(){
        // A nested SmallChangeMgr type, created without a SmallChangeMgr instance.
        return new SmallChangeMgr.GetSmallChangeInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 获取零钱站日志接口
     * @return
     */
    public static SmallChangeMgr.GetSmallChangeLogLogic GetSmallChangeLogLogic(){
        // A separate object from the info logic above; neither depends on the other at
        // construction.
        return new SmallChangeMgr.GetSmallChangeLogLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * C端申请某个城市成为渠道
     * @return
     */
    public static ChannelMgr.ChannelApplyCityLogic ChannelApplyCityLogic(){
        // A nested ChannelMgr type; no city is passed in at construction.
        return new ChannelMgr.ChannelApplyCityLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * C端申请某个城镇或乡村成为渠道
     * @return
     */
    public static ChannelMgr.ChannelTownVillageApplyLogic ChannelTownVillageApplyLogic(){
        // A different class from the city application logic, taking the same three collaborators.
        return new ChannelMgr.ChannelTownVillageApplyLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取商品购买参数
     * @return
     */
    public static GetProductBuyParamsLogic GetProductBuyParamsLogic(){
        // A fresh buy-params logic; no product is bound here.
        return new GetProductBuyParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 零钱站充值接口
     * @return
     */
    public static SmallChangeMgr.SmallChangePayLogic SmallChangePayLogic(){
        // The pay-result logic below is a separate object, so building it does not need this
        // instance.
        return new SmallChangeMgr.SmallChangePayLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 查询零钱站充值结果
     * @return
     */
    public static SmallChangeMgr.SelectSmallChangePayResultLogic SelectSmallChangePayResultLogic(){
        // A new query logic on each call, with its own repository.
        return new SmallChangeMgr.SelectSmallChangePayResultLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    
    /**
     * C端零钱提现
     * @return
     */
    public static SmallChangeMgr.SmallChangeGetCashLogic SmallChangeGetCashLogic(){
        // Independent of the SMS code logic below; this class does not require the code to be sent
        // before the cash-out logic is built.
        return new SmallChangeMgr.SmallChangeGetCashLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * C端零钱提现申请V码发送
     * @return
     */
    public static SmallChangeMgr.SmallChangeGetCashSendSmsCodeLogic SmallChangeGetCashSendSmsCodeLogic(){
        // Built fresh each call; no phone number or code is bound here.
        return new SmallChangeMgr.SmallChangeGetCashSendSmsCodeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 是否可以进行VIP结算
     * @return
     */
    public static ProjectionPhoneMgr.IsCanVipSettlementLogic IsCanVipSettlementLogic(){
        // A nested ProjectionPhoneMgr type, created without an enclosing instance.
        return new ProjectionPhoneMgr.IsCanVipSettlementLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取商家 可用余额、查询商家区域三级列表、查询商家区域四级列表、查询商家区域五级列表
     * @return
     */
    public static MoneyGoodsLogic MoneyGoodsLogic(){
        // Whatever queries this logic serves, they all go through the one repository built in this
        // call.
        return new MoneyGoodsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 收货地址信息 三级地址数据
     * @return
     */
    public static BarterConsigneeGoodsBuyLogic BarterConsigneeGoodsBuyLogic(){
        // A top-level class, wired the same way as the nested ones.
        return new BarterConsigneeGoodsBuyLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }



    /**
     * C端退出登录
     * @return
     */

    public static UserLoginoutLogic UserLoginoutLogic(){
        // This class holds no session state, so nothing here is cleared by building or using the
        // logout logic.
        return new UserLoginoutLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 校验登录短信验证码
     * @return
     */

    public static CheckoutLoginSmsCodeLogic CheckoutLoginSmsCodeLogic(){
        // A fresh check logic on every call; no code value is bound here.
        return new CheckoutLoginSmsCodeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取评论内容标签
     * @return
     */
    public static GetGoodsCommentContentTagLogic GetGoodsCommentContentTagLogic(){
        // A new tag logic with its own repository on every call.
        return new GetGoodsCommentContentTagLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 获取项目首页菜单
     * @return
     */
    public static GetAppMenuLogic GetAppMenuLogic(){
        // Menu data is not cached in this class; each call gives a new logic.
        return new GetAppMenuLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }


    /**
     * 绑定更换手机号码
     * @return
     */
    public static NoLoginUnbindLogic.BindNoLoginUnbindOneLogic BindNoLoginUnbindOneLogic(){
        // The first bind step, as a nested NoLoginUnbindLogic type created without an outer
        // instance.
        return new NoLoginUnbindLogic.BindNoLoginUnbindOneLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 绑定更换手机号码二次
     * @return
     */
    public static NoLoginUnbindLogic.BindNoLoginUnbindTowLogic BindNoLoginUnbindTowLogic(){
        // This class does not enforce that BindNoLoginUnbindOneLogic ran before this second-step
        // logic is built.
        return new NoLoginUnbindLogic.BindNoLoginUnbindTowLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 关于系统各功能操作日志
     * @return
     */
    public static YunBaoMaOperationLogLogic YunBaoMaOperationLogLogic(){
        // A fresh logic for each call; no log entry is written by this method.
        return new YunBaoMaOperationLogLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 云保码激活
     * @return
     */
    public static YunBaoMaActiveLogic YunBaoMaActiveLogic(){
        // The method takes no code to activate; it supplies only the collaborators.
        return new YunBaoMaActiveLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 云保码商品列表
     * @return
     */
    public static YunBaoMaGoodsLogic YunBaoMaGoodsLogic(){
        // Built independently of the activation logic above, with its own repository.
        return new YunBaoMaGoodsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取国际电话区号列表
     * @return
     */
    public static GetInternationalPhoneAreaCodeListLogic GetInternationalPhoneAreaCodeListLogic(){
        // Nothing here caches the list, so each returned logic goes through its own repository.
        return new GetInternationalPhoneAreaCodeListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 金券兑换
     *
     * @return
     */
    public static JingQuanDuiHuangLogic JingQuanDuiHuangLogic(){
        // The params logic below is separate, and this class does not require it to be fetched
        // first.
        return new JingQuanDuiHuangLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 获取金券兑换参数
     *
     * @return
     */
    public static GetJingQuanDuiHuangParamsLogic GetJingQuanDuiHuangParamsLogic(){
        // A fresh params logic with its own repository on each call.
        return new GetJingQuanDuiHuangParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }
    /**
     * 获取新版结账参数
     *
     * @return
     */
    public static GetNewSettlementParamsLogic GetNewSettlementParamsLogic(){
        // NewSettlementPayLogic below is built independently, so this class does not link params
        // to payment.
        return new GetNewSettlementParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

    /**
     * 新版结账
     * @return
     */
    public static NewSettlementPayLogic NewSettlementPayLogic(){
        // Follows the same three-argument wiring as every factory above. A change to the logic
        // constructors' signature means editing every method in this class.
        return new NewSettlementPayLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getCommonDataRepository());
    }

}
