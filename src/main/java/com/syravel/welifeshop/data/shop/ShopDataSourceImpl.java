/*
 * Implements ShopDataSource on top of a product REST client, a shopping-cart REST client and a
 * product cache, all supplied through the constructor. Eight browsing lists follow one
 * read-through order. A cached entry is returned if the cache reports one, and the cache is also
 * used when the device is offline. Otherwise the network result is written to the cache as it is
 * emitted. Cart calls go only to the cart client, and every other call is forwarded to the product
 * client with no caching. The cache object is shared by all methods, so a list stored by one call
 * is found by the next call with the same key.
 */
package com.syravel.welifeshop.data.shop;

import android.text.TextUtils;

import com.syravel.welifeshop.data.shop.cache.ProductCacheApi;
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
import com.syravel.welifeshop.data.shop.net.ProductRestApi;
import com.syravel.welifeshop.data.shop.net.ShoppingCartRestApi;
import com.syravel.welifeshop.data.util.AppNetworkStatus;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ShopDataSourceImpl implements ShopDataSource{
	/**
	 * Serves everything except the shopping cart, including the network side of every cached list.
	 */
	private final ProductRestApi mProductRestApi;
	/**
	 * Used only by the five cart methods.
	 */
	private final ShoppingCartRestApi mShoppingCartRestApi;
	/**
	 * Read for cache hits and for the offline fallback, and written from the doOnNext callbacks
	 * after each network fetch.
	 */
	private final ProductCacheApi mProductCache;
	
	/**
	 * The fields are final, so these three collaborators stay fixed for the lifetime of the
	 * instance.
	 */
	public ShopDataSourceImpl(ProductRestApi productRestApi, 
							  ShoppingCartRestApi shoppingCartRestApi,
							  ProductCacheApi productCache) {
		mProductRestApi = productRestApi;
		mShoppingCartRestApi = shoppingCartRestApi;
		mProductCache = productCache;
	}
	
	//=======================展示数据======================
	@Override
	public Observable<List<ProductCategoryEntity>> getProductCategoryList() {
		// The cache is checked before connectivity, so a cached list is served even when online
		// and no network call is made from here.
		if (mProductCache.hasProductCategoryCache()){
			return mProductCache.getProductCategoryList();
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getProductCategoryList();
		}else{
			// doOnNext stores each emitted list before the subscriber receives it; if the request
			// fails, onNext never fires, nothing is cached and the error reaches the subscriber.
			return mProductRestApi.getProductCategoryList().doOnNext(new Action1<List<ProductCategoryEntity>>(){
				@Override
				public void call(List<ProductCategoryEntity> categorys) {
					mProductCache.cacheProductCategories(categorys);
				}
			});
		}
	}

	@Override
	public Observable<List<ProductCategoryEntity>> getProductSubCategoryList(final String fcid) {
		if (mProductCache.hasProductSubCategoryCache(fcid)){
			return mProductCache.getProductSubCategoryList(fcid);
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getProductSubCategoryList(fcid);
		}else{
			return mProductRestApi.getProductSubCategoryList(fcid).doOnNext(new Action1<List<ProductCategoryEntity>>(){
				@Override
				public void call(List<ProductCategoryEntity> subcategorys) {
					// Storing under the same fcid used for the lookup lets
					// hasProductSubCategoryCache(fcid) find this list on the next call for that
					// parent.
					mProductCache.cacheProductSubCategories(subcategorys, fcid);
				}
			});
		}
	}

	

	@Override
	public Observable<List<ProductEntity>> getProductByCategory(
			final String fcid, final String scid, final int start, final int limit, final String show, final String order,
			final String sort) {
		// The key is the whole argument set: fcid "1", scid "2", start 0, limit 20 is a different
		// entry from the same call with start 20, so each page is fetched and cached on its own.
		if (mProductCache.hasProductOfCategoryCache(fcid, scid, start, limit,
				show, order, sort)){
			return mProductCache.getProductByCategory(fcid, scid, start, limit,
					show, order, sort);
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getProductByCategory(fcid, scid, start, limit,
					show, order, sort);
		}else{
			return mProductRestApi.getProductByCategory(fcid, scid, start, limit,
					show, order, sort).doOnNext(new Action1<List<ProductEntity>>(){
						@Override
						public void call(List<ProductEntity> products) {
							// This must pass exactly the arguments used in the lookup above, in
							// the same order, or later calls would miss this entry.
							mProductCache.cacheProductOfCategory(products, fcid, scid, start, limit,
									show, order, sort);
						}
			});
		}
	}
	
	@Override
	public Observable<ProductEntity> getProductDetails(String pid,
			String product_id) {
		// Product details are always fetched live; nothing here reads or writes the cache.
		return mProductRestApi.getProductDetails(pid, product_id);
	}

	@Override
	public Observable<List<ProductEntity>> searchProduct(String q, int start,
			int limit) {
		// Search results have no cache path, so each query goes to the network.
		return mProductRestApi.searchProduct(q, start, limit);
	}
	
	

	@Override
	public Observable<List<CompanyEntity>> getCompanyList(String q) {
		// TextUtils.isEmpty is true for null or "", so any real query goes straight to the network
		// and is never cached, which keeps search hits out of the full-list cache.
		if (!TextUtils.isEmpty(q)){
			return mProductRestApi.getCompanyList(q);
		}else if(mProductCache.hasCompanyCache()){
			return mProductCache.getCompanyList();
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getCompanyList();
		}else{
			// Here q is null or empty, so this fetches the full company list that the branches
			// above read from the cache.
			return mProductRestApi.getCompanyList(q).doOnNext(new Action1<List<CompanyEntity>>(){
				@Override
				public void call(List<CompanyEntity> products) {
					mProductCache.cacheCompany(products);
				}
			});
		}
	}

	@Override
	public Observable<List<ProductEntity>> getProductByCompany(final String cid,
			final int start, final int limit) {
		// Keyed by company id plus page window: cid "7" with start 0, limit 10 and cid "7" with
		// start 10, limit 10 are separate entries.
		if (mProductCache.hasProductOfCompanyCache(cid, start, limit)){
			return mProductCache.getProductByCompany(cid, start, limit);
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getProductByCompany(cid, start, limit);
		}else{
			return mProductRestApi.getProductByCompany(cid, start, limit).doOnNext(new Action1<List<ProductEntity>>(){
				@Override
				public void call(List<ProductEntity> products) {
					mProductCache.cacheProductOfCompany(products, cid, start, limit);
				}
			});
		}
	}

	@Override
	public Observable<List<ProductEntity>> getHotProductList(final int start,
			final int limit) {
		// This follows the same order as the category lists (cache, then offline fallback, then
		// network), keyed only by start and limit.
		if (mProductCache.hasHotProductCache(start, limit)){
			return mProductCache.getHotProductList(start, limit);
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getHotProductList(start, limit);
		}else{
			return mProductRestApi.getHotProductList(start, limit).doOnNext(new Action1<List<ProductEntity>>(){
				@Override
				public void call(List<ProductEntity> products) {
					mProductCache.cacheHotProduct(products, start, limit);
				}
			});
		}
	}

	@Override
	public Observable<List<AdvertiseProductEntity>> getAdvProductList(final int start,
			final int limit) {
		// Advertised products are cached per start and limit pair, like the hot list.
		if (mProductCache.hasAdvProductCache(start, limit)){
			return mProductCache.getAdvProductList(start, limit);		
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getAdvProductList(start, limit);
		}else{
			return mProductRestApi.getAdvProductList(start, limit).doOnNext(new Action1<List<AdvertiseProductEntity>>(){
				@Override
				public void call(List<AdvertiseProductEntity> products) {
					mProductCache.cacheAdvProduct(products, start, limit);
				}
			});
		}
	}

	@Override
	public Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(List<String> proids) {
		// The id list is handed over as it is; this lookup has no cache path.
		return mProductRestApi.getCompanyListByProduct(proids);
	}

	@Override
	public Observable<List<ProductEntity>> getRecommendProduct(final int start,
			final int limit) {
		// Recommended products are cached per page window, unlike the category recommendations
		// below.
		if (mProductCache.hasRecommendProductCache(start, limit)){
			return mProductCache.getRecommendProduct(start, limit);
		}else if (AppNetworkStatus.getInstance().isNotConnected()){
			return mProductCache.getRecommendProduct(start, limit);
		}else{
			return mProductRestApi.getRecommendProduct(start, limit).doOnNext(new Action1<List<ProductEntity>>(){
				@Override
				public void call(List<ProductEntity> products) {
					mProductCache.cacheRecommendProduct(products, start, limit);
				}
			});
		}
	}

	@Override
	public Observable<List<CategoryRecommendEntity>> getCategoryRecommend() {
		// Always fetched live from the product client.
		return mProductRestApi.getCategoryRecommend();
	}
	//======================购物车================
	
	@Override
	public Observable<List<ShoppingCartItem>> getShoppingCartData() {
		// The cart has no cache path, so each call asks the cart client.
		return mShoppingCartRestApi.getShoppingCartData();
	}

	@Override
	public Observable<String> addProductToShoppingCartByProductInfo(
			String userid, int product_ids, String typeinfo) {
		// The interface's product_id and product_type_info_id arrive here under the names
		// product_ids and typeinfo.
		return mShoppingCartRestApi.addProductToShoppingCartByProductInfo(userid,
				product_ids, typeinfo);
	}

	@Override
	public Observable<Boolean> updateShopCardProductByShopCardList(String iid,
			String agregate) {
		// agregate is forwarded unchanged as a String.
		return mShoppingCartRestApi.updateShopCardProductByShopCardList(iid, agregate);
	}

	@Override
	public Observable<Boolean> removeProductByShoppingCart(
			List<String> iids) {
		// The whole list of item ids goes out in one call.
		return mShoppingCartRestApi.removeProductByShoppingCart(iids);
	}

	@Override
	public Observable<Boolean> clearShoppingCart() {
		return mShoppingCartRestApi.clearShoppingCart();
	}
	
	/**
	 * From here on, the collection, comment, payment, news, bond and WinsBaby calls are plain
	 * forwards to the product client, with no cache or connectivity check.
	 */
	@Override
	public Observable<List<CollectionProductEntity>> getCollectionProduct(
			int start, int limit) {
		return mProductRestApi.getCollectionProduct(start, limit);
	}

	@Override
	public Observable<List<CollectionShopEntity>> getCollectionShop(
			int start, int limit) {
		return mProductRestApi.getCollectionShop(start, limit);
	}

	@Override
	public Observable<Boolean> collectionOperation(String tableKey,
			String tableName) {
		return mProductRestApi.collectionOperation(tableKey, tableName);
	}

	@Override
	public Observable<Boolean> collectionRemove(String cid) {
		return mProductRestApi.collectionRemove(cid);
	}

	@Override
	public Observable<Boolean> goodsCollection(String tableKey, String tableName) {
		return mProductRestApi.goodsCollection(tableKey, tableName);
	}

	@Override
	public Observable<Boolean> goodsComment(String ordergoodsid,
			String orderno, String score, String present_score,
			String servers_score, String message, String imagearr,
			String isanonymity) {
		return mProductRestApi.goodsComment(ordergoodsid, orderno, score, present_score,
				servers_score, message, imagearr, isanonymity);
	}

	@Override
	public Observable<List<GoodsCommentEntity>> getGoodsComment(String gid,
			String type, int start, int limit) {
		return mProductRestApi.getGoodsComment(gid, type, start, limit);
	}

	@Override
	public Observable<CommentCountEntity> getGoodsCommentCount(String gid) {
		return mProductRestApi.getGoodsCommentCount(gid);
	}

	@Override
	public Observable<ShopInfoEntity> getShopInfo(String cid) {
		return mProductRestApi.getShopInfo(cid);
	}

	@Override
	public Observable<ProductRecommendEntity> getProductRecommend(
			String pid, String product_id) {
		return mProductRestApi.getProductRecommend(pid, product_id);
	}

	@Override
	public Observable<ProductOrderParamsEntity> getProductOrderParams() {
		return mProductRestApi.getProductOrderParams();
	}

	@Override
	public Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(
			String buyproductjson, String payparamsjson) {
		// Both JSON strings are forwarded untouched; this layer does no parsing.
		return mProductRestApi.BuyProductIsCanBankPay(buyproductjson, payparamsjson);
	}

	@Override
	public Observable<List<BestNewsProductsEntity>> getBestNewsProducts(String index, String limit) {
		return mProductRestApi.getBestNewsProducts(index, limit);
	}

	@Override
	public Observable<WinsParamsEntity> winsParams() {
		return mProductRestApi.winsParams();
	}

	@Override
	public Observable<Boolean> selectBankPayIsSuccess(String orderno, String comefrom) {
		// orderno and comefrom pass straight through to the product client.
		return mProductRestApi.selectBankPayIsSuccess(orderno, comefrom);
	}

	@Override
	public Observable<Boolean> weiChuangBaoOrderBinding(String orderno, String ordergoodsid, String bank_no, String phone, String bankcardno) {
		// The five Strings keep the interface's order, which must match the client's signature
		// because a swap would still compile.
		return mProductRestApi.weiChuangBaoOrderBinding(orderno, ordergoodsid, bank_no, phone, bankcardno);
	}

	@Override
	public Observable<Boolean> selectKuaiQianPayIsSuccess(String orderno) {
		return mProductRestApi.selectKuaiQianPayIsSuccess(orderno);
	}

	@Override
	public Observable<ProductBondEntity> getBondProductList(String category_id, String bond_id) {
		return mProductRestApi.getBondProductList(category_id, bond_id);
	}

	@Override
	public Observable<WinsBabyProductListEntity> getWinsBabyProductList(
			String android_type, String page) {
		// android_type and page are forwarded as Strings without conversion.
		return mProductRestApi.getWinsBabyProductList(android_type, page);
	}

	@Override
	public Observable<Boolean> winsBabyCreateOrder(String goodsid,
											String periodid, String address_id, String num,
									 String paytype, String myArea, String userid) {
		// All seven arguments are Strings, so their order here must match the product client's
		// signature exactly; a swap would compile and send wrong data.
		return mProductRestApi.winsBabyCreateOrder(goodsid, periodid, address_id, num, paytype,
				myArea, userid);
	}

	@Override
	public Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(
			String goodsid, String periodid, String openid, String harvest) {
		// Only the product client is used, so the details are fetched live on each call.
		return mProductRestApi.winsBabyProductInfo(goodsid, periodid, openid, harvest);
	}

	@Override
	public Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(
			String goodsid, String periodid) {
		return mProductRestApi.winsBabyUserBuyNumber(goodsid, periodid);
	}

	@Override
	public Observable<WinsBabyRecordEntity> winsBabyRecord(String goodsid,
			String periodid) {
		return mProductRestApi.winsBabyRecord(goodsid, periodid);
	}

	@Override
	public Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(String userid,
			String periodid) {
		return mProductRestApi.winsBabyMyJoin(userid, periodid);
	}

	@Override
	public Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(
			String userid, String periodid) {
		// The last of the forwards: userid and periodid reach the product client unchanged.
		return mProductRestApi.winsBabyMyWinsInfo(userid, periodid);
	}
}
