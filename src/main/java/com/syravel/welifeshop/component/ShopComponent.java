/*
 * Builds the shop domain's logic objects by hand, as a set of static factory methods. Each public
 * method constructs a fresh logic instance and hands it the thread executor and post-execution
 * thread from ApplicationComponent, plus a shop data repository. The repository comes from
 * getShopDataRepository, which wraps the shop data source from DataLayerComponent in a new
 * ShopDataRepositoryImpl on each call. Nothing is cached here, so two calls to the same factory
 * yield two separate objects. Callers that need one shared instance must keep the object they
 * receive.
 */
package com.syravel.welifeshop.component;

import static com.syravel.welifeshop.component.ApplicationComponent.getPostExecutionThread;
import static com.syravel.welifeshop.component.ApplicationComponent.getThreadExecutor;

import com.syravel.welifeshop.domain.shop.logic.BuyProductIsCanBankPayLogic;
import com.syravel.welifeshop.domain.shop.logic.CollectionOperationLogic;
import com.syravel.welifeshop.domain.shop.logic.CollectionRemoveLogic;
import com.syravel.welifeshop.domain.shop.logic.GetAdvProductListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetBestNewsProductsLogic;
import com.syravel.welifeshop.domain.shop.logic.GetBondProductListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetCategoryRecommendLogic;
import com.syravel.welifeshop.domain.shop.logic.GetCollectionProductLogic;
import com.syravel.welifeshop.domain.shop.logic.GetCollectionShopLogic;
import com.syravel.welifeshop.domain.shop.logic.GetCompanyListByProductLogic;
import com.syravel.welifeshop.domain.shop.logic.GetCompanyListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetGoodsCommentCountLogic;
import com.syravel.welifeshop.domain.shop.logic.GetGoodsCommentLogic;
import com.syravel.welifeshop.domain.shop.logic.GetHotProductListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCategoryLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCompanyLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductCategoryListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductCategoryLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductDetailsLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductOrderParamsLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductRecommendLogic;
import com.syravel.welifeshop.domain.shop.logic.GetProductSubCategoryListLogic;
import com.syravel.welifeshop.domain.shop.logic.GetRecommendProductLogic;
import com.syravel.welifeshop.domain.shop.logic.GetShopInfoLogic;
import com.syravel.welifeshop.domain.shop.logic.GoodsCollectionlogic;
import com.syravel.welifeshop.domain.shop.logic.GoodsCommentLogic;
import com.syravel.welifeshop.domain.shop.logic.SearchProductLogic;
import com.syravel.welifeshop.domain.shop.logic.SelectBankPayIsSuccessLogic;
import com.syravel.welifeshop.domain.shop.logic.SelectKuaiQianPayIsSuccessLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartAddLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartAddNewItemLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartClearLogic;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartGetLogic1;
import com.syravel.welifeshop.domain.shop.logic.ShoppingCartRemoveLogic;
import com.syravel.welifeshop.domain.shop.logic.WeiChuangBaoOrderBindingLogic;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepositoryImpl;

/**
 * Has only static methods and no fields, so it keeps no state of its own. Any sharing between the
 * logic objects it builds depends on what ApplicationComponent and DataLayerComponent return.
 */
public class ShopComponent {
  /**
   * Private, so outside code reaches shop data only through a logic object. Each call builds a new
   * repository, and each factory below calls it once for every logic instance it creates.
   */
  private static ShopDataRepository getShopDataRepository() {
    // The data source is fetched each time this runs rather than stored in a field, so each
    // repository wraps whatever DataLayerComponent returns at the moment a logic object is
    // requested.
    return new ShopDataRepositoryImpl(DataLayerComponent.getShopDataSource());
  }

  /**
   * Every factory in the class passes the executor first, the post-execution thread second and the
   * repository third. A new factory should keep that argument order to match the constructor calls
   * used throughout.
   */
  public static GetProductCategoryLogic getGetProductCategoryLogic() {
    return new GetProductCategoryLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetCategoryRecommendLogic getCategoryRecommendLogic() {
    return new GetCategoryRecommendLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductRecommendLogic getProductRecommendLogic() {
    return new GetProductRecommendLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductCategoryListLogic getProductCategoryListLogic() {
    return new GetProductCategoryListLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductSubCategoryListLogic getProductSubCategoryListLogic() {
    return new GetProductSubCategoryListLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());

  }

  public static GetProductByCategoryLogic getProductByCategoryLogic() {
    return new GetProductByCategoryLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static ShoppingCartAddLogic getShoppingCartAddLogic() {
    return new ShoppingCartAddLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static ShoppingCartAddNewItemLogic getShoppingCartAddNewItemLogic() {
    // Unlike the other factories, this one also passes in a cart-reading logic built by
    // getShoppingCartDataLogic1. That helper gets its repository from its own
    // getShopDataRepository call, so the add-item logic and its helper hold two distinct
    // repository instances.
    return new ShoppingCartAddNewItemLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository(),getShoppingCartDataLogic1());
  }

  public static ShoppingCartClearLogic getShoppingCartClearLogic() {
    return new ShoppingCartClearLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetAdvProductListLogic getAdvProductListLogic() {
    return new GetAdvProductListLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetCompanyListByProductLogic getCompanyListByProductLogic() {
    return new GetCompanyListByProductLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetCompanyListLogic getCompanyListLogic() {
    return new GetCompanyListLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetHotProductListLogic getHotProductListLogic() {
    return new GetHotProductListLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductByCompanyLogic getProductByCompanyLogic() {
    return new GetProductByCompanyLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductDetailsLogic getProductDetailsLogic() {
    return new GetProductDetailsLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetProductOrderParamsLogic getProductOrderParamsLogic() {
    return new GetProductOrderParamsLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static GetRecommendProductLogic getRecommendProductLogic() {
    return new GetRecommendProductLogic(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  /**
   * Also called inside getShoppingCartAddNewItemLogic. Changing what this method returns, or the
   * arguments it passes, changes how the add-new-item logic is built as well.
   */
  public static ShoppingCartGetLogic1 getShoppingCartDataLogic1() {
    return new ShoppingCartGetLogic1(getThreadExecutor(), getPostExecutionThread(),
        getShopDataRepository());
  }

  public static ShoppingCartRemoveLogic getShoppingCartRemoveLogic() {
    return new ShoppingCartRemoveLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * Named without the get prefix, like the collection and comment factories below. These are
   * public static methods, so renaming them for consistency means updating every call site that
   * uses the current name.
   */
  public static SearchProductLogic searchProductLogic() {
    return new SearchProductLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GetCollectionProductLogic getCollectionProductLogic() {
    return new GetCollectionProductLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GetCollectionShopLogic getCollectionShopLogic() {
    return new GetCollectionShopLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * The collection operation, collection remove and goods collection factories are wired exactly
   * like the read factories above. Any difference in what they do lies in the logic classes, not
   * in how they are constructed here.
   */
  public static CollectionOperationLogic collectionOperationLogic() {
    return new CollectionOperationLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static CollectionRemoveLogic collectionRemoveLogic() {
    return new CollectionRemoveLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GoodsCollectionlogic goodsCollectionlogic() {
    return new GoodsCollectionlogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GoodsCommentLogic goodsCommentLogic() {
    return new GoodsCommentLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GetGoodsCommentLogic getGoodsCommentLogic() {
    return new GetGoodsCommentLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  public static GetGoodsCommentCountLogic getGoodsCommentCountLogic() {
    return new GetGoodsCommentCountLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * Returns a new shop-info logic on each call. Like every factory here, it builds its repository
   * through getShopDataRepository rather than reusing one from an earlier call.
   */
  public static GetShopInfoLogic getShopInfoLogic() {
    return new GetShopInfoLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }
  public static GetBestNewsProductsLogic getBestNewsProductsLogic() {
    return new GetBestNewsProductsLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * 检查银行是否支付成功
   */
  public static SelectBankPayIsSuccessLogic selectBankPayIsSuccessLogic() {
    // The payment-status checks get the same executor, post-execution thread and repository as the
    // catalogue logic. Nothing in this class builds payment queries differently from product
    // reads.
    return new SelectBankPayIsSuccessLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }
  /**
   * 检查快钱是否支付成功
   */
  public static SelectKuaiQianPayIsSuccessLogic selectKuaiQianPayIsSuccessLogic() {
    return new SelectKuaiQianPayIsSuccessLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * Wired the same way as the payment-status factories above. It sits apart from them only by its
   * get-prefixed name.
   */
  public static BuyProductIsCanBankPayLogic getBuyProductIsCanBankPayLogic() {
    return new BuyProductIsCanBankPayLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * 微创保提交订单后 进行绑定
   */
  public static WeiChuangBaoOrderBindingLogic getWeiChuangBaoOrderBindingLogic() {
    // Builds the binding logic with the standard three arguments. Nothing in this factory links it
    // to any order object; the order data must come through the logic instance after it is
    // created.
    return new WeiChuangBaoOrderBindingLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * Bond product list logic gets the same wiring as the other list factories, with a new
   * repository per call.
   */
  public static GetBondProductListLogic getBondProductListLogic() {
    return new GetBondProductListLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   * 萌宝活动列表
   */
  public static WinsBabyLogicManager.WinsBabyProductListLogic WinsBabyProductListLogic() {
    // The WinsBaby logic types are nested classes of WinsBabyLogicManager, so they are created
    // through the outer class name. This factory and the next start with an uppercase letter,
    // unlike the lowercase WinsBaby factories after them, and callers must use the exact casing.
    return new WinsBabyLogicManager.WinsBabyProductListLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /**
   *萌宝活动创建订单
   */
  public static WinsBabyLogicManager.WinsBabyCreateOrderLogic WinsBabyCreateOrderLogic() {
    // Creates the order logic with a fresh repository. Nothing here ties it to the product list or
    // product info logic built by the neighbouring factories.
    return new WinsBabyLogicManager.WinsBabyCreateOrderLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }


  /**
   *萌宝活动商品信息
   */
  public static WinsBabyLogicManager.WinsBabyProductInfoLogic winsBabyProductInfoLogic() {
    return new WinsBabyLogicManager.WinsBabyProductInfoLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /***
   *获取用户购买次数
   */
  public static WinsBabyLogicManager.WinsBabyUserBuyNumberLogic winsBabyUserBuyNumberLogic(){
   // Follows the same pattern as the other nested-logic factories. The returned object is new on
   // every call, so no earlier result is reused from here.
   return new WinsBabyLogicManager.WinsBabyUserBuyNumberLogic(getThreadExecutor(), getPostExecutionThread(),
           getShopDataRepository());
  };

  /***
   *获取获奖记录
   */
  public static WinsBabyLogicManager.WinsBabyRecordLogic winsBabyRecordLogic() {
    return new WinsBabyLogicManager.WinsBabyRecordLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /***
   *获取活动参与记录
   */
  public static WinsBabyLogicManager.WinsBabyMyJoinLogic winsBabyMyJoinLogic() {
    return new WinsBabyLogicManager.WinsBabyMyJoinLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }


  /***
   *获取个人中奖信息
   */
  public static WinsBabyLogicManager.WinsBabyMyWinsInfoLogic winsBabyMyWinsInfoLogic() {
    // Like the other WinsBaby factories, it relies on WinsBabyLogicManager only as a namespace for
    // the nested class it instantiates.
    return new WinsBabyLogicManager.WinsBabyMyWinsInfoLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

  /***
   *获取中奖详情
   */
  public static WinsBabyLogicManager.WinsParamsLogic winsParamsLogic() {
    // Last factory in the class. Like the rest, it returns a new instance on every call, so
    // repeated calls also create a new repository each time.
    return new WinsBabyLogicManager.WinsParamsLogic(getThreadExecutor(), getPostExecutionThread(),
            getShopDataRepository());
  }

}
