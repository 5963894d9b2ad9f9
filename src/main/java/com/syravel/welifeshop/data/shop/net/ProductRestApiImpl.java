/*
 * Wraps each shop-related server call in an RxJava 1 Observable built with Observable.create, so
 * nothing is sent until a subscriber arrives and each new subscription sends the request again.
 * Most methods copy their arguments into an ApiRequestEntity as string pairs. They pass it to the
 * shared RestApiManager, either with a Gson TypeToken and the class-wide JsonSerializer or with no
 * target type when only success matters. The four parameterless methods skip the request entity
 * and use the three-argument execute. Every response is then mapped the same way: a failed
 * response forwards its own error, and a decoded object of the wrong runtime class becomes
 * dataTypeNotMatchException. Otherwise the object, or true for untyped calls, is emitted once and
 * the stream completes. The request runs synchronously on whichever thread executes the
 * OnSubscribe.
 */
package com.syravel.welifeshop.data.shop.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.RestApiManager;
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyJoinEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyRecordEntity;
import com.syravel.welifeshop.data.shop.entity.WinsBabyUserBuyNumberEntity;
import com.syravel.welifeshop.data.shop.entity.WinsParamsEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import moon.android.util.logging.Logger;

import rx.Observable;
import rx.Subscriber;

/**
 * The methods are independent of one another and share only the two final fields, so no call order
 * is required and one instance can serve every request.
 */
public class ProductRestApiImpl implements ProductRestApi {
	/**
	 * Performs every HTTP exchange. It is supplied by the caller and never reassigned, and each
	 * method reaches it only from inside its OnSubscribe.
	 */
	private final RestApiManager mRestApiManager;
	/**
	 * One serializer is created per instance and passed to every typed execute call, so all typed
	 * responses from this class are decoded by the same object.
	 */
	private final JsonSerializer  mJsonSerializer = new JsonSerializer();

	/**
	 * The manager is stored without a null check, so a null manager fails only later, with a
	 * NullPointerException inside call when a returned Observable is subscribed.
	 */
	public ProductRestApiImpl(RestApiManager restApiManager) {
		mRestApiManager = restApiManager;
	}

	@Override
	public Observable<List<ProductCategoryEntity>> getProductCategoryList() {
		// The OnSubscribe body runs once per subscription; building the Observable alone sends
		// nothing, and subscribing twice sends two requests.
		return Observable.create(new Observable.OnSubscribe<List<ProductCategoryEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductCategoryEntity>> subscriber) {

				// The anonymous TypeToken subclass keeps the generic element type that erasure
				// would otherwise drop, so the serializer is told to build a List of
				// ProductCategoryEntity.
				Type type = new TypeToken<List<ProductCategoryEntity>>() {
				}.getType();
				// This overload takes no request entity: only the address from url, the target
				// type and the serializer are passed.
				ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetProductCategory(), type,
						mJsonSerializer);
				// A failed response is forwarded through onError with the error the response
				// carries. The early return keeps onNext from ever following it.
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				// instanceof List<?> only proves the container type; the element type rests on the
				// TypeToken, so the unchecked cast below is sound only if the serializer honoured
				// it. A null object also fails this test and is reported as a type mismatch, not
				// as an empty list.
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				// Each path through call ends with exactly one terminal event: onError alone, or
				// one onNext followed by onCompleted.
				subscriber.onNext((List<ProductCategoryEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same decode-and-check sequence as getProductCategoryList, but sent with a request entity
	 * carrying the parent category id.
	 */
	@Override
	public Observable<List<ProductCategoryEntity>> getProductSubCategoryList(final String cid) {
		return Observable.create(new Observable.OnSubscribe<List<ProductCategoryEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductCategoryEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("cid", cid);
				Type type = new TypeToken<List<ProductCategoryEntity>>() {
				}.getType();
				// The four-argument execute carries requestEntity as well as the type and
				// serializer used for decoding.
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetProductSubCategory(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductCategoryEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Paged product list for a category pair; seven values are sent and a List of ProductEntity is
	 * expected back.
	 */
	@Override
	public Observable<List<ProductEntity>> getProductByCategory(final String fcid, final String scid, final int start,
			final int limit, final String show, final String order, final String sort) {
		return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				// start + "" converts the int to its decimal text, so start 20 is sent as "20";
				// limit on the next line is converted the same way.
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				// The wire keys differ from the parameter names: fcid travels as cid and scid as
				// child.
				requestEntity.add("cid", fcid);
				requestEntity.add("child", scid);
				// show, order and sort are forwarded as given; no value is checked or defaulted in
				// this method.
				requestEntity.add("show", show);
				requestEntity.add("order", order);
				requestEntity.add("sort", sort);
				Type type = new TypeToken<List<ProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetProductByCategory(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Looks up one product by id and goods_type and expects a single ProductEntity rather than a
	 * list.
	 */
	@Override
	public Observable<ProductEntity> getProductDetails(final String productId, final String goods_type) {
		return Observable.create(new Observable.OnSubscribe<ProductEntity>() {
			@Override
			public void call(Subscriber<? super ProductEntity> subscriber) {
				ApiRequestEntity requestDetailsEntity = new ApiRequestEntity();
				requestDetailsEntity.add("id", productId);
				requestDetailsEntity.add("goods_type", goods_type);
				Type type = new TypeToken<ProductEntity>() {
				}.getType();
				ApiResponseEntity responseProductDetailsEntity = mRestApiManager
						.execute(url.kApiUrlGetProductDetail(), requestDetailsEntity, type, mJsonSerializer);
				if (!responseProductDetailsEntity.isSuccess()) {
					subscriber.onError(responseProductDetailsEntity.getError());
					return;
				}
				// Single-object endpoints test for the concrete class instead of List, so any
				// other decoded value, including null, becomes dataTypeNotMatchException.
				if (!(responseProductDetailsEntity.getObj() instanceof ProductEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((ProductEntity) responseProductDetailsEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Keyword search with the same start/limit paging as the other int-paged list calls.
	 */
	@Override
	public Observable<List<ProductEntity>> searchProduct(final String keyword, final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				// The search text goes under the key word, not keyword.
				requestEntity.add("word", keyword);
				Type type = new TypeToken<List<ProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlSearchProduct(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * The keyword argument is sent under the single-letter key c, and the result decodes to a List
	 * of CompanyEntity.
	 */
	@Override
	public Observable<List<CompanyEntity>> getCompanyList(final String keyword) {
		return Observable.create(new Observable.OnSubscribe<List<CompanyEntity>>() {
			@Override
			public void call(Subscriber<? super List<CompanyEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("c", keyword);
				Type type = new TypeToken<List<CompanyEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetCompanyList(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<CompanyEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Products of one company, paged by start and limit.
	 */
	@Override
	public Observable<List<ProductEntity>> getProductByCompany(final String cid, final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				// The cid argument is sent as company_id, unlike getProductSubCategoryList where
				// cid is sent under its own name.
				requestEntity.add("company_id", cid);
				Type type = new TypeToken<List<ProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetCompanyProductList(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Only the two paging values are sent; no filter or sort key is passed.
	 */
	@Override
	public Observable<List<ProductEntity>> getHotProductList(final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<ProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetHotProductList(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same int paging as getHotProductList, but the items decode to AdvertiseProductEntity.
	 */
	@Override
	public Observable<List<AdvertiseProductEntity>> getAdvProductList(final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<AdvertiseProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<AdvertiseProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<AdvertiseProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetMainPageAdvertisement(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<AdvertiseProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Asks for the companies of several products in one request by packing all product ids into a
	 * single parameter.
	 */
	@Override
	public Observable<List<ProductAndCompanyEntity>> getCompanyListByProduct(final List<String> pids) {
		return Observable.create(new Observable.OnSubscribe<List<ProductAndCompanyEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductAndCompanyEntity>> subscriber) {
				// Builds an underscore-joined list by prefixing every id with an underscore and
				// then cutting the first character, e.g. ["12", "34"] gives "_12_34" and then
				// "12_34"; a single id "7" gives "7".
				String productIds = "";
				for (String pid : pids) {
					productIds = productIds + "_" + pid;
				}
				// At least one id is required: with an empty list productIds is still "" and
				// substring(1) throws StringIndexOutOfBoundsException, and a null list fails
				// earlier in the loop. A null element becomes the text null between underscores.
				productIds = productIds.substring(1);
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				// The whole joined string travels under the single key id, so one response covers
				// every requested product.
				requestEntity.add("id", productIds);
				Type type = new TypeToken<List<ProductAndCompanyEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetGoodsBelongCompany(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductAndCompanyEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Int-paged product list decoded into ProductEntity items, like getHotProductList but sent to
	 * its own address.
	 */
	@Override
	public Observable<List<ProductEntity>> getRecommendProduct(final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<ProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<ProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<ProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetRecommendProduct(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<ProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Parameterless request decoded into a single ProductOrderParamsEntity.
	 */
	@Override
	public Observable<ProductOrderParamsEntity> getProductOrderParams() {
		return Observable.create(new Observable.OnSubscribe<ProductOrderParamsEntity>() {
			@Override
			public void call(Subscriber<? super ProductOrderParamsEntity> subscriber) {
				Type type = new TypeToken<ProductOrderParamsEntity>() {
				}.getType();
				ApiResponseEntity userEntity = mRestApiManager
						.execute(url.kApiUrlGetProductOrderParams(), type, mJsonSerializer);
				// The nested if/else reaches the same three outcomes as the early-return style
				// elsewhere: emit and complete, type mismatch, or the response error.
				if (userEntity.isSuccess()) {
					if (userEntity.getObj() instanceof ProductOrderParamsEntity) {
						subscriber.onNext((ProductOrderParamsEntity) userEntity.getObj());
						subscriber.onCompleted();
					} else {
						subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					}
				} else {
					subscriber.onError(userEntity.getError());
				}
			}
		});
	}

	/**
	 * Parameterless list request decoded into CategoryRecommendEntity items.
	 */
	public Observable<List<CategoryRecommendEntity>> getCategoryRecommend() {
		return Observable.create(new Observable.OnSubscribe<List<CategoryRecommendEntity>>() {

			@Override
			public void call(Subscriber<? super List<CategoryRecommendEntity>> subscriber) {
				Type type = new TypeToken<List<CategoryRecommendEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetCategoryRecommend(), type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<CategoryRecommendEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Here start and limit are already strings, so appending "" leaves a non-null value unchanged
	 * and turns null into the text "null". The result is one ProductRecommendEntity, not a list.
	 */
	public Observable<ProductRecommendEntity> getProductRecommend(final String start, final String limit) {
		return Observable.create(new Observable.OnSubscribe<ProductRecommendEntity>() {
			@Override
			public void call(Subscriber<? super ProductRecommendEntity> subscriber) {
				ApiRequestEntity requestRecommendEntity = new ApiRequestEntity();
				requestRecommendEntity.add("start", start + "");
				requestRecommendEntity.add("limit", limit + "");
				Type type = new TypeToken<ProductRecommendEntity>() {
				}.getType();
				ApiResponseEntity responseRecommendEntity = mRestApiManager
						.execute(url.kApiUrlGetProductRecommend(), requestRecommendEntity, type, mJsonSerializer);
				if (!responseRecommendEntity.isSuccess()) {
					subscriber.onError(responseRecommendEntity.getError());
					return;
				}
				if (!(responseRecommendEntity.getObj() instanceof ProductRecommendEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((ProductRecommendEntity) responseRecommendEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Shares its address with getCollectionShop; the constant type value and the element type used
	 * for decoding are the only differences between the two requests.
	 */
	public Observable<List<CollectionProductEntity>> getCollectionProduct(final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<CollectionProductEntity>>() {
			@Override
			public void call(Subscriber<? super List<CollectionProductEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				// The constant "1" separates this request from getCollectionShop, which sends "2"
				// to the same address.
				requestEntity.add("type", "1");
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<CollectionProductEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetCollection(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<CollectionProductEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same request as getCollectionProduct with type "2", decoded into CollectionShopEntity items.
	 */
	public Observable<List<CollectionShopEntity>> getCollectionShop(final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<CollectionShopEntity>>() {
			@Override
			public void call(Subscriber<? super List<CollectionShopEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("type", "2");
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<CollectionShopEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetCollection(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<CollectionShopEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Uses the two-argument execute: no type or serializer is given, so only isSuccess is read and
	 * the body is ignored.
	 */
	@Override
	public Observable<Boolean> collectionOperation(final String store_id, final String oper) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("store_id", store_id);
				requestEntity.add("oper", oper);
				ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlCollection(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				// Success is always reported as true; a failure never produces false but arrives
				// through onError, so subscribers need an error handler to see it.
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Sends one id and reports only success or failure, in the same true-or-error form as
	 * collectionOperation.
	 */
	@Override
	public Observable<Boolean> collectionRemove(final String id) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("id", id);
				ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlRemoveCollection(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same untyped true-or-error pattern as collectionOperation, sent to a separate address.
	 */
	@Override
	public Observable<Boolean> goodsCollection(final String store_id, final String oper) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				// The argument named store_id is sent under the key goods_id.
				requestEntity.add("goods_id", store_id);
				// oper + "" is the same string for a non-null oper and the text "null" when oper
				// is null.
				requestEntity.add("oper", oper + "");
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGoodsCollection(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Submits eight comment fields and reports only success or failure; nothing from the response
	 * body is returned.
	 */
	@Override
	public Observable<Boolean> goodsComment(final String goods_id, final String order_id,
			final String baby_and_description_match, final String seller_shipping_speed,
			final String logistics_company_service, final String logistics_person_service, final String content_tag,
			final String pic) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				// The values with + "" appended (order_id, seller_shipping_speed,
				// logistics_person_service, pic) become the text "null" when null. The other four
				// are added exactly as given.
				requestEntity.add("goods_id", goods_id);
				requestEntity.add("order_id", order_id + "");
				requestEntity.add("baby_and_description_match", baby_and_description_match);
				requestEntity.add("seller_shipping_speed", seller_shipping_speed + "");
				requestEntity.add("logistics_company_service", logistics_company_service);
				requestEntity.add("logistics_person_service", logistics_person_service + "");
				requestEntity.add("content_tag", content_tag);
				requestEntity.add("pic", pic + "");
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGoodsComment(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Paged comments for one goods_id, with level sent as given next to the int paging values.
	 */
	@Override
	public Observable<List<GoodsCommentEntity>> getGoodsComment(final String goods_id, final String level,
			final int start, final int limit) {
		return Observable.create(new Observable.OnSubscribe<List<GoodsCommentEntity>>() {
			@Override
			public void call(Subscriber<? super List<GoodsCommentEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("goods_id", goods_id);
				requestEntity.add("level", level);
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");
				Type type = new TypeToken<List<GoodsCommentEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetGoodsComment(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<GoodsCommentEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Fetches one CommentCountEntity for a goods_id; only the id is sent.
	 */
	@Override
	public Observable<CommentCountEntity> getGoodsCommentCount(final String goods_id) {
		return Observable.create(new Observable.OnSubscribe<CommentCountEntity>() {
			@Override
			public void call(Subscriber<? super CommentCountEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("goods_id", goods_id);
				Type type = new TypeToken<CommentCountEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetGoodsCommentCount(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof CommentCountEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((CommentCountEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Fetches one ShopInfoEntity for the given store_id.
	 */
	@Override
	public Observable<ShopInfoEntity> getShopInfo(final String store_id) {
		return Observable.create(new Observable.OnSubscribe<ShopInfoEntity>() {
			@Override
			public void call(Subscriber<? super ShopInfoEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("store_id", store_id);

				Type type = new TypeToken<ShopInfoEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlGetShopInfo(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof ShopInfoEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((ShopInfoEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});

	}

	/**
	 * String-typed start and limit, so the appended "" only matters for null values, which become
	 * "null".
	 */
	@Override
	public Observable<List<BestNewsProductsEntity>> getBestNewsProducts(final String start, final String limit) {
		return Observable.create(new Observable.OnSubscribe<List<BestNewsProductsEntity>>() {
			@Override
			public void call(Subscriber<? super List<BestNewsProductsEntity>> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("start", start + "");
				requestEntity.add("limit", limit + "");

				Type type = new TypeToken<List<BestNewsProductsEntity>>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager.execute(url.kApiUrlGetBestNewsProducts(), requestEntity,
						type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof List<?>)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((List<BestNewsProductsEntity>) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});

	}

	/**
	 * Queries a payment result by order id and picks one of two addresses from the type argument.
	 */
	public Observable<Boolean> selectBankPayIsSuccess(final String order, final String type) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("id", order);
				// Starts from the default address and switches only when type equals "2" exactly;
				// any other value, e.g. "1" or "", keeps the default.
				String bankPayUrl = url.kApiUrlSelectBankPayIsSuccess();
				Logger.debug("草特码的 1", bankPayUrl);
				// equals is called on the argument, so a null type throws NullPointerException
				// inside call before any request is sent.
				if (type.equals("2")) {
					bankPayUrl = url.kApiUrlSelectBankPayIsSuccessByWeiDian();
					Logger.debug("草特码的 2", bankPayUrl);
				}
				// Untyped call, so only isSuccess decides between emitting true and forwarding the
				// error; the response body is not read.
				ApiResponseEntity responseEntity = mRestApiManager.execute(bankPayUrl, requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same true-or-error shape as selectBankPayIsSuccess, without the address switch.
	 */
	public Observable<Boolean> selectKuaiQianPayIsSuccess(final String order) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("id", order);
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlSelectKuaiQianPayIsSuccess(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Sends goods id and amount, both as given, and decodes a single BuyProductIsCanBankPayEntity.
	 */
	@Override
	public Observable<BuyProductIsCanBankPayEntity> BuyProductIsCanBankPay(final String goodsId,
			final String goods_amount) {
		return Observable.create(new Observable.OnSubscribe<BuyProductIsCanBankPayEntity>() {
			@Override
			public void call(Subscriber<? super BuyProductIsCanBankPayEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("goods_id", goodsId);
				requestEntity.add("goods_amount", goods_amount);

				Type type = new TypeToken<BuyProductIsCanBankPayEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlBuyProductIsCanBankPay(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof BuyProductIsCanBankPayEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((BuyProductIsCanBankPayEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	// 微创保下单绑定
	public Observable<Boolean> weiChuangBaoOrderBinding(final String orderid, final String wcbordersid,
			final String reqtime, final String signmsg, final String ordertype) {
		// The orderid argument is sent as ordersid. reqtime and signmsg are forwarded exactly as
		// given; nothing here computes or checks them.
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {

				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("ordersid", orderid);
				requestEntity.add("wcbordersid", wcbordersid);
				requestEntity.add("reqtime", reqtime);
				requestEntity.add("signmsg", signmsg);
				requestEntity.add("ordertype", ordertype);

				// Untyped execute, so the result is only true or the response error.
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWeiChuangBaoOrderBinding(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Page-number paging: page and limit arrive as strings and are sent unchanged, and the reply
	 * is one ProductBondEntity wrapper rather than a list.
	 */
	@Override
	public Observable<ProductBondEntity> getBondProductList(final String page, final String limit) {
		return Observable.create(new Observable.OnSubscribe<ProductBondEntity>() {
			@Override
			public void call(Subscriber<? super ProductBondEntity> subscriber) {

				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				Type type = new TypeToken<ProductBondEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlBondProduct(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof ProductBondEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((ProductBondEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Same page/limit request shape as getBondProductList, decoded into one
	 * WinsBabyProductListEntity.
	 */
	@Override
	public Observable<WinsBabyProductListEntity> getWinsBabyProductList(final String page, final String limit) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyProductListEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyProductListEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				Type type = new TypeToken<WinsBabyProductListEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyProductList(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyProductListEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyProductListEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Seven caller-supplied values, paypw and signMsg among them, are sent as plain request
	 * parameters, and the outcome is only true or an error.
	 */
	@Override
	public Observable<Boolean> winsBabyCreateOrder(final String paypw, final String terminalType,
			final String snatch_id, final String curr_periods, final String buy_people_num, final String reqTime,
			final String signMsg) {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("paypw", paypw);
				requestEntity.add("terminalType", terminalType);
				requestEntity.add("snatch_id", snatch_id);
				requestEntity.add("curr_periods", curr_periods);
				requestEntity.add("buy_people_num", buy_people_num);
				requestEntity.add("reqTime", reqTime);
				requestEntity.add("signMsg", signMsg);
				// No type or serializer is passed, so any order data in the body is not available
				// to the subscriber.
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyCreateOrder(), requestEntity);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Combines page/limit paging with an item id and curr_periods, decoded into one
	 * WinsBabyProductInfoEntity.
	 */
	@Override
	public Observable<WinsBabyProductInfoEntity> winsBabyProductInfo(final String page, final String limit,
			final String id, final String curr_periods) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyProductInfoEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyProductInfoEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				requestEntity.add("id", id);
				requestEntity.add("curr_periods", curr_periods);
				Type type = new TypeToken<WinsBabyProductInfoEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyProductInfo(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyProductInfoEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyProductInfoEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Sends an id and curr_periods without paging and expects one WinsBabyUserBuyNumberEntity.
	 */
	@Override
	public Observable<WinsBabyUserBuyNumberEntity> winsBabyUserBuyNumber(final String id, final String curr_periods) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyUserBuyNumberEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyUserBuyNumberEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("id", id);
				requestEntity.add("curr_periods", curr_periods);
				Type type = new TypeToken<WinsBabyUserBuyNumberEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyUserBuyNumber(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyUserBuyNumberEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyUserBuyNumberEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Page/limit request decoded into a single WinsBabyRecordEntity.
	 */
	@Override
	public Observable<WinsBabyRecordEntity> winsBabyRecord(final String page, final String limit) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyRecordEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyRecordEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				Type type = new TypeToken<WinsBabyRecordEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyRecord(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyRecordEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyRecordEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Page/limit request decoded into a single WinsBabyMyJoinEntity.
	 */
	@Override
	public Observable<WinsBabyMyJoinEntity> winsBabyMyJoin(final String page, final String limit) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyMyJoinEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyMyJoinEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				Type type = new TypeToken<WinsBabyMyJoinEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyMyJoin(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyMyJoinEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyMyJoinEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Page/limit request decoded into a single WinsBabyMyWinsInfoEntity.
	 */
	@Override
	public Observable<WinsBabyMyWinsInfoEntity> winsBabyMyWinsInfo(final String page, final String limit) {
		return Observable.create(new Observable.OnSubscribe<WinsBabyMyWinsInfoEntity>() {
			@Override
			public void call(Subscriber<? super WinsBabyMyWinsInfoEntity> subscriber) {
				ApiRequestEntity requestEntity = new ApiRequestEntity();
				requestEntity.add("page", page);
				requestEntity.add("limit", limit);
				Type type = new TypeToken<WinsBabyMyWinsInfoEntity>() {
				}.getType();
				ApiResponseEntity responseEntity = mRestApiManager
						.execute(url.kApiUrlWinsBabyMyWinsInfo(), requestEntity, type, mJsonSerializer);
				if (!responseEntity.isSuccess()) {
					subscriber.onError(responseEntity.getError());
					return;
				}
				if (!(responseEntity.getObj() instanceof WinsBabyMyWinsInfoEntity)) {
					subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					return;
				}
				subscriber.onNext((WinsBabyMyWinsInfoEntity) responseEntity.getObj());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * Parameterless like getProductOrderParams and uses the same nested if/else result handling,
	 * decoding into WinsParamsEntity.
	 */
	@Override
	public Observable<WinsParamsEntity> winsParams() {
		return Observable.create(new Observable.OnSubscribe<WinsParamsEntity>() {
			@Override
			public void call(Subscriber<? super WinsParamsEntity> subscriber) {
				Type type = new TypeToken<WinsParamsEntity>() {
				}.getType();
				ApiResponseEntity userEntity = mRestApiManager
						.execute(url.kApiUrlWinsParams(), type, mJsonSerializer);
				if (userEntity.isSuccess()) {
					if (userEntity.getObj() instanceof WinsParamsEntity) {
						subscriber.onNext((WinsParamsEntity) userEntity.getObj());
						subscriber.onCompleted();
					} else {
						subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
					}
				} else {
					subscriber.onError(userEntity.getError());
				}
			}
		});
	}
}
