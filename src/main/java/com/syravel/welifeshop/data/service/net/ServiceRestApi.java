/*
 * Declares the network calls behind the service data source, each returning an Rx Observable, and
 * keeps their endpoint addresses in the nested url helper. It adds an uploadFile call that the
 * data-source contract lacks. The implementation reads a URL from url at request time.
 */
package com.syravel.welifeshop.data.service.net;

import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.service.entity.AppDownloadEntity;
import com.syravel.welifeshop.data.service.entity.AppEntity;

import rx.Observable;

public interface ServiceRestApi {
    Observable<Boolean> checkSmsStatus();

    Observable<Boolean> sendSmsCode(String type, String phone, String reqTime, String signMsg, String countryCode);

    Observable<String> getUserRealName(String phoneOrNumber);

    Observable<Boolean> uploadFile(String imagePath);

    Observable<Boolean> needUpdateApp(String versionCode);

    Observable<AppEntity> getAppVersion(String verType);

    Observable<AppDownloadEntity> getAppDownloadInfo();

    Observable<String> getAppNotification();

    Observable<Boolean> needShowAlipay();

    Observable<String> getServiceTelNo();

    /**
     * Implicitly public and static as an interface member, but its methods have no modifier, so
     * only code in this package can build these URLs; each call asks RestApiUrl afresh with an
     * endpoint name.
     */
    class url {
        /**
         * Builders differ per endpoint: sms.status and sms.get use the public variants,
         * account.user and utils.upload the token variant, and the rest plain makeUrl.
         */
        static String kApiUrlCheckSmsStatus() {
            return RestApiUrl.makePublicUrl("sms.status");
        }

        static String kApiUrlSendSmsCode() {
            return RestApiUrl.makePublicUrlNeedToken("sms.get");
        }

        static String kApiUrlGetUserRealName() {
            return RestApiUrl.makeUrlNeedToken("account.user");
        }

        static String kApiUrlNeedUpdateApp() {
            return RestApiUrl.makeUrl("app.force");
        }

        static String kApiUrlGetAppVersion() {
            return RestApiUrl.makeUrl("app.version");
        }

        static String kApiUrlGetUserDownloadInfo() {
            return RestApiUrl.makeUrl("my.download");
        }

        static String kApiUrlGetAppNotification() {
            return RestApiUrl.makeUrl("app.notify");
        }

        static String kApiUrlNeedShowAlipay() {
            return RestApiUrl.makeUrl("app.alipay");
        }

        static String kApiUrlGetServiceTelNo() {
            return RestApiUrl.makeUrl("menu.call");
        }

        static String kApiUrlFileUpload() {
            return RestApiUrl.makeUrlNeedToken("utils.upload");
        }
    }
}
