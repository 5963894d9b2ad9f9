/*
 * Implements the user side of the REST API as lazily run RxJava 1 Observables. Each method returns
 * an Observable whose OnSubscribe builds an ApiRequestEntity of form fields, hands it with a URL
 * from UserRestApi.url to the shared RestApiManager, and turns the ApiResponseEntity into one
 * onNext followed by onCompleted, or into one onError. Typed reads pass a Gson TypeToken and the
 * shared JsonSerializer so the manager can return a parsed object, which is checked with
 * instanceof before the cast; a few methods instead pull single fields or raw JSON and parse them
 * here. userLogin is the one method that writes shared state, storing the returned token in the
 * ApiTokenManager. Nothing runs until subscription, and each subscription repeats the request on
 * the subscribing thread.
 */
package com.syravel.welifeshop.data.user.net;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syravel.welifeshop.data.core.exception.RestApiException;
import com.syravel.welifeshop.data.core.net.ApiExceptionManager;
import com.syravel.welifeshop.data.core.net.ApiRequestEntity;
import com.syravel.welifeshop.data.core.net.ApiResponseEntity;
import com.syravel.welifeshop.data.core.net.ApiTokenManager;
import com.syravel.welifeshop.data.core.net.RestApiManager;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.entity.ComplaintContextEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintCountEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintParamsEntity;
import com.syravel.welifeshop.data.user.entity.ComplaintReasonEntity;
import com.syravel.welifeshop.data.user.entity.IsBounudOnlyEntity;
import com.syravel.welifeshop.data.user.entity.PackageRobListEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageInfoEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageParamsEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordGetEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRecordSendEntity;
import com.syravel.welifeshop.data.user.entity.RedPackageRobResultEntity;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.data.user.entity.UserBehalfRegisterParamsEntity;
import com.syravel.welifeshop.data.user.entity.UserEntity;
import com.syravel.welifeshop.data.user.entity.UserFriendEntity;
import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.data.user.entity.UserQRCodeEntity;
import com.syravel.welifeshop.data.util.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import moon.android.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no mutable state of its own beyond the three final collaborators, so one instance can
 * serve any number of concurrent subscriptions; every public method is an interface override that
 * only assembles an Observable.
 */
public class UserRestApiImpl implements UserRestApi{

    /**
     * Tag for Logger; only the JSON parse failure in userLogin logs with it.
     */
    private final String LOG_TAG = "UserRestApiImpl";
    /**
     * Created once in the constructor and reused by every typed request, by the hand-parsed friend
     * list and by the login info, so all parsing in this class goes through this single serializer
     * instance.
     */
    private final JsonSerializer mJsonSerializer;
    /**
     * Receives the session token from userLogin; no other method here reads or writes it.
     */
    private final ApiTokenManager mTokenManager;
    /**
     * Runs every request. Its execute overloads take a URL alone, a URL with parameters, a URL
     * with a Type and serializer, or all four; each returns an ApiResponseEntity whose isSuccess
     * decides which path the subscriber sees.
     */
    private final RestApiManager mRestApiManager;

    /**
     * Both collaborators come from the caller, while the serializer is built here, so a caller can
     * swap the manager and the token store but not the parsing.
     */
    public UserRestApiImpl(ApiTokenManager tokenManager, RestApiManager restApiManager) {
        this.mTokenManager = tokenManager;
        this.mJsonSerializer = new JsonSerializer();
        this.mRestApiManager = restApiManager;
    }

    /**
     * Sends the sign-up form and emits true once the response reports success; no data from the
     * response body is read. The single password argument is sent twice, as password and
     * repeat_password, so the confirmation field always equals it.
     */
    @Override
    public Observable<Boolean> userRegister(final String phone,
                                            final String username,
                                            final String password,
                                            final String registerType,
                                            final String smsCode,
                                            final String recommendPhone,
                                            final String score,
                                            final String recommendUserId,
                                            final String areaPhoneCode) {
        // Observable.create defers all work to subscription: building the form and calling the
        // manager both happen inside call, once per subscriber, and call returns only after
        // execute has returned.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity entity = new ApiRequestEntity();
                // The fixed values for protocol and sms_type are sent on every registration
                // whatever registerType is; only the URL depends on the type.
                entity.add("protocol", "on");//同意注册协议
                entity.add("re_phone", recommendPhone);//介绍人电话
                entity.add("sms_type", "androidRegister");//类型
                entity.add("sms_code", smsCode);//验证码
                entity.add("phone", phone);//电话
                entity.add("username", username);//用户名
                entity.add("password", password);//密码
                entity.add("repeat_password", password);//密码
                entity.add("score", score);//积分
                entity.add("re_user_id", recommendUserId);//关联号
                entity.add("register_type", registerType);
                entity.add("country_code",areaPhoneCode);
                // With registerType "1" this default URL is used as is. The check below calls
                // equals on registerType, so a null type throws a NullPointerException inside call
                // before any request is made.
                String requestUrl = UserRestApi.url.kApiUrlRegister();//url
                //注册类型不是"1"时使用带token的请求地址
                if (!registerType.equals("1")) {
                    requestUrl = RestApiUrl.makeUrlNeedToken("register.user");
                }
                // Only isSuccess is inspected; on failure the manager's own error object is
                // forwarded to onError unchanged.
                ApiResponseEntity responseEntity = mRestApiManager.execute(requestUrl, entity);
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
     * Parameter-free typed read: the TypeToken tells the manager which class to build from the
     * response, and the result is emitted only after an instanceof check.
     */
    @Override
    public Observable<UserBehalfRegisterParamsEntity> getBehalfRegisterParams() {
        return Observable.create(new Observable.OnSubscribe<UserBehalfRegisterParamsEntity>() {
                                     @Override
                                     public void call(Subscriber<? super UserBehalfRegisterParamsEntity> subscriber) {
                                         // The empty anonymous subclass lets Gson's TypeToken
                                         // capture the target type at runtime; getType then hands
                                         // it to the manager together with the serializer.
                                         Type type = new TypeToken<UserBehalfRegisterParamsEntity>() {
                                         }.getType();
                                         ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetRegisterParams(),
                                                 type, mJsonSerializer);
                                         if (!responseEntity.isSuccess()) {
                                             subscriber.onError(responseEntity.getError());
                                             return;
                                         }
                                         // A successful response can still carry an object of
                                         // another class, or null, since instanceof is false for
                                         // null; both cases end in dataTypeNotMatchException
                                         // instead of a ClassCastException at the cast below.
                                         if (!(responseEntity.getObj() instanceof UserBehalfRegisterParamsEntity)) {
                                             subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                                             return;
                                         }
                                         // The cast cannot fail after the instanceof test above,
                                         // and onCompleted follows onNext so the subscriber gets
                                         // exactly one value.
                                         subscriber.onNext((UserBehalfRegisterParamsEntity) responseEntity.getObj());
                                         subscriber.onCompleted();
                                     }
                                 }
        );
    }

    /**
     * The only method that reads raw JSON itself: it needs both the token field and the nested
     * info object from one response, so it uses getRespAsJSONObject instead of a typed execute.
     */
    @Override
    public Observable<UserEntity> userLogin(final String username,
                                            final String password,
                                            final String type,
                                            final String md5UniqueCode,
                                            final String signmsg,
                                            final String new_unique_code) {
        return Observable.create(
                new Observable.OnSubscribe<UserEntity>() {
                    @Override
                    public void call(Subscriber<? super UserEntity> subscriber) {
                        ApiRequestEntity request = new ApiRequestEntity();
                        request.add("username", username);
                        request.add("password", password);
                        // The type parameter is read here, before the local Type named type
                        // declared inside the try block shadows it; from that declaration on, the
                        // name means the TypeToken result.
                        request.add("type", type);
                        // Fixed at "2" for every login; no argument changes it.
                        request.add("source", "2");
                        request.add("md5_unique_code", md5UniqueCode);
                        request.add("signmsg", signmsg);
                        request.add("new_unique_code", new_unique_code);
                        ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlLogin(), request);
                        //判断请求是否成功
                        if (!responseEntity.isSuccess()) {
                            subscriber.onError(responseEntity.getError());
                            return;
                        }
                        // getString and getJSONObject throw JSONException when token or info is
                        // absent or of the wrong JSON kind, and the catch below turns that into an
                        // invalid-response error.
                        JSONObject jsonObject = responseEntity.getRespAsJSONObject();
                        try {
                            //写入Token
                            String token = jsonObject.getString("token");
                            // The token is stored before info is parsed, so a response that
                            // carries a token but no usable info object leaves the new token in
                            // mTokenManager while the subscriber still receives onError.
                            mTokenManager.setToken(token);

                            //读取userInfo --> UserEntity
                            String jsonStr = jsonObject.getJSONObject("info").toString();
                            Type type = new TypeToken<UserEntity>() {
                            }.getType();
                            // deserialize returns Object, hence the cast. A null result is
                            // reported as an invalid-response error wrapped in RestApiException,
                            // the same wrapping used for JSON errors below, while most other
                            // methods here emit the ApiExceptionManager error unwrapped.
                            UserEntity userEntity = (UserEntity) mJsonSerializer.deserialize(jsonStr, type);
                            if (userEntity == null) {
                                subscriber.onError(new RestApiException(ApiExceptionManager.invalidResponseException()));
                                return;
                            }
                            subscriber.onNext(userEntity);
                            subscriber.onCompleted();
                        } catch (JSONException ex) {
                            // Only the exception text is logged; the subscriber gets a generic
                            // invalid-response error, not the JSONException itself.
                            Logger.warn(LOG_TAG, "JSONException:" + ex.toString());
                            subscriber.onError(new RestApiException(ApiExceptionManager.invalidResponseException()));
                        }
                    }
                });
    }

    /**
     * Same typed-read sequence as getBehalfRegisterParams against the QR code URL; no request
     * parameters are passed to the manager.
     */
    @Override
    public Observable<UserQRCodeEntity> getUserQRCodeInfo() {
        return Observable.create(new Observable.OnSubscribe<UserQRCodeEntity>() {
            @Override
            public void call(Subscriber<? super UserQRCodeEntity> subscriber) {
                Type type = new TypeToken<UserQRCodeEntity>() {
                }.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetUserQRCode(), type, mJsonSerializer);
                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if (!(responseEntity.getObj() instanceof UserQRCodeEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((UserQRCodeEntity) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Typed read of the user record with no parameters; unlike userLogin it neither reads nor
     * stores a token.
     */
    @Override
    public Observable<UserEntity> getUserInfo() {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {
                Type type = new TypeToken<UserEntity>() {
                }.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetUserInfo(), type, mJsonSerializer);
                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if (!(responseEntity.getObj() instanceof UserEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((UserEntity) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Typed read of the points record; a success response whose body does not deserialize to
     * UserPointEntity ends in dataTypeNotMatchException rather than an empty value.
     */
    @Override
    public Observable<UserPointEntity> getUserPoints() {
        return Observable.create(new Observable.OnSubscribe<UserPointEntity>() {
            @Override
            public void call(Subscriber<? super UserPointEntity> subscriber) {
                Type type = new TypeToken<UserPointEntity>() {
                }.getType();
                ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetUserPoint(), type, mJsonSerializer);
                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if (!(responseEntity.getObj() instanceof UserPointEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((UserPointEntity) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Paged, filtered log query: all six arguments are turned into strings and sent, then the body
     * is parsed as one UserLogEntity.
     */
    @Override
    public Observable<UserLogEntity> getUserLogInfo(final int page, final int days, final String target, final String limit,final String start_day, final String end_day) {

        return Observable.create(new Observable.OnSubscribe<UserLogEntity>() {
            @Override
            public void call(Subscriber<? super UserLogEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // Prefixing "" turns the ints into decimal text, e.g. page 2 and days 30 are sent
                // as "2" and "30"; a negative value keeps its minus sign.
                apiRequestEntity.add("page", "" + page);
                apiRequestEntity.add("days", "" + days);
                // The same prefix on String values only matters for null: a null target, limit,
                // start_day or end_day is sent as the four letters "null" rather than left out.
                apiRequestEntity.add("target","" + target);
                apiRequestEntity.add("limit","" + limit);//每页多少条数据
                apiRequestEntity.add("start_day","" + start_day);//起始日期
                apiRequestEntity.add("end_day","" + end_day);//截至日期

                Type type = new TypeToken<UserLogEntity>() {
                }.getType();
                // This overload takes both the parameters and the Type, so the form fields and the
                // typed parse are handled in one manager call.
                ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetUserLog(), apiRequestEntity, type, mJsonSerializer);
                if (!responseEntity.isSuccess()) {
                    subscriber.onError(responseEntity.getError());
                    return;
                }
                if (!(responseEntity.getObj() instanceof UserLogEntity)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((UserLogEntity) responseEntity.getObj());
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Sends the profile edit and emits only true on success; the stored values are not echoed
     * back, so a caller that shows them needs getUserInfo to read the record again.
     */
    @Override
    public Observable<Boolean> updateUserInfo(final String phone, final String username, final String pwd, final String nickname, final String email,
                                              final String oldPwd, final String id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // The wire keys differ from the parameter names: phone goes out as telphone,
                // oldPwd as oldPassword and id as identity_card_num. Renaming a parameter leaves
                // the request unchanged; editing these key strings changes it.
                apiRequestEntity.add("telphone", phone);
                apiRequestEntity.add("username", username);
                apiRequestEntity.add("password", pwd);
                apiRequestEntity.add("nickname", nickname);
                apiRequestEntity.add("email", email);
                apiRequestEntity.add("oldPassword",oldPwd);
                apiRequestEntity.add("identity_card_num",id);

                ApiResponseEntity responseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlUpdateUserInfo(), apiRequestEntity);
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
     * Parses the list in two stages here: the list field is pulled out as a string, then
     * deserialized with a List TypeToken, each stage with its own error.
     */
    @Override
    public Observable<List<UserFriendEntity>> getUserFriends() {
        return Observable.create(new Observable.OnSubscribe<List<UserFriendEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserFriendEntity>> subscriber) {
                // The URL-only execute overload is used, with no request parameters and no Type,
                // so all parsing is left to the steps below.
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetUserFriends());
                if (!apiResponseEntity.isSuccess()) {
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                String jString = apiResponseEntity.getStringFormResp("list");
                // TextUtils.isEmpty treats both null and "" as missing, so a response without a
                // list field ends in dataTypeNotMatchException before the serializer is ever
                // called.
                if (TextUtils.isEmpty(jString)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                Type type = new TypeToken<List<UserFriendEntity>>() {
                }.getType();
                // The unchecked cast relies on the TypeToken, from which the serializer builds a
                // List of UserFriendEntity. A null result becomes invalidResponseException, passed
                // without the RestApiException wrapper that userLogin adds.
                List<UserFriendEntity> list = (List<UserFriendEntity>) mJsonSerializer.deserialize(jString, type);
                if (list == null) {
                    subscriber.onError(ApiExceptionManager.invalidResponseException());
                    return;
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates an address and emits a UserAddressEntity assembled locally: only the id comes from
     * the response, every other field is copied from the arguments.
     */
    @Override
    public Observable<UserAddressEntity> addUserAddress(final String address, final String ctp, final String tel, final String isDefault, final String provinceID, final String cityID, final String areaID) {
        return Observable.create(new Observable.OnSubscribe<UserAddressEntity>() {
            @Override
            public void call(Subscriber<? super UserAddressEntity> subscriber) {
                //创建http请求,设置Parameter
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("address", address);
                // ctp is sent under its own key and later stored on the result with setName, so it
                // serves as the contact name.
                apiRequestEntity.add("ctp", ctp);
                apiRequestEntity.add("tel", tel);
                apiRequestEntity.add("is_default", isDefault);
                apiRequestEntity.add("province", provinceID);
                apiRequestEntity.add("city", cityID);
                // The area id goes out under the key country, next to province and city.
                apiRequestEntity.add("country", areaID);

                //发起http请求，获取相应的Tesult
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlAddAddress(), apiRequestEntity);
                //在结果为成功false时，触发错误，在错误中得到错误的原因
                if (!apiResponseEntity.isSuccess()) {
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                // The new id is the only value this method reads from the response.
                String id = apiResponseEntity.getStringFormResp("id");
                //判断返回的id字符串是否为空
                if (TextUtils.isEmpty(id)) {
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                // provinceID, cityID and areaID are sent but not set on the returned entity, which
                // holds only id, address, name, telephone and the default flag.
                UserAddressEntity userAddressEntity = new UserAddressEntity();
                userAddressEntity.setId(id);
                userAddressEntity.setAddress(address);
                userAddressEntity.setName(ctp);
                userAddressEntity.setTelephone(tel);
                userAddressEntity.setisDefault(isDefault);
                // The subscriber receives the locally built object, not a record parsed from the
                // response.
                subscriber.onNext(userAddressEntity);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Typed read with a List TypeToken; the instanceof test below can only see the raw List class,
     * so the element type depends on the serializer having used the token.
     */
    @Override
    public Observable<List<UserAddressEntity>> getUserAddressList() {
        return Observable.create(new Observable.OnSubscribe<List<UserAddressEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserAddressEntity>> subscriber) {
                Type type = new TypeToken<List<UserAddressEntity>>() {
                }.getType();
                ApiResponseEntity apiResponseEntity =mRestApiManager.execute(UserRestApi.url.kApiUrlGetAddressList(),type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                // An empty list passes this check and is emitted as is; only null or a non-List
                // object fails.
                if(!(apiResponseEntity.getObj() instanceof List)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((List<UserAddressEntity>) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Marks one address as default and, on success, echoes the same addressId back, so a
     * subscriber knows which entry changed without the response supplying it.
     */
    @Override
    public Observable<String> setUserDefaultAddress(final String addressId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("id",addressId);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlSetDefultAddress(),apiRequestEntity);
                //判断请求是否成功
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(addressId);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes by id and, like setUserDefaultAddress, emits the caller's addressId unchanged on
     * success; the response body is never read.
     */
    @Override
    public Observable<String> removeUserAddress(final String addressId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("id",addressId);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRemoveAddress(),apiRequestEntity);
                //判断请求是否成功
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(addressId);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Resets the login password with an SMS code; the code goes out under the key code here, while
     * userRegister and resetPayPassword send theirs as sms_code.
     */
    @Override
    public Observable<Boolean> findPassword(final String telephone, final String smsCode, final String newPassword, final String country_code) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("telphone", telephone);
                apiRequestEntity.add("code", smsCode);
                apiRequestEntity.add("password", newPassword);
                // Uses the same country_code key that userRegister fills from areaPhoneCode.
                apiRequestEntity.add("country_code",country_code);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlFindPassword(), apiRequestEntity);
                if (!apiResponseEntity.isSuccess()) {
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Takes no input and sends no parameters: the URL-only execute overload is used, and the
     * outcome is read from isSuccess alone, true on success and the manager's error otherwise.
     */
    @Override
    public Observable<Boolean> verifyPassword(){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                String url = UserRestApi.url.kApiUrlVerifyPassword();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(url);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Inverts the usual meaning of failure: a failed response whose code is "00" is the positive
     * answer, so this method emits true there and keeps onError for every other failing code.
     */
    @Override
    public Observable<Boolean> needSetPassword(){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                String url = UserRestApi.url.kApiUrlNeedSetPayPassword();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(url);
                if(!apiResponseEntity.isSuccess()){
                    // Worked cases: isSuccess false with code "00" gives onNext(true); false with
                    // any other code, e.g. "01", gives onError; isSuccess true skips this block
                    // and gives onNext(false). The literal sits on the left of equals, so a null
                    // response code goes to onError instead of throwing.
                    if("00".equals(apiResponseEntity.getRespCode())){
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(apiResponseEntity.getError());
                    }
                    // This return covers both branches, so neither falls through to the false
                    // result below.
                    return;
                }
                //无需设置支付密码
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the new pay password with phone and a third value keyed oldPassword; modifyPayPassword
     * sends the same third argument as oldPayPassword instead.
     */
    @Override
    public Observable<Boolean> setPayPassword(final String newPassword, final String phone, final String oldPassword) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("payPassword",newPassword);
                apiRequestEntity.add("phone",phone);
                apiRequestEntity.add("oldPassword",oldPassword);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlSetPayPassword(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same three arguments and true-on-success result as setPayPassword, but a different URL and
     * the old value keyed oldPayPassword.
     */
    @Override
    public Observable<Boolean> modifyPayPassword(final String newPassword, final String phone, final String oldPassword) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("payPassword",newPassword);
                apiRequestEntity.add("phone",phone);
                apiRequestEntity.add("oldPayPassword",oldPassword);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlModifyPayPassword(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Edits an existing address. The request keys here are contact_person and contact_tel, where
     * addUserAddress used ctp and tel, and the emitted entity is built from the arguments,
     * including the caller's id, without reading the response.
     */
    @Override
    public Observable<UserAddressEntity> setUserAddress(final String id, final String contact_person, final String contact_tel, final String address, final String is_default, final String provinceID, final String cityID, final String areaID) {
       return Observable.create(new Observable.OnSubscribe<UserAddressEntity>() {
           @Override
           public void call(Subscriber<? super UserAddressEntity> subscriber) {
               ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
               apiRequestEntity.add("id",id);
               apiRequestEntity.add("contact_person",contact_person);
               apiRequestEntity.add("contact_tel",contact_tel);
               apiRequestEntity.add("address",address);
               apiRequestEntity.add("is_default",is_default);
               apiRequestEntity.add("province",provinceID);
               apiRequestEntity.add("city",cityID);
               apiRequestEntity.add("country",areaID);
               ApiResponseEntity apiResponseEntity =mRestApiManager.execute(UserRestApi.url.kApiUrlsetUserAddress(),apiRequestEntity);
               if(!apiResponseEntity.isSuccess()){
                   subscriber.onError(apiResponseEntity.getError());
                   return;
               }
               UserAddressEntity userAddressEntity = new UserAddressEntity();
               userAddressEntity.setId(id);
               userAddressEntity.setAddress(address);
               userAddressEntity.setName(contact_person);
               userAddressEntity.setTelephone(contact_tel);
               userAddressEntity.setisDefault(is_default);
               subscriber.onNext(userAddressEntity);
               subscriber.onCompleted();
           }
       });
    }

    /**
     * Sends file name, content and checksum as plain form fields and emits the url_path value from
     * the response; any encoding of file_content or computing of checksum is done by the caller.
     */
    @Override
    public Observable<String> uploadUserAvatar(final String file_name, final String file_content, final String checksum) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                        apiRequestEntity.add("file_name",file_name);
                        apiRequestEntity.add("file_content",file_content);
                        apiRequestEntity.add("checksum",checksum);
                        ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlModifyUserAvatar(),apiRequestEntity);
                        if(!apiResponseEntity.isSuccess()){
                            subscriber.onError(apiResponseEntity.getError());
                            return;
                        }

                        // url_path is emitted without the emptiness check that addUserAddress
                        // applies to its id, so a missing field reaches the subscriber as whatever
                        // getStringFormResp returns for it.
                        subscriber.onNext(apiResponseEntity.getStringFormResp("url_path"));
                        subscriber.onCompleted();
                    }
                });
    }

    /**
     * Sends password and repassword exactly as given, with the old value as oldpassword; the two
     * are not compared here, so a mismatch only shows up through the response.
     */
    @Override
    public Observable<Boolean> modifyLoginPassword(final String telphone, final String password, final String repassword, final String oldpassword) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("telphone",telphone);
                apiRequestEntity.add("password",password);
                apiRequestEntity.add("repassword",repassword);
                apiRequestEntity.add("oldpassword",oldpassword);
                // app_type is fixed to "app" for every call here, whereas bandOnlyPhoneID takes
                // app_type from its caller.
                apiRequestEntity.add("app_type","app");
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlModifyLoginPassword(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the whole response as a string via getRespAsString, leaving its interpretation to the
     * subscriber.
     */
    @Override
    public Observable<String> isComplainted() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // An empty ApiRequestEntity is passed instead of using the URL-only overload, so
                // this goes through the parameter-taking execute path with no fields.
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlIsComplainted(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(apiResponseEntity.getRespAsString());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Parameter-free typed read of ComplaintParamsEntity through the usual success, instanceof and
     * cast sequence.
     */
    @Override
    public Observable<ComplaintParamsEntity> getComplaintParams() {
        return Observable.create(new Observable.OnSubscribe<ComplaintParamsEntity>() {
            @Override
            public void call(Subscriber<? super ComplaintParamsEntity> subscriber) {
                Type type = new TypeToken<ComplaintParamsEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetComplaintParams(),type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof ComplaintParamsEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ComplaintParamsEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the counts as one ComplaintCountEntity; a null object in a successful response fails
     * the instanceof test and ends in dataTypeNotMatchException.
     */
    @Override
    public Observable<ComplaintCountEntity> getComplaintCount() {
        return Observable.create(new Observable.OnSubscribe<ComplaintCountEntity>() {
            @Override
            public void call(Subscriber<? super ComplaintCountEntity> subscriber) {
                Type type = new TypeToken<ComplaintCountEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetComplaintCount(),type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof ComplaintCountEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ComplaintCountEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ComplaintReasonEntity>> getComplaintReason(final String type) {
        return Observable.create(new Observable.OnSubscribe<List<ComplaintReasonEntity>>() {
            @Override
            public void call(Subscriber<? super List<ComplaintReasonEntity>> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                // Order matters: this line reads the String parameter type, and the next line
                // declares a local Type also named type that shadows it from then on, so moving
                // this add below that line would make the name refer to the TypeToken result.
                apiRequestEntity.add("type",type);
                Type type = new TypeToken<List<ComplaintReasonEntity>>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetComplaintReason(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                // Only the raw List is checked; an empty reason list is emitted as an empty list.
                if(!(apiResponseEntity.getObj() instanceof List)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((List<ComplaintReasonEntity>) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Files a complaint from five caller strings sent under matching keys and emits true on
     * success; nothing from the response, such as a new id, is passed on.
     */
    @Override
    public Observable<Boolean> addComplaint(final String complaint_phone, final String be_register_number, final String reason, final String type, final String note) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("complaint_phone",complaint_phone);
                apiRequestEntity.add("be_register_number",be_register_number);
                apiRequestEntity.add("reason",reason);
                apiRequestEntity.add("type",type);
                apiRequestEntity.add("note",note);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlAddComplaint(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Paged complaint read filtered by type; page and limit are sent as the strings given, unlike
     * getUserLogInfo which converts int arguments.
     */
    @Override
    public Observable<ComplaintContextEntity> getComplaintList(final String type, final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<ComplaintContextEntity>() {
            @Override
            public void call(Subscriber<? super ComplaintContextEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("type",type);
                apiRequestEntity.add("page",page);//页码
                apiRequestEntity.add("limit",limit);//每页显示条数
                // As in getComplaintReason, this local Type shadows the parameter type, so the add
                // of the type field must stay above it.
                Type type = new TypeToken<ComplaintContextEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlGetComplaintList(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof ComplaintContextEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((ComplaintContextEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Cancels by id and emits true on success; the id is not echoed back, unlike
     * removeUserAddress.
     */
    @Override
    public Observable<Boolean> cancelComplaint(final String id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("id",id);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlCancelComplaint(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends five caller values under the short keys paypw, pw, unique_code, app_type and sign_msg;
     * only success, as true, or the manager's error reaches the subscriber.
     */
    @Override
    public Observable<Boolean> bandOnlyPhoneID(final String paypassword, final String loginPassword, final String uniqueCode, final String app_type, final String sign_msg) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("paypw",paypassword);
                apiRequestEntity.add("pw",loginPassword);
                apiRequestEntity.add("unique_code",uniqueCode);
                apiRequestEntity.add("app_type",app_type);
                apiRequestEntity.add("sign_msg",sign_msg);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlBoundOnlyID(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds the same five fields as bandOnlyPhoneID and differs only in the URL, so a change to
     * the field set has to be made in both methods.
     */
    @Override
    public Observable<Boolean> removeOnlyPhoneID(final String paypassword, final String loginPassword, final String uniqueCode, final String app_type, final String sign_msg) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("paypw",paypassword);
                apiRequestEntity.add("pw",loginPassword);
                apiRequestEntity.add("unique_code",uniqueCode);
                apiRequestEntity.add("app_type",app_type);
                apiRequestEntity.add("sign_msg",sign_msg);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlBoundRemoveOnlyID(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Typed read of IsBounudOnlyEntity with no parameters, through the same type-checked path as
     * the other reads.
     */
    @Override
    public Observable<IsBounudOnlyEntity> isBounudOnlyID() {
        return Observable.create(new Observable.OnSubscribe<IsBounudOnlyEntity>() {
            @Override
            public void call(Subscriber<? super IsBounudOnlyEntity> subscriber) {
                Type type = new TypeToken<IsBounudOnlyEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlIsBounudOnlyID(),type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof IsBounudOnlyEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((IsBounudOnlyEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Parameter-free typed read of RedPackageParamsEntity; a success response holding another
     * class ends in dataTypeNotMatchException.
     */
    @Override
    public Observable<RedPackageParamsEntity> redPackageParams() {
        return Observable.create(new Observable.OnSubscribe<RedPackageParamsEntity>() {
            @Override
            public void call(Subscriber<? super RedPackageParamsEntity> subscriber) {
                Type type = new TypeToken<RedPackageParamsEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageParams(),type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof RedPackageParamsEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((RedPackageParamsEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends six caller strings, among them the pay password, request time and signature, exactly
     * as given; no timestamp or signature is produced here, so reqTime and signMsg come entirely
     * from the caller.
     */
    @Override
    public Observable<Boolean> redPackageSend(final String paypw, final String score, final String red_packet_num, final String terminalType, final String reqTime, final String signMsg) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("paypw",paypw);//用户支付密码
                apiRequestEntity.add("score",score);//积分
                apiRequestEntity.add("red_packet_num",red_packet_num);//红包个数
                apiRequestEntity.add("terminalType",terminalType);
                apiRequestEntity.add("reqTime",reqTime);//请求时间
                apiRequestEntity.add("signMsg",signMsg);//签名
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageSend(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the id under the one-letter key i, as redPackageInfo does, and emits the typed result.
     */
    @Override
    public Observable<RedPackageRobResultEntity> redPackageRob(final String id) {
        return Observable.create(new Observable.OnSubscribe<RedPackageRobResultEntity>() {
            @Override
            public void call(Subscriber<? super RedPackageRobResultEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("i",id);
                Type type = new TypeToken<RedPackageRobResultEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageRob(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof RedPackageRobResultEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((RedPackageRobResultEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Paged typed read against the record-get URL; redPackageRecordSend below is the same code
     * with another URL and result class.
     */
    @Override
    public Observable<RedPackageRecordGetEntity> redPackageRecordGet(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<RedPackageRecordGetEntity>() {
            @Override
            public void call(Subscriber<? super RedPackageRecordGetEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("page",page);
                apiRequestEntity.add("limit",limit);
                Type type = new TypeToken<RedPackageRecordGetEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageRecordGet(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof RedPackageRecordGetEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((RedPackageRecordGetEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Mirrors redPackageRecordGet apart from URL and result class, so a response that deserializes
     * to the other record class still fails the instanceof check here.
     */
    @Override
    public Observable<RedPackageRecordSendEntity> redPackageRecordSend(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<RedPackageRecordSendEntity>() {
            @Override
            public void call(Subscriber<? super RedPackageRecordSendEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("page",page);
                apiRequestEntity.add("limit",limit);
                Type type = new TypeToken<RedPackageRecordSendEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageRecordSend(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof RedPackageRecordSendEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((RedPackageRecordSendEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Reads one package by id, keyed i like redPackageRob, and emits it after the instanceof
     * check.
     */
    @Override
    public Observable<RedPackageInfoEntity> redPackageInfo(final String id) {
        return Observable.create(new Observable.OnSubscribe<RedPackageInfoEntity>() {
            @Override
            public void call(Subscriber<? super RedPackageInfoEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("i",id);
                Type type = new TypeToken<RedPackageInfoEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageInfo(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof RedPackageInfoEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((RedPackageInfoEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Paged typed read returning a PackageRobListEntity; like the other paged calls here, it
     * passes page and limit on without checking them.
     */
    @Override
    public Observable<PackageRobListEntity> redPackageRobList(final String page, final String limit) {
        return Observable.create(new Observable.OnSubscribe<PackageRobListEntity>() {
            @Override
            public void call(Subscriber<? super PackageRobListEntity> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("page",page);
                apiRequestEntity.add("limit",limit);
                Type type = new TypeToken<PackageRobListEntity>(){}.getType();
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlRedPackageRobList(),apiRequestEntity,type,mJsonSerializer);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                if(!(apiResponseEntity.getObj() instanceof PackageRobListEntity)){
                    subscriber.onError(ApiExceptionManager.dataTypeNotMatchException());
                    return;
                }
                subscriber.onNext((PackageRobListEntity) apiResponseEntity.getObj());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends telphone and sms_code and emits true on success; no new pay password is among the
     * fields sent.
     */
    @Override
    public Observable<Boolean> resetPayPassword(final String telphone, final String sms_code) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ApiRequestEntity apiRequestEntity = new ApiRequestEntity();
                apiRequestEntity.add("telphone",telphone);
                apiRequestEntity.add("sms_code",sms_code);
                ApiResponseEntity apiResponseEntity = mRestApiManager.execute(UserRestApi.url.kApiUrlResetPayPassword(),apiRequestEntity);
                if(!apiResponseEntity.isSuccess()){
                    subscriber.onError(apiResponseEntity.getError());
                    return;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }


}
