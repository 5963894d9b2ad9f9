/*
 * Wraps each call of the shop's common REST API in a cold RxJava Observable. Nothing is sent until
 * something subscribes, and each subscription sends its own request. Every method puts form keys
 * into an ApiRequestEntity, passes it to the shared RestApiManager with a URL from
 * CommonRestApi.url, and turns the ApiResponseEntity it gets back into one of three results: true
 * when success is the only outcome, the raw response text, or an object built by the shared
 * JsonSerializer from a Gson TypeToken and checked with instanceof before the cast. A failed
 * response always ends in onError with the manager's own error; only a response that passes every
 * check reaches a single onNext followed by onCompleted. userLogin is the one method that writes
 * shared state: it stores the returned token in the ApiTokenManager.
 */
package com.syravel.welifeshop.data.my_common.net;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.exception.RestApiException;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.ApiTokenManager;
import com.syravel.welifeshop.data.core.net.RestApiManager;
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
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no per-request state; the three collaborators are fixed at construction and read by every
 * call. Because each method only builds an Observable, calling a method does nothing by itself,
 * and subscribing twice to the same Observable sends the request twice.
 */
public class CommonRestApiImpl implements CommonRestApi {

    /**
     * Log tag used only by the JSONException warning in userLogin; no other method in this class
     * logs.
     */
    private final String LOG_TAG = "CommonRestApiImpl";

    /**
     * Written only by userLogin, which replaces the stored token after a successful login
     * response; no other method here reads or writes it.
     */
    private final ApiTokenManager mTokenManager;
    /**
     * All network traffic goes through this manager. execute returns a finished ApiResponseEntity
     * that is checked straight away, so the request runs on whatever thread subscribes;
     * Observable.create adds no scheduling of its own.
     */
    private final RestApiManager mRestApiManager;
    /**
     * A single serializer built in the constructor and shared by every typed execute call and by
     * the manual deserialization in userLogin, so all calls map JSON to entities the same way.
     */
    private final JsonSerializer mJsonSerializer;

    /**
     * Only the token manager and the REST manager are injected; the JsonSerializer is created
     * here, so a caller cannot swap the serializer through this constructor.
     */
    public CommonRestApiImpl(ApiTokenManager tokenManager, RestApiManager restApiManager) {
        mTokenManager = tokenManager;
        mJsonSerializer = new JsonSerializer();
        mRestApiManager = restApiManager;
    }

    /**
     * Fetches the menu entries for the given type string and emits them as one list. Only the
     * container is checked, so a response that deserializes to a list with no entries passes and
     * is emitted empty.
     */
    @Override
    public Observable<List<AppMenuEntity>> getAppMenu(final String type) {
        return Observable.create(new Observable.OnSubscribe<List<AppMenuEntity>>() {
            @Override
            public void call(Subscriber<? super List<AppMenuEntity>> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // The String parameter named type is read here, before the local Type of the same
                // name is declared below. Moving this line after that declaration would make the
                // name refer to the TypeToken's Type instead of the caller's string.
                requestEntity.add("type", type);
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so the
                // serializer can build List<AppMenuEntity> instead of a list of untyped maps.
                Type type = new TypeToken<List<AppMenuEntity>>() {
                }.getType();
                // The four-argument overload deserializes the body into the given Type with the
                // given serializer and exposes the result through getObj.
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetAppMenu(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    // The return stops the method after onError, so the subscriber never sees
                    // onNext or onCompleted after a terminal event.
                    return;
                }

                // instanceof List tests only the container: because of erasure the elements are
                // not checked, and the unchecked cast below relies on the serializer having built
                // AppMenuEntity items. A null object also fails instanceof and ends here.
                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                // One list is emitted and the stream is then completed, so subscribers see exactly
                // one item per request.
                subscriber.onNext((List<AppMenuEntity>) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Returns the response body as plain text for the given type. No deserialization or shape
     * check is applied, so whatever getRespAsString produces is passed on unchanged.
     */
    @Override
    public Observable<String> appGetText(final String type) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("type", type);
                // The two-argument overload takes no Type or serializer, so the response carries
                // only success, error and the raw body, and getObj is not used on this path.
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlappGetText(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(respEntity.getRespAsString());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Logs the user in and emits the UserEntity from the response's info block, storing the
     * response's token as a side effect. The body is parsed by hand because it holds both a token
     * string and a nested user object. Unlike the other methods, a bad body ends in a
     * RestApiException wrapping invalidResponseException, not in dataTypeNotMatchException.
     */
    @Override
    public Observable<UserEntity> userLogin(final String username, final String password, final String type, final String md5UniqueCode, final String signmsg, final String new_unique_code) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("username", username);
                requestEntity.add("password", password);
                requestEntity.add("type", type);
                // source is fixed to "2" rather than passed in, so every login made through this
                // method sends the same source value; checkoutLoginSmsCode, by contrast, takes
                // source from its caller.
                requestEntity.add("source", "2");
                requestEntity.add("md5_unique_code", md5UniqueCode);
                requestEntity.add("signmsg", signmsg);
                requestEntity.add("new_unique_code", new_unique_code);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlLogin(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                // The response is read as an org.json JSONObject; the JSONException handling below
                // covers the missing-key cases that the getString and getJSONObject calls raise.
                JSONObject resp_str = respEntity.getRespAsJSONObject();
                try {
                    // getString throws JSONException when "token" is absent. Control then jumps to
                    // the catch before setToken, so the previously stored token stays in place.
                    String token = resp_str.getString("token");
                    // The token is stored before "info" is read, so a response with a valid token
                    // but a missing or unreadable info block still replaces the stored token even
                    // though the subscriber receives an error.
                    mTokenManager.setToken(token);

                    // getJSONObject requires "info" to be a JSON object; it is turned back into
                    // text so the shared JsonSerializer can map it onto UserEntity the same way
                    // the typed calls map their bodies.
                    String info_str = resp_str.getJSONObject("info").toString();
                    // This local Type shadows the String parameter named type, which has already
                    // been sent at the start of call; from here on the name means the TypeToken's
                    // Type.
                    Type type = new TypeToken<UserEntity>() {
                    }.getType();
                    UserEntity userEntity = (UserEntity) mJsonSerializer.deserialize(info_str, type);

                    // A null from deserialize is reported with the same wrapped invalid-response
                    // error as a JSON failure, so subscribers cannot tell the two cases apart.
                    if (userEntity == null) {
                        subscriber.onError(new RestApiException(ApiExceptionManager.invalidResponseException()));
                        return;
                    }
                    subscriber.onNext(userEntity);
                    subscriber.onCompleted();

                } catch (JSONException e) {
                    // Only JSONException is caught. It is logged under LOG_TAG and turned into the
                    // invalid-response error, so a malformed login body never reaches onNext.
                    Logger.warn(LOG_TAG, "JSONException:" + e.toString());
                    subscriber.onError(new RestApiException(ApiExceptionManager.invalidResponseException()));
                }
            }
        });
    }

    /**
     * Submits an order and emits true once the server reports success; the response body is
     * ignored. Parameter names differ from the form keys: phoneOrNumber goes out as toUserPhone,
     * phone as buy_trade_phone, to_trade_userName as toUserName, and score as commission_score.
     */
    @Override
    public Observable<Boolean> submitOrder(final int score, final String phoneOrNumber, final String phone, final String password, final String to_trade_userName, final String message, final String account_name, final String account_bank, final String account_card_num) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // score is an int, and concatenating it with an empty string gives its decimal
                // text: 150 is sent as "150", and -5 as "-5".
                requestEntity.add("commission_score", score + "");
                requestEntity.add("toUserPhone", phoneOrNumber);
                requestEntity.add("buy_trade_phone", phone);
                requestEntity.add("password", password);
                requestEntity.add("toUserName", to_trade_userName);
                requestEntity.add("account_name", account_name);
                requestEntity.add("account_bank", account_bank);
                requestEntity.add("account_card_num", account_card_num);
                requestEntity.add("message", message);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderSubmit(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Submits store details together with an SMS code and emits true on success, ignoring the
     * body. All thirteen values are sent as strings, so coordinates and ids must already be
     * formatted by the caller; pid, cid and aid are passed through unchanged.
     */
    @Override
    public Observable<Boolean> submitCommitStoreInfo(final String action, final String store_name, final String contact_phone, final String contact_name, final String id_card, final String business_license_info, final String pid, final String cid, final String aid, final String address, final String longitude, final String latitude, final String sms_code) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // action is already a String, so the empty-string concatenation leaves a value
                // like "add" unchanged; a null action becomes the text "null".
                requestEntity.add("action", action + "");
                requestEntity.add("store_name", store_name);
                requestEntity.add("contact_phone", contact_phone);
                requestEntity.add("contact_name", contact_name);
                requestEntity.add("id_card", id_card);
                requestEntity.add("business_license_info", business_license_info);
                requestEntity.add("pid", pid);
                requestEntity.add("cid", cid);
                requestEntity.add("aid", aid);
                requestEntity.add("address", address);
                requestEntity.add("longitude", longitude);
                requestEntity.add("latitude", latitude);
                requestEntity.add("sms_code", sms_code);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlsubmitCommitStoreInfo(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the top-level barter categories and emits them as a list. No form fields are built:
     * this uses the three-argument execute overload that takes only a URL, a Type and a
     * serializer.
     */
    @Override
    public Observable<List<BarterMainCategory>> getBarterMainCategory() {
        return Observable.create(new Observable.OnSubscribe<List<BarterMainCategory>>() {
            @Override
            public void call(Subscriber<? super List<BarterMainCategory>> subscriber) {
                Type type = new TypeToken<List<BarterMainCategory>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterMainCategory(), type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<BarterMainCategory>) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the child categories of one main category. The caller's mainCategoryID is sent under
     * the key "cid", not under a key named after the parameter.
     */
    @Override
    public Observable<List<BarterChildCategory>> getBarterChildCategory(final String mainCategoryID) {
        return Observable.create(new Observable.OnSubscribe<List<BarterChildCategory>>() {
            @Override
            public void call(Subscriber<? super List<BarterChildCategory>> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("cid", mainCategoryID);
                Type type = new TypeToken<List<BarterChildCategory>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterChildCategory(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<BarterChildCategory>) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends barter goods details and emits true when the server accepts them. All twelve values go
     * out unchanged as strings, so goods_price and give_score must already be formatted by the
     * caller, and the response body is not read.
     */
    @Override
    public Observable<Boolean> commitBarterGoodsInfo(final String action, final String title, final String keywords, final String sketch, final String explain, final String other_explain, final String category_id, final String secondary_category, final String id, final String goods_pic, final String goods_price, final String give_score) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("action", action);
                requestEntity.add("title", title);
                requestEntity.add("keywords", keywords);
                requestEntity.add("sketch", sketch);
                requestEntity.add("explain", explain);
                requestEntity.add("other_explain", other_explain);
                requestEntity.add("category_id", category_id);
                requestEntity.add("secondary_category", secondary_category);
                requestEntity.add("id", id);
                requestEntity.add("goods_pic", goods_pic);
                requestEntity.add("goods_price", goods_price);
                requestEntity.add("give_score", give_score);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlcommitBarterGoodsInfo(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends a store id and an oper string and emits true on success. This class does not interpret
     * oper; whatever the caller passes is sent as is.
     */
    @Override
    public Observable<Boolean> collectionBarterShop(final String store_id, final String oper) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("store_id", store_id);
                requestEntity.add("oper", oper);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlcollectionBarterShop(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of barter products in a main category. page and limit are strings the
     * caller formats, for example "2" and "20" for the second page of twenty. The result type is
     * shared with the child-category, search and shop product calls.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterMainCategoryProduct(final String category_id, final String page, final String limit, final String consignee) {
        return Observable.create(new Observable.OnSubscribe<BarterProductListEntity>() {
            @Override
            public void call(Subscriber<? super BarterProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("category_id", category_id);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("consignee", consignee);
                Type type = new TypeToken<BarterProductListEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterMainCategoryProduct(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                // The check is against the concrete BarterProductListEntity class; a body that
                // deserialized to something else, or to null, ends in dataTypeNotMatchException.
                if (!(respEntity.getObj() instanceof BarterProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BarterProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same request and result shape as getBarterMainCategoryProduct, but filtered by the
     * secondary_category key in place of category_id.
     */
    @Override
    public Observable<BarterProductListEntity> getBarterChildCategoryProduct(final String secondary_category, final String page, final String limit, final String consignee) {
        return Observable.create(new Observable.OnSubscribe<BarterProductListEntity>() {
            @Override
            public void call(Subscriber<? super BarterProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("secondary_category", secondary_category);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("consignee", consignee);
                Type type = new TypeToken<BarterProductListEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterChildCategoryProduct(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BarterProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BarterProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Search variant that sends both category keys together with keywords and paging, six fields
     * in all, and returns the same BarterProductListEntity as the category listings.
     */
    @Override
    public Observable<BarterProductListEntity>
    getBarterSearchProduct(final String category_id, final String secondary_category, final String keywords, final String page, final String limit, final String consignee) {

        return Observable.create(new Observable.OnSubscribe<BarterProductListEntity>() {
            @Override
            public void call(Subscriber<? super BarterProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("category_id", category_id);
                requestEntity.add("secondary_category", secondary_category);
                requestEntity.add("keywords", keywords);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("consignee", consignee);
                Type type = new TypeToken<BarterProductListEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterSearchProduct(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BarterProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BarterProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Lists one shop's barter products by register number. The key is sent exactly as spelled,
     * "registser_number", which is a different form field from the "register_number" key that
     * barterShopMain sends.
     */
    @Override
    public Observable<BarterProductListEntity>
    getBarterShopProduct(final String registser_number, final String page, final String limit) {

        return Observable.create(new Observable.OnSubscribe<BarterProductListEntity>() {
            @Override
            public void call(Subscriber<? super BarterProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("registser_number", registser_number);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);

                Type type = new TypeToken<BarterProductListEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBarterShopProduct(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BarterProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BarterProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the account's store details with no form fields, using the request-less execute
     * overload. Which store is described is not decided by anything built here.
     */
    @Override
    public Observable<AccountStoreDetailEntity> getBarterAccountStoreDetail() {
        return Observable.create(new Observable.OnSubscribe<AccountStoreDetailEntity>() {
            @Override
            public void call(Subscriber<? super AccountStoreDetailEntity> subscriber) {
                Type type = new TypeToken<AccountStoreDetailEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBarterAccountStoreDetail(), type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof AccountStoreDetailEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((AccountStoreDetailEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Republishes one barter product. The caller's productID is sent under "id";
     * BarterMgrdeleteUploadIngProduct sends the same kind of value under "gid", so the two keys
     * must not be swapped.
     */
    @Override
    public Observable<Boolean> barterGoodsRepublish(final String productID) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("id", productID);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.barterGoodsRepublish(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of the user's own published barter items as a PublishEntity, paged by the
     * page and limit strings.
     */
    @Override
    public Observable<PublishEntity> barterMyPublish(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<PublishEntity>() {
            @Override
            public void call(Subscriber<? super PublishEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<PublishEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.BarterMyPublish(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }


                if (!(respEntity.getObj() instanceof PublishEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((PublishEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one barter product's details by id. Any failure or wrong shape becomes onError, so
     * subscribers never receive a partial entity.
     */
    @Override
    public Observable<ShopProductDetailsEntity> barterShopProductDetails(final String id) {
        return Observable.create(new Observable.OnSubscribe<ShopProductDetailsEntity>() {
            @Override
            public void call(Subscriber<? super ShopProductDetailsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("id", id);
                Type type = new TypeToken<ShopProductDetailsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.BarterShopProductDetails(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }


                if (!(respEntity.getObj() instanceof ShopProductDetailsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((ShopProductDetailsEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches a shop's main page data. All three identifiers are sent even if some are empty; this
     * class requires none of them and leaves any choice between them to the server.
     */
    @Override
    public Observable<ShopMainEntity> barterShopMain(final String store_id, final String user_id, final String register_number) {
        return Observable.create(new Observable.OnSubscribe<ShopMainEntity>() {
            @Override
            public void call(Subscriber<? super ShopMainEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("store_id", store_id);
                requestEntity.add("user_id", user_id);
                requestEntity.add("register_number", register_number);

                Type type = new TypeToken<ShopMainEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.BarterShopMain(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }


                if (!(respEntity.getObj() instanceof ShopMainEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((ShopMainEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of score products. The paging strings are sent as given, so a limit of "10"
     * asks for ten items per page.
     */
    @Override
    public Observable<ScoreProductListEntity> getScoreProductList(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<ScoreProductListEntity>() {
            @Override
            public void call(Subscriber<? super ScoreProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<ScoreProductListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.ScoreProductList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }


                if (!(respEntity.getObj() instanceof ScoreProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((ScoreProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of bank products as a BankProductListEntity, with the same page and limit
     * keys as the other list calls.
     */
    @Override
    public Observable<BankProductListEntity> getBankProductList(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<BankProductListEntity>() {
            @Override
            public void call(Subscriber<? super BankProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<BankProductListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.BankProductList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BankProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BankProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same text-only shape as appGetText against a different URL: the type string is sent and the
     * body comes back as a raw String with no shape check.
     */
    @Override
    public Observable<String> getBarterShopExplain(final String type) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("type", type);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.BarterShopExplain(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(respEntity.getRespAsString());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds a product to the shopping cart by goods id, tag and quantity; qty is a string the
     * caller formats, for example "3". Emits true on success only.
     */
    @Override
    public Observable<Boolean> addShopCardByProductInfo(final String goods_id, final String tag, final String qty) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("goods_id", goods_id);
                requestEntity.add("tag", tag);
                requestEntity.add("qty", qty);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlAddShopCardByProductInfo(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Changes the quantity of an existing cart line. The line is identified by cart_id, not by
     * goods id, so it must come from the cart list.
     */
    @Override
    public Observable<Boolean> updateShopCardProductByShopCardList(final String cart_id, final String qty) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("cart_id", cart_id);
                requestEntity.add("qty", qty);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlUpdateShopCardProductByShopCardList(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Removes one cart line by cart_id and emits true on success; the body is not read.
     */
    @Override
    public Observable<Boolean> delectShopCardProductByShopCardList(final String cart_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("cart_id", cart_id);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlDelectShopCardProductByShopCardList(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches shipping information as raw text for an order identified by rtype, orders_id and
     * order_no. The body is not deserialized, so the caller parses it.
     */
    @Override
    public Observable<String> getExpressMessage(final String rtype, final String orders_id, final String order_no) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("rtype", rtype);
                requestEntity.add("orders_id", orders_id);
                requestEntity.add("order_no", order_no);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetExpressMessage(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(respEntity.getRespAsString());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Deletes an uploading barter product. Note that productID goes out under "gid" here, unlike
     * barterGoodsRepublish, which uses "id".
     */
    @Override
    public Observable<Boolean> BarterMgrdeleteUploadIngProduct(final String productID) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("gid", productID);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBarterMgrdeleteUploadIngProduct(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Files a complaint about an order. The complaint text is sent under the key "context"
     * together with the order, company, goods and phone values; emits true on success.
     */
    @Override
    public Observable<Boolean> addOrderComplaint(final String orders_id, final String company_id, final String context, final String phone, final String goods_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orders_id);
                requestEntity.add("company_id", company_id);
                requestEntity.add("context", context);
                requestEntity.add("phone", phone);
                requestEntity.add("goods_id", goods_id);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlAddOrderComplaint(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of complaints filtered by the type string, returned as an
     * OrderComplaintListEntity.
     */
    @Override
    public Observable<OrderComplaintListEntity> getOrderComplaintList(final String page, final String limit, final String type) {
        return Observable.create(new Observable.OnSubscribe<OrderComplaintListEntity>() {
            @Override
            public void call(Subscriber<? super OrderComplaintListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                // The String parameter type is read here, one line before the local Type of the
                // same name shadows it; keep this add above that declaration.
                requestEntity.add("type", type);
                Type type = new TypeToken<OrderComplaintListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderComplaintList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof OrderComplaintListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((OrderComplaintListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks whether the reminder button should be shown for an order and company pair. The answer
     * arrives inside an IsOrderShowReminderBtnEntity, not as a plain boolean.
     */
    @Override
    public Observable<IsOrderShowReminderBtnEntity> isOrderShowReminderBtn(final String orders_id, final String company_id) {
        return Observable.create(new Observable.OnSubscribe<IsOrderShowReminderBtnEntity>() {
            @Override
            public void call(Subscriber<? super IsOrderShowReminderBtnEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orders_id);
                requestEntity.add("company_id", company_id);
                Type type = new TypeToken<IsOrderShowReminderBtnEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlIsOrderShowReminderBtn(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof IsOrderShowReminderBtnEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((IsOrderShowReminderBtnEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends a reminder for an order, identified by orders_id and company_id, with a note and goods
     * id. Emits true on success.
     */
    @Override
    public Observable<Boolean> orderReminder(final String orders_id, final String company_id, final String note, final String goods_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orders_id);
                requestEntity.add("company_id", company_id);
                requestEntity.add("note", note);
                requestEntity.add("goods_id", goods_id);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderReminder(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Cancels a reminder by a single id, unlike orderReminder, which identifies the order by
     * orders_id and company_id.
     */
    @Override
    public Observable<Boolean> cancelOrderReminder(final String id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("id", id);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlCancelOrderReminder(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of order reminders as an OrderReminderListEntity.
     */
    @Override
    public Observable<OrderReminderListEntity> orderReminderList(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<OrderReminderListEntity>() {
            @Override
            public void call(Subscriber<? super OrderReminderListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<OrderReminderListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderReminderList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof OrderReminderListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((OrderReminderListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends a red packet with a pay password, score and packet count. reqTime and signMsg are
     * passed in ready-made: this class computes no signature. to_register_name is sent under the
     * key "to_real_name".
     */
    @Override
    public Observable<Boolean> redPackageSend(final String paypw, final String score, final String red_packet_num, final String terminalType, final String reqTime, final String signMsg, final String to_register_number, final String to_register_name) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("paypw", paypw);
                requestEntity.add("score", score);
                requestEntity.add("red_packet_num", red_packet_num);
                requestEntity.add("terminalType", terminalType);
                requestEntity.add("reqTime", reqTime);
                requestEntity.add("signMsg", signMsg);
                requestEntity.add("to_register_number", to_register_number);
                requestEntity.add("to_real_name", to_register_name);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlRedPackageSend(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Submits a barter order. The first nine values use the same keys as submitOrder; this call
     * adds type and sends peopleID as "card_no", and it posts to a different URL.
     */
    @Override
    public Observable<Boolean> submitBaterOrder(final String score, final String phoneOrNumber, final String phone, final String password, final String to_trade_userName, final String message, final String account_name, final String account_bank, final String account_card_num, final String type, final String peopleID) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // score is already a String here, so the empty-string concatenation leaves "150"
                // as "150"; only a null score changes, becoming the text "null".
                requestEntity.add("commission_score", score + "");
                requestEntity.add("toUserPhone", phoneOrNumber);
                requestEntity.add("buy_trade_phone", phone);
                requestEntity.add("password", password);
                requestEntity.add("toUserName", to_trade_userName);
                requestEntity.add("account_name", account_name);
                requestEntity.add("account_bank", account_bank);
                requestEntity.add("account_card_num", account_card_num);
                requestEntity.add("message", message);
                requestEntity.add("type", type);
                requestEntity.add("card_no", peopleID);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrdeBaterrSubmit(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Cancels an order by id, sent under "orders_id"; the body is ignored and true is emitted on
     * success.
     */
    @Override
    public Observable<Boolean> cancelOrder(final String orderId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orderId);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderCancel(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same request as cancelOrder, the order id under "orders_id", but posted to the delay URL.
     */
    @Override
    public Observable<Boolean> delayOrder(final String orderId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orderId);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderDelay(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Confirms an order with a pay password and a caller-built reqTime and signMsg. payPassword is
     * sent under "pay_password"; emits true only when the server reports success.
     */
    @Override
    public Observable<Boolean> confirmOrder(final String orderId, final String payPassword, final String reqTime, final String signMsg) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orderId);
                requestEntity.add("pay_password", payPassword);
                requestEntity.add("reqTime", reqTime);
                requestEntity.add("signMsg", signMsg);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderConfirm(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of barter orders filtered by type and trade_type. It posts to the
     * kApiUrlOrderStatus URL, not to a URL named after the list.
     */
    @Override
    public Observable<BaterListOrderEntity> getOrderBaterList(final String page, final String limit, final String type, final String trade_type) {
        return Observable.create(new Observable.OnSubscribe<BaterListOrderEntity>() {
            @Override
            public void call(Subscriber<? super BaterListOrderEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                // The String type is sent before the local Type declared just below shadows it;
                // keep this order.
                requestEntity.add("type", type);
                requestEntity.add("trade_type", trade_type);
                Type type = new TypeToken<BaterListOrderEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlOrderStatus(), requestEntity, type, mJsonSerializer);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                if (!(respEntity.getObj() instanceof BaterListOrderEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((BaterListOrderEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches fee parameters using the same toUserPhone, toUserName and type keys that
     * submitBaterOrder sends, and returns them as a BaterFeeParamsEntity.
     */
    @Override
    public Observable<BaterFeeParamsEntity> getBaterFee(final String toUserPhone, final String toUserName, final String type) {
        return Observable.create(new Observable.OnSubscribe<BaterFeeParamsEntity>() {
            @Override
            public void call(Subscriber<? super BaterFeeParamsEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("toUserPhone", toUserPhone);
                requestEntity.add("toUserName", toUserName);
                requestEntity.add("type", type);
                Type type = new TypeToken<BaterFeeParamsEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetBaterFee(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BaterFeeParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BaterFeeParamsEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches nearby terminals with nine string fields: location, city, np, paging and keywords.
     * Coordinates are strings, so their precision is whatever the caller formats.
     */
    @Override
    public Observable<MyAroundTerminalListEntity> getMyAroundTerminalList(final String type, final String longitude, final String latitude, final String city_name, final String city_key, final String np, final String page, final String limit, final String keywords) {
        return Observable.create(new Observable.OnSubscribe<MyAroundTerminalListEntity>() {
            @Override
            public void call(Subscriber<? super MyAroundTerminalListEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("type", type);
                requestEntity.add("longitude", longitude);
                requestEntity.add("latitude", latitude);
                requestEntity.add("city_name", city_name);
                requestEntity.add("city_key", city_key);
                requestEntity.add("np", np);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                // keywords is the last field built from the String parameters; the local Type
                // below shadows the type parameter, which is why type is added first.
                requestEntity.add("keywords", keywords);
                Type type = new TypeToken<MyAroundTerminalListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetMyAroundTerminalList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof MyAroundTerminalListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((MyAroundTerminalListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Searches nearby companies by keywords, np and paging, and emits a
     * SerchMyAroundCompanyEntity.
     */
    @Override
    public Observable<SerchMyAroundCompanyEntity> serchMyAroundCompany(final String keywords, final String np, final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<SerchMyAroundCompanyEntity>() {
            @Override
            public void call(Subscriber<? super SerchMyAroundCompanyEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("keywords", keywords);
                requestEntity.add("np", np);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<SerchMyAroundCompanyEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlserchMyAroundCompany(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof SerchMyAroundCompanyEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((SerchMyAroundCompanyEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Looks up cities by city_id and city_name, sending both keys, and emits the list; only the
     * list container is checked, not its elements.
     */
    @Override
    public Observable<List<MyAroundCityEntity>> serchMyAroundCity(final String city_id, final String city_name) {
        return Observable.create(new Observable.OnSubscribe<List<MyAroundCityEntity>>() {
            @Override
            public void call(Subscriber<? super List<MyAroundCityEntity>> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("city_id", city_id);
                requestEntity.add("city_name", city_name);
                Type type = new TypeToken<List<MyAroundCityEntity>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlserchMyAroundCity(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<MyAroundCityEntity>) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches hot cities with no form fields. It returns the same MyAroundCityEntity list type as
     * serchMyAroundCity, so one adapter can show both.
     */
    @Override
    public Observable<List<MyAroundCityEntity>> getMyAroundHotCity() {
        return Observable.create(new Observable.OnSubscribe<List<MyAroundCityEntity>>() {
            @Override
            public void call(Subscriber<? super List<MyAroundCityEntity>> subscriber) {

                Type type = new TypeToken<List<MyAroundCityEntity>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetMyAroundHotCity(), type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<MyAroundCityEntity>) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches a city list with no form fields, deserialized as GetMyAroundCityByZhiMuEntity items
     * under the same list check as the other city calls.
     */
    @Override
    public Observable<List<GetMyAroundCityByZhiMuEntity>> getMyAroundCityByZhiMu() {
        return Observable.create(new Observable.OnSubscribe<List<GetMyAroundCityByZhiMuEntity>>() {
            @Override
            public void call(Subscriber<? super List<GetMyAroundCityByZhiMuEntity>> subscriber) {
                Type type = new TypeToken<List<GetMyAroundCityByZhiMuEntity>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetMyAroundCityByZhiMu(), type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<GetMyAroundCityByZhiMuEntity>) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches terminal types with no form fields and emits them as a list of
     * MyAroundTerminalTypeEntity.
     */
    @Override
    public Observable<List<MyAroundTerminalTypeEntity>> getMyAroundTerminalType() {
        return Observable.create(new Observable.OnSubscribe<List<MyAroundTerminalTypeEntity>>() {
            @Override
            public void call(Subscriber<? super List<MyAroundTerminalTypeEntity>> subscriber) {

                Type type = new TypeToken<List<MyAroundTerminalTypeEntity>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetMyAroundTerminalType(), type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<MyAroundTerminalTypeEntity>) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches allotment products. The int type is never sent as a field: it only selects the URL
     * through kApiUrlGetAllotmentProductList(type), so the same form keys go to different
     * endpoints.
     */
    @Override
    public Observable<AllotmentProductEntity> getAllotmentProductList(final String keywords, final String order, final String sort, final String page, final String limit, final int type) {
        return Observable.create(new Observable.OnSubscribe<AllotmentProductEntity>() {
            @Override
            public void call(Subscriber<? super AllotmentProductEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("keywords", keywords);
                requestEntity.add("order", order);
                requestEntity.add("sort", sort);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                // The Type is named entityType because a local named type would shadow the int
                // parameter, and the URL lookup below could no longer reach it.
                Type entityType = new TypeToken<AllotmentProductEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetAllotmentProductList(type), requestEntity, entityType, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof AllotmentProductEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((AllotmentProductEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Creates an allotment order from twelve string fields, with the int type choosing the URL.
     * Only true is emitted; no order id or other response data reaches the caller.
     */
    @Override
    public Observable<Boolean> createAllotmentOrder(final String goods_id, final String goods_amount, final String goods_version, final String goods_tag,
                                                    final String req_time, final String sign_msg, final String password, final String receiver, final String receiver_phone, final String receiver_address,
                                                    final String pay_type, final String note, final int type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("goods_id", goods_id);
                requestEntity.add("goods_amount", goods_amount);
                requestEntity.add("goods_version", goods_version);
                requestEntity.add("goods_tag", goods_tag);
                requestEntity.add("req_time", req_time);
                requestEntity.add("sign_msg", sign_msg);
                requestEntity.add("password", password);
                requestEntity.add("receiver", receiver);
                requestEntity.add("receiver_phone", receiver_phone);
                requestEntity.add("receiver_address", receiver_address);
                requestEntity.add("pay_type", pay_type);
                requestEntity.add("note", note);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlCreateAllotmentOrder(type), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches one page of allotment orders filtered by status, with the URL chosen by the int
     * type.
     */
    @Override
    public Observable<AllotmentOrderListEntity> allotmentOrderList(final String status, final String page, final String limit, final int type) {
        return Observable.create(new Observable.OnSubscribe<AllotmentOrderListEntity>() {
            @Override
            public void call(Subscriber<? super AllotmentOrderListEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("status", status);
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type entityType = new TypeToken<AllotmentOrderListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlAllotmentOrderList(type), requestEntity, entityType, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof AllotmentOrderListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((AllotmentOrderListEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Confirms an allotment order by orders_id and goods_id, posting to the URL that the int type
     * selects; emits true on success.
     */
    @Override
    public Observable<Boolean> allotmentConfirmOrder(final String orders_id, final String goods_id, final int type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orders_id);
                requestEntity.add("goods_id", goods_id);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlAllotmentConfirmOrder(type), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches one allotment order's details as an AllotmentOrderInfoEntioty, the class name used
     * as it stands; the int type only selects the URL.
     */
    @Override
    public Observable<AllotmentOrderInfoEntioty> getAllotmentOrderInfo(final String orders_id, final int type) {

        return Observable.create(new Observable.OnSubscribe<AllotmentOrderInfoEntioty>() {
            @Override
            public void call(Subscriber<? super AllotmentOrderInfoEntioty> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("orders_id", orders_id);
                Type entityType = new TypeToken<AllotmentOrderInfoEntioty>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlAllotmentOrderInfo(type), requestEntity, entityType, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof AllotmentOrderInfoEntioty)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((AllotmentOrderInfoEntioty) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Creates a bike order with pay credentials, a caller-built req_time and sign_msg, and booking
     * fields. is_subscribe, subscribe_time and use_time are strings; the last two use the same
     * keys as bicycleGetPriceByTime.
     */
    @Override
    public Observable<Boolean> bicycleCreateOrder(final String bike_no, final String pay_type, final String password, final String req_time,
                                                  final String sign_msg, final String is_subscribe, final String subscribe_time, final String use_time) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);
                requestEntity.add("pay_type", pay_type);
                requestEntity.add("password", password);
                requestEntity.add("req_time", req_time);
                requestEntity.add("sign_msg", sign_msg);
                requestEntity.add("is_subscribe", is_subscribe);
                requestEntity.add("subscribe_time", subscribe_time);
                requestEntity.add("use_time", use_time);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleCreateOrder(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks to open the lock of a booked bike identified by bike_no; emits true on success.
     */
    @Override
    public Observable<Boolean> bicycleSubscribeOpenLock(final String bike_no) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleSubscribeOpenLock(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Ends a ride for the given bike_no. The body is not read, so any fare in the response does
     * not reach the caller.
     */
    @Override
    public Observable<Boolean> bicycleEndRide(final String bike_no) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);


                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleEndRide(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of bike orders filtered by status as a BicycleBikeOrdersListEntity.
     */
    @Override
    public Observable<BicycleBikeOrdersListEntity> bicycleBikeOrdersList(final String page, final String limit, final String status) {
        return Observable.create(new Observable.OnSubscribe<BicycleBikeOrdersListEntity>() {
            @Override
            public void call(Subscriber<? super BicycleBikeOrdersListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("status", status);
                Type type = new TypeToken<BicycleBikeOrdersListEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleBikeOrdersList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BicycleBikeOrdersListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BicycleBikeOrdersListEntity) respEntity.getObj());
                subscriber.onCompleted();


            }
        });
    }

    /**
     * Fetches the order detail for a bike. It is keyed by bike_no, not by an order id.
     */
    @Override
    public Observable<BicycleBikeOrdersDetailEntity> bicycleBikeOrdersDetail(final String bike_no) {

        return Observable.create(new Observable.OnSubscribe<BicycleBikeOrdersDetailEntity>() {
            @Override
            public void call(Subscriber<? super BicycleBikeOrdersDetailEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);
                Type type = new TypeToken<BicycleBikeOrdersDetailEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleBikeOrdersDetail(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BicycleBikeOrdersDetailEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BicycleBikeOrdersDetailEntity) respEntity.getObj());
                subscriber.onCompleted();


            }
        });
    }

    /**
     * Pays for a booking identified by id, with a password and a caller-built req_time and
     * sign_msg; emits true on success.
     */
    @Override
    public Observable<Boolean> bicyclePayForSubscribe(final String id, final String password, final String req_time, final String sign_msg) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("id", id);
                requestEntity.add("password", password);
                requestEntity.add("req_time", req_time);
                requestEntity.add("sign_msg", sign_msg);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicyclePayForSubscribe(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches time parameters. An empty ApiRequestEntity is passed to the four-argument overload,
     * whereas getBarterMainCategory uses the overload that takes no request at all.
     */
    @Override
    public Observable<BicyclegetTimeParamsEntity> bicyclegetTimeParams() {
        return Observable.create(new Observable.OnSubscribe<BicyclegetTimeParamsEntity>() {
            @Override
            public void call(Subscriber<? super BicyclegetTimeParamsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                Type type = new TypeToken<BicyclegetTimeParamsEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicyclegetTimeParams(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BicyclegetTimeParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BicyclegetTimeParamsEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches the price for a subscribe_time and use_time pair, the same two keys that
     * bicycleCreateOrder sends.
     */
    @Override
    public Observable<BicycleGetPriceByTimeEntity> bicycleGetPriceByTime(final String subscribe_time, final String use_time) {
        return Observable.create(new Observable.OnSubscribe<BicycleGetPriceByTimeEntity>() {
            @Override
            public void call(Subscriber<? super BicycleGetPriceByTimeEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("subscribe_time", subscribe_time);
                requestEntity.add("use_time", use_time);
                Type type = new TypeToken<BicycleGetPriceByTimeEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleGetPriceByTime(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BicycleGetPriceByTimeEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BicycleGetPriceByTimeEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches information about one bike by bike_no as a BicycleGetBikeInfoEntity.
     */
    @Override
    public Observable<BicycleGetBikeInfoEntity> bicycleGetBikeInfo(final String bike_no) {
        return Observable.create(new Observable.OnSubscribe<BicycleGetBikeInfoEntity>() {
            @Override
            public void call(Subscriber<? super BicycleGetBikeInfoEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);
                Type type = new TypeToken<BicycleGetBikeInfoEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBicycleGetBikeInfo(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BicycleGetBikeInfoEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BicycleGetBikeInfoEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Reports a bike for repair. reason is sent as a plain string; this method does not check it
     * against the list that bikeRepairReason returns.
     */
    @Override
    public Observable<Boolean> bikeRepair(final String bike_no, final String reason, final String note) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("bike_no", bike_no);
                requestEntity.add("reason", reason);
                requestEntity.add("note", note);

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBikeRepair(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the repair reasons with an empty request and emits them as a list of
     * BikeRepairReasonEntity.
     */
    @Override
    public Observable<List<BikeRepairReasonEntity>> bikeRepairReason() {
        return Observable.create(new Observable.OnSubscribe<List<BikeRepairReasonEntity>>() {
            @Override
            public void call(Subscriber<? super List<BikeRepairReasonEntity>> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                Type type = new TypeToken<List<BikeRepairReasonEntity>>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBikeRepairReason(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<BikeRepairReasonEntity>) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of bike products as a BikeProductListEntity.
     */
    @Override
    public Observable<BikeProductListEntity> bikeProductList(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<BikeProductListEntity>() {
            @Override
            public void call(Subscriber<? super BikeProductListEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);


                Type type = new TypeToken<BikeProductListEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlBikeProductList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                if (!(respEntity.getObj() instanceof BikeProductListEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((BikeProductListEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks, with no form fields, whether an order is waiting for payment; the answer is wrapped in
     * a BikeHasOrderWithoutPayEntity and fetched from kApiUrlHasOrderWithoutPay.
     */
    @Override
    public Observable<BikeHasOrderWithoutPayEntity> bikeHasOrderWithoutPay() {
        return Observable.create(new Observable.OnSubscribe<BikeHasOrderWithoutPayEntity>() {
            @Override
            public void call(Subscriber<? super BikeHasOrderWithoutPayEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();

                Type type = new TypeToken<BikeHasOrderWithoutPayEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlHasOrderWithoutPay(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                if (!(respEntity.getObj() instanceof BikeHasOrderWithoutPayEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((BikeHasOrderWithoutPayEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches trade counts with an empty request as a GetTradeCountEntity.
     */
    @Override
    public Observable<GetTradeCountEntity> tradeGetTradeCount() {
        return Observable.create(new Observable.OnSubscribe<GetTradeCountEntity>() {
            @Override
            public void call(Subscriber<? super GetTradeCountEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();

                Type type = new TypeToken<GetTradeCountEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlTradeGetTradeCount(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof GetTradeCountEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((GetTradeCountEntity) respEntity.getObj());
                subscriber.onCompleted();


            }
        });
    }

    /**
     * Fetches one page of boutique goods as a BoutiqueGoodsEntity.
     */
    @Override
    public Observable<BoutiqueGoodsEntity> getBoutiqueGoods(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<BoutiqueGoodsEntity>() {
            @Override
            public void call(Subscriber<? super BoutiqueGoodsEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);

                Type type = new TypeToken<BoutiqueGoodsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetBoutiqueGoods(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BoutiqueGoodsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BoutiqueGoodsEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the small-change account information with no form fields.
     */
    @Override
    public Observable<SmallChangeInfoEntity> getSmallChangeInfo() {
        return Observable.create(new Observable.OnSubscribe<SmallChangeInfoEntity>() {
            @Override
            public void call(Subscriber<? super SmallChangeInfoEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();

                Type type = new TypeToken<SmallChangeInfoEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetSmallChangeInfo(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof SmallChangeInfoEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((SmallChangeInfoEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of the small-change log filtered by type. The String type is sent before
     * the local Type shadows it.
     */
    @Override
    public Observable<SmallChangeLogEntity> getSmallChangeLog(final String page, final String limit, final String type) {
        return Observable.create(new Observable.OnSubscribe<SmallChangeLogEntity>() {
            @Override
            public void call(Subscriber<? super SmallChangeLogEntity> subscriber) {

                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("type", type);

                Type type = new TypeToken<SmallChangeLogEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetSmallChangeLog(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof SmallChangeLogEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((SmallChangeLogEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends a city channel application. It carries eight fields, including a password and a "page"
     * key sent like the others; emits true on success.
     */
    @Override
    public Observable<Boolean> channelApplyCity(final String contact_person, final String contact_phone, final String service_address,
                                                final String level, final String area_id, final String page, final String password, final String note) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("contact_person", contact_person);
                requestEntity.add("contact_phone", contact_phone);
                requestEntity.add("service_address", service_address);
                requestEntity.add("level", level);
                requestEntity.add("area_id", area_id);
                requestEntity.add("page", page);
                requestEntity.add("password", password);
                requestEntity.add("note", note);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlchannelApplyCity(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same eight keys and body as channelApplyCity; only the URL differs, so changing the field
     * list of one leaves the other untouched.
     */
    @Override
    public Observable<Boolean> channelTownVillageApply(final String contact_person, final String contact_phone, final String service_address,
                                                       final String level, final String area_id, final String page, final String password, final String note) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("contact_person", contact_person);
                requestEntity.add("contact_phone", contact_phone);
                requestEntity.add("service_address", service_address);
                requestEntity.add("level", level);
                requestEntity.add("area_id", area_id);
                requestEntity.add("page", page);
                requestEntity.add("password", password);
                requestEntity.add("note", note);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlchannelTownVillageApply(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches buying parameters for either a single goods item with an amount or a cart, sending
     * goods_id, goods_amount and cart_id together with type. This class sends all four whether or
     * not they are empty.
     */
    @Override
    public Observable<GetProductBuyParamsEntity> getProductBuyParams(final String type, final String goods_id, final String goods_amount, final String cart_id) {

        return Observable.create(new Observable.OnSubscribe<GetProductBuyParamsEntity>() {
            @Override
            public void call(Subscriber<? super GetProductBuyParamsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // The String type goes into the request before the local Type declared below
                // shadows the name.
                requestEntity.add("type", type);
                requestEntity.add("goods_id", goods_id);
                requestEntity.add("goods_amount", goods_amount);
                requestEntity.add("cart_id", cart_id);
                Type type = new TypeToken<GetProductBuyParamsEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlgetProductBuyParams(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof GetProductBuyParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((GetProductBuyParamsEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Starts a small-change payment and emits the SmallChangePayEntity from the response. Here the
     * key is terminal_type; redPackageSend spells its key terminalType, so the two names are not
     * interchangeable.
     */
    @Override
    public Observable<SmallChangePayEntity> smallChangePay(final String amount, final String pay_type, final String req_time, final String terminal_type) {
        return Observable.create(new Observable.OnSubscribe<SmallChangePayEntity>() {
            @Override
            public void call(Subscriber<? super SmallChangePayEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("amount", amount);
                requestEntity.add("pay_type", pay_type);
                requestEntity.add("req_time", req_time);
                requestEntity.add("terminal_type", terminal_type);
                Type type = new TypeToken<SmallChangePayEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlsmallChangePay(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                if (!(respEntity.getObj() instanceof SmallChangePayEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((SmallChangePayEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Queries a small-change payment result by id. The body is not read, so the caller learns only
     * whether the request itself succeeded.
     */
    @Override
    public Observable<Boolean> SelectSmallChangePayResult(final String id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("id", id);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlSelectSmallChangePayResult(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Requests a small-change withdrawal and emits true on success. Several parameters travel
     * under different keys, mapped in the request built below.
     */
    @Override
    public Observable<Boolean> smallChangeGetCash(final String amount, final String note, final String bank_name, final String bank_username, final String bank_cardno, final String code, final String password, final String province_city, final String bank) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                // The mapping crosses names: bank_cardno goes out as "bank_number", note as
                // "notes", bank_name as "kaihuhang", and bank as "bank_name". Swapping arguments
                // by their parameter names would send them under the wrong keys.
                requestEntity.add("bank_number", bank_cardno);
                requestEntity.add("amount", amount);
                requestEntity.add("notes", note);
                requestEntity.add("kaihuhang", bank_name);
                requestEntity.add("bank_username", bank_username);
                requestEntity.add("code", code);
                requestEntity.add("password", password);
                requestEntity.add("province_city", province_city);
                requestEntity.add("bank_name", bank);


                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlsmallChangeGetCash(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks for the withdrawal SMS code with an empty request and emits true on success; no code is
     * returned to the caller.
     */
    @Override
    public Observable<Boolean> smallChangeGetCashSendSmsCode() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlsmallChangeGetCashSendSmsCode(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the device's imei and model strings and emits the IsCanVipSettlementEntity answer.
     */
    @Override
    public Observable<IsCanVipSettlementEntity> isCanVipSettlement(final String imei, final String model) {
        return Observable.create(new Observable.OnSubscribe<IsCanVipSettlementEntity>() {
            @Override
            public void call(Subscriber<? super IsCanVipSettlementEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("imei", imei);
                requestEntity.add("model", model);
                Type type = new TypeToken<IsCanVipSettlementEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlisCanVipSettlement(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof IsCanVipSettlementEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((IsCanVipSettlementEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches one page of money goods filtered by type. The result class is shared with
     * yunBaoMaGoods.
     */
    @Override
    public Observable<MoneyGoodsEntity> moneyGoods(final String page, final String limit, final String type) {
        return Observable.create(new Observable.OnSubscribe<MoneyGoodsEntity>() {
            @Override
            public void call(Subscriber<? super MoneyGoodsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("type", type);
                Type type = new TypeToken<MoneyGoodsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlmoneyGoods(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof MoneyGoodsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((MoneyGoodsEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Buys barter goods from a consignee with address details and a password, emitting the
     * BarterConsigneeGoodsBuyEntity. is_self is a string flag passed through unchanged.
     */
    @Override
    public Observable<BarterConsigneeGoodsBuyEntity> barterConsigneeGoodsBuy(final String barter_id, final String goods_amount, final String password,
                                                                             final String receiver, final String receiver_phone, final String receiver_address, final String barter_note, final String is_self) {
        return Observable.create(new Observable.OnSubscribe<BarterConsigneeGoodsBuyEntity>() {
            @Override
            public void call(Subscriber<? super BarterConsigneeGoodsBuyEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("barter_id", barter_id);
                requestEntity.add("goods_amount", goods_amount);
                requestEntity.add("password", password);
                requestEntity.add("receiver", receiver);
                requestEntity.add("receiver_phone", receiver_phone);
                requestEntity.add("receiver_address", receiver_address);
                requestEntity.add("barter_note", barter_note);
                requestEntity.add("is_self", is_self);
                Type type = new TypeToken<BarterConsigneeGoodsBuyEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlbarterConsigneeGoodsBuy(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof BarterConsigneeGoodsBuyEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((BarterConsigneeGoodsBuyEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Logs out through the single-argument execute, with no form fields. This method does not
     * touch mTokenManager; only userLogin writes it.
     */
    @Override
    public Observable<Boolean> userLoginout() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlUserLoginout());
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Checks a login SMS code for a phone. Here source is supplied by the caller, unlike
     * userLogin's fixed "2".
     */
    @Override
    public Observable<CheckOutLoginSmsCodeEntity> checkoutLoginSmsCode(final String source, final String code, final String phone) {
        return Observable.create(new Observable.OnSubscribe<CheckOutLoginSmsCodeEntity>() {
            @Override
            public void call(Subscriber<? super CheckOutLoginSmsCodeEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("source", source);
                requestEntity.add("code", code);
                requestEntity.add("phone", phone);
                Type type = new TypeToken<CheckOutLoginSmsCodeEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlCheckoutLoginSmsCode(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof CheckOutLoginSmsCodeEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((CheckOutLoginSmsCodeEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches the comment content tags for a product, sent under "product_id".
     */
    @Override
    public Observable<GoodsCommentContentTagEntity> getGoodsCommentContentTag(final String productID) {
        return Observable.create(new Observable.OnSubscribe<GoodsCommentContentTagEntity>() {
            @Override
            public void call(Subscriber<? super GoodsCommentContentTagEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("product_id", productID);
                Type type = new TypeToken<GoodsCommentContentTagEntity>() {
                }.getType();

                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetGoodsCommentContentTag(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof GoodsCommentContentTagEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((GoodsCommentContentTagEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * First unbind step without login, sending register_number, id_card and the key spelled
     * "telphone"; emits true on success.
     */
    @Override
    public Observable<Boolean> bindNoLoginUnbindOne(final String register_number, final String telphone, final String id_card) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("register_number", register_number);
                requestEntity.add("telphone", telphone);
                requestEntity.add("id_card", id_card);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlNoLoginUnbindOne(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Second unbind step: the same three fields as bindNoLoginUnbindOne plus sms_code, posted to
     * kApiUrlNoLoginUnbindTwo.
     */
    @Override
    public Observable<Boolean> bindNoLoginUnbindTow(final String register_number, final String telphone, final String id_card, final String sms_code) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("register_number", register_number);
                requestEntity.add("telphone", telphone);
                requestEntity.add("id_card", id_card);
                requestEntity.add("sms_code", sms_code);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlNoLoginUnbindTwo(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches one page of the YunBaoMa operation log filtered by type. The String type is sent
     * before the local Type shadows it.
     */
    @Override
    public Observable<YunBaoMaOperationLogEntity> getYunBaoMaOperationLog(final String page, final String limit, final String type) {
        return Observable.create(new Observable.OnSubscribe<YunBaoMaOperationLogEntity>() {
            @Override
            public void call(Subscriber<? super YunBaoMaOperationLogEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("type", type);
                Type type = new TypeToken<YunBaoMaOperationLogEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlYunBaoMaOperationLog(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof YunBaoMaOperationLogEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((YunBaoMaOperationLogEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });

    }

    /**
     * Activates YunBaoMa with a password only and emits true on success.
     */
    @Override
    public Observable<Boolean> yunBaoMaActive(final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("password", password);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlYunBaoMaActive(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches YunBaoMa goods in the same MoneyGoodsEntity shape as moneyGoods, with the same three
     * keys but a different URL.
     */
    @Override
    public Observable<MoneyGoodsEntity> yunBaoMaGoods(final String page, final String limit, final String type) {
        return Observable.create(new Observable.OnSubscribe<MoneyGoodsEntity>() {
            @Override
            public void call(Subscriber<? super MoneyGoodsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                requestEntity.add("type", type);
                Type type = new TypeToken<MoneyGoodsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlYunBaoMaGoods(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof MoneyGoodsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((MoneyGoodsEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });

    }

    /**
     * Fetches the international phone area codes with an empty request and emits them as a list;
     * only the container is checked.
     */
    @Override
    public Observable<List<InternationalPhoneAreaCodeEntity>> getInternationalPhoneAreaCodeList() {
        return Observable.create(new Observable.OnSubscribe<List<InternationalPhoneAreaCodeEntity>>() {
            @Override
            public void call(Subscriber<? super List<InternationalPhoneAreaCodeEntity>> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                Type type = new TypeToken<List<InternationalPhoneAreaCodeEntity>>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetInternationalPhoneAreaCodeList(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof List)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((List<InternationalPhoneAreaCodeEntity>) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Performs the JingQuanDuiHuang exchange with a password, type and input_number, all passed as
     * strings; emits true on success.
     */
    @Override
    public Observable<Boolean> jingQuanDuiHuang(final String password, final String type, final String input_number) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("password", password);
                requestEntity.add("type", type);
                requestEntity.add("input_number", input_number);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlJingQuanDuiHuang(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches the JingQuanDuiHuang parameters with an empty request as a
     * JingQuanDuiHuangParamsEntity.
     */
    @Override
    public Observable<JingQuanDuiHuangParamsEntity> getJingQuanDuiHuangParams() {
        return Observable.create(new Observable.OnSubscribe<JingQuanDuiHuangParamsEntity>() {
            @Override
            public void call(Subscriber<? super JingQuanDuiHuangParamsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                Type type = new TypeToken<JingQuanDuiHuangParamsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlJingQuanDuiHuangParams(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;

                }

                if (!(respEntity.getObj() instanceof JingQuanDuiHuangParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((JingQuanDuiHuangParamsEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Fetches new settlement parameters for p_num. p_num is already a String, so the empty-string
     * concatenation leaves a value like "3" unchanged.
     */
    @Override
    public Observable<GetNewSettlementParamsEntity> getNewSettlementParams(final String p_num) {
        return Observable.create(new Observable.OnSubscribe<GetNewSettlementParamsEntity>() {
            @Override
            public void call(Subscriber<? super GetNewSettlementParamsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("p_num", p_num + "");
                Type type = new TypeToken<GetNewSettlementParamsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlGetNewSettlementParams(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;

                }

                if (!(respEntity.getObj() instanceof GetNewSettlementParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((GetNewSettlementParamsEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Pays a new settlement with p_num, rate and origin_pay as strings. The password parameter is
     * sent under "pay_pwd".
     */
    @Override
    public Observable<Boolean> newSettlementPay(final String p_num, final String rate, final String origin_pay, final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("p_num", p_num + "");
                requestEntity.add("rate", rate);
                requestEntity.add("origin_pay", origin_pay);
                requestEntity.add("pay_pwd", password);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlNewSettlementPay(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches the SmallChangeTradeZeKouQuan parameters with an empty request.
     */
    @Override
    public Observable<SmallChangeTradeZeKouQuanGetParamsEntity> smallChangeTradeZeKouQuanGetParams() {
        return Observable.create(new Observable.OnSubscribe<SmallChangeTradeZeKouQuanGetParamsEntity>() {
            @Override
            public void call(Subscriber<? super SmallChangeTradeZeKouQuanGetParamsEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();

                Type type = new TypeToken<SmallChangeTradeZeKouQuanGetParamsEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlSmallChangeTradeZeKouQuanGetParams(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;

                }

                if (!(respEntity.getObj() instanceof SmallChangeTradeZeKouQuanGetParamsEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((SmallChangeTradeZeKouQuanGetParamsEntity) respEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Performs the SmallChangeTradeZeKouQuan trade for a register number and sends both login_pwd
     * and pay_pwd. input_number is already a String, so the concatenation does not change it.
     */
    @Override
    public Observable<Boolean> smallChangeTradeZeKouQuan(final String input_number, final String register_number, final String login_pwd, final String pay_pwd) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("input_number", input_number + "");
                requestEntity.add("register_number", register_number);
                requestEntity.add("login_pwd", login_pwd);
                requestEntity.add("pay_pwd", pay_pwd);
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlSmallChangeTradeZeKouQuan(), requestEntity);
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Fetches one page of SmallChangeTradeZeKouQuan records as a
     * SmallChangeTradeZeKouQuanRecordEntity.
     */
    @Override
    public Observable<SmallChangeTradeZeKouQuanRecordEntity> smallChangeTradeZeKouQuanRecord(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<SmallChangeTradeZeKouQuanRecordEntity>() {
            @Override
            public void call(Subscriber<? super SmallChangeTradeZeKouQuanRecordEntity> subscriber) {
                ApiRequestEntity requestEntity = new ApiRequestEntity();
                requestEntity.add("page", page);
                requestEntity.add("limit", limit);
                Type type = new TypeToken<SmallChangeTradeZeKouQuanRecordEntity>() {
                }.getType();
                ApiResponseEntity respEntity = mRestApiManager.execute(CommonRestApi.url.kApiUrlsmallChangeTradeZeKouQuanRecord(), requestEntity, type, mJsonSerializer);
                //Subscriber query result
                if (!respEntity.isSuccess()) {
                    subscriber.onError(respEntity.getError());
                    return;
                }

                if (!(respEntity.getObj() instanceof SmallChangeTradeZeKouQuanRecordEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }

                subscriber.onNext((SmallChangeTradeZeKouQuanRecordEntity) respEntity.getObj());
                subscriber.onCompleted();

            }
        });
    }


}
