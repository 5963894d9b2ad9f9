/*
 * Declares the shop data contract used by the rest of the app: product browsing, shopping cart,
 * payment checks, collections, shop comments, news picks, bond products and the WinsBaby and
 * weiChuangBao calls. Every method returns an rx Observable, so a caller gets its result or an
 * error only by subscribing. ShopDataSourceImpl in this package implements it. It serves several
 * browsing lists from a local cache or the network and passes every other call straight to a REST
 * client. Paging uses a start offset plus a limit, and for the cached lists that pair is also part
 * of the cache key.
 */
package com.syravel.welifeshop.data.shop;

import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;
import com.syravel.welifeshop.data.shop.entity.BuyProductIsCanBankPayEntity;
import com.syravel.welifeshop.data.shop.entity.CategoryRecommendEntity;
import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;
import com.syravel.welifeshop.data.shop.entity.CollectionShopEntity;
import com.syravel.welifeshop.data.shop.entity.CommentCountEntity;
import com.syravel.welifeshop.data.shop.entity.CompanyEntity;
import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;
import com.syravel.welifeshop.data.shop.entity.ProductAndCompanyEntity;
import com.syravel.welifeshop.data.shop.entity.ProductBondEntity;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.shop.entity.ProductOrderParamsEntity;
import com.syravel.welifeshop.data.shop.entity.ProductRecommendEntity;
import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyUserBuyNumberEntity;
import com.syravel.welifeshop.data.shop.entity.WinsParamsEntity;

import java.util.List;

import rx.Observable;

/**
 * Callers receive the same Observable type whether an implementation answers from a cache or from
 * the network, so the source of the data stays hidden behind this contract.
 */
public interface ShopDataSource {
	
	//======================展示============================
	Observable<List<ProductCategoryEntity>> getProductCategoryList();
	
	/**
	 * Returns the child categories under the parent given by fcid; in the implementation these are
	 * cached per fcid.
	 */
	Observable<List<ProductCategoryEntity>> getProductSubCategoryList(String fcid);
	
	/**
	 * start and limit page the result, while show, order and sort pass through unchanged; in the
	 * implementation all seven arguments together select the cache entry, so changing only the
	 * sort means a separate fetch.
	 */
	Observable<List<ProductEntity>> getProductByCategory(String fcid, String cid, int start, int limit,
									  String show, String order, String sort);
	
	Observable<ProductEntity> getProductDetails(String pid, String product_id);
	
	Observable<List<ProductEntity>> searchProduct(String q, int start, int limit);
	
	/**
	 * In the implementation a non-empty q is a live search that is never cached, while a null or
	 * empty q asks for the full company list, which is cached.
	 */
	Observable<List<CompanyEntity>> getCompanyList(String q);
	
	Observable<List<ProductEntity>> getProductByCompany(String cid, int start, int limit);
	
	Observable<List<ProductEntity>> getHotProductList(int start, int limit);
	
	Observable<List<ProductEntity>> getRecommendProduct(int start, int limit);
	
	Observable<List<CategoryRecommendEntity>> getCategoryRecommend();
	
	Observable<ProductRecommendEntity> getProductRecommend(String pid, String product_id);
	
	Observable<List<AdvertiseProductEntity>> getAdvProductList(int start, int limit);

	/**
	 * Takes a batch of product ids in one call, and the implementation hands the list to the REST
	 * client unchanged.
	 */
	Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(List<String> proids);
	
	//======================购物车============================
	Observable<List<ShoppingCartItem>> getShoppingCartData();
	
	/**
	 * product_id is an int here while the other ids in this interface are Strings; the emitted
	 * String is whatever the cart endpoint returns.
	 */
	Observable<String> addProductToShoppingCartByProductInfo(
			String userid, int product_id, String product_type_info_id);
	
	Observable<Boolean> updateShopCardProductByShopCardList(String iid, String agregate);
	
	Observable<Boolean> clearShoppingCart();
	
	/**
	 * Removes several cart items in one request, each named by an iid in the list.
	 */
	Observable<Boolean> removeProductByShoppingCart(List<String> iid);
	
	
	//=====================支付============================
	Observable<ProductOrderParamsEntity> getProductOrderParams();
	
	/**
	 * Purchase and payment parameters arrive already serialised as JSON strings, so building that
	 * JSON is the caller's job.
	 */
	Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(
			String buyproductjson, String payparamsjson);
	
	/**
	 * Emits a Boolean status for the order given by orderno; comefrom is passed through as it is.
	 */
	Observable<Boolean> selectBankPayIsSuccess(String orderno, String comefrom);
	
	Observable<Boolean> selectKuaiQianPayIsSuccess(String orderno);
	
	//=====================我的收藏============================
	Observable<List<CollectionProductEntity>> getCollectionProduct(int start, int limit);
	
	Observable<List<CollectionShopEntity>> getCollectionShop(int start, int limit);
	
	Observable<Boolean> collectionOperation(String tableKey, String tableName);
	
	Observable<Boolean> collectionRemove(String cid);
	
	//=====================与店铺相关============================
	Observable<Boolean> goodsCollection(String tableKey, String tableName);
	
	/**
	 * Every rating, flag and the image list travel as Strings, so any formatting happens before
	 * this call.
	 */
	Observable<Boolean> goodsComment(String ordergoodsid, String orderno, String score, 
			String present_score, String servers_score, String message, String imagearr, String isanonymity);
	
	/**
	 * type is passed along with the goods id unchanged; start and limit page the result.
	 */
	Observable<List<GoodsCommentEntity>> getGoodsComment(String gid, String type, int start, int limit);
	
	Observable<CommentCountEntity> getGoodsCommentCount(String gid);
	
	Observable<ShopInfoEntity> getShopInfo(String cid);
	
	//=====================与新闻相关============================
	Observable<List<BestNewsProductsEntity>> getBestNewsProducts(String index, String limit);
	
	//======================与保理商品相关===========================
	Observable<ProductBondEntity> getBondProductList(String category_id, String bond_id);
	
	//=========================微创宝=========================================
	Observable<WinsBabyProductListEntity> getWinsBabyProductList(String android_type, String page);
	
	/**
	 * All seven arguments are Strings, including the quantity num, so a swapped argument still
	 * compiles and only shows up at run time.
	 */
	Observable<Boolean> winsBabyCreateOrder(String goodsid, String periodid, String address_id, String num, String paytype,
									 String myArea, String userid);
	
	Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(String goodsid, String periodid, String openid, String harvest);
	
	Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(String goodsid, String periodid);
	
	Observable<WinsBabyRecordEntity> winsBabyRecord(String goodsid, String periodid);
	
	Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(String userid, String periodid);
	
	Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(String userid, String periodid );
	
	Observable<WinsParamsEntity> winsParams();

	/**
	 * Bank and phone details are passed as plain Strings alongside the order and order-goods ids.
	 */
	Observable<Boolean> weiChuangBaoOrderBinding(String orderno, String ordergoodsid, String bank_no, String phone, String bankcardno);
}
