/*
 * Builds the request strings that ApiExecuteLogic consumes. Each is a two-character token mode
 * (kNoToken or kNeedToken) followed by a base address and the API name, and getTokenMode and
 * getUrl split them apart again. BuildConfigNew.SERVER_DEBUG picks between the test and production
 * hosts. For makeUrl and makeUrlNeedToken the static DevicesType also picks the base: phone and
 * tabletPc share the /api/v2/ base, while terminal uses the terminal v1 base. The public,
 * terminal-only and payment variants build against their own bases.
 */
package com.syravel.welifeshop.data.core.net;

import com.syravel.welifeshop.data.BuildConfigNew;

import moon.android.util.logging.Logger;

public class RestApiUrl {
    private final static String LOG_TAG = "RestApiUrl";

    private final static String kApiBaseUrlTest = "https://dev-app.shop-api.example";     // 测试地址

    private final static String kApiBaseUrlFormal = "https://app.shop-api.example";       // 正式地址

    private static String getBaseUrl() {
        if (BuildConfigNew.SERVER_DEBUG) {
            return kApiBaseUrlTest;
        } else {
            return kApiBaseUrlFormal;
        }
    }

    private static String kApiBaseUrlDefault() {
        // Rebuilt on every call from getBaseUrl.
        String BASE_URL_FORMAT = getBaseUrl() + "/api/v2/";
        return BASE_URL_FORMAT;
    }

    /**
     * Shared mutable state read by makeUrl and makeUrlNeedToken. It defaults to phone and must not
     * be null, since those methods call equals on it.
     */
    public static String DevicesType = "phone";

    /**
     * Expected to be one of Phone, TabletPc or Terminal; any other value makes makeUrl and
     * makeUrlNeedToken return an empty string.
     */
    public static void initDevicesType(String devicesType) {
        DevicesType = devicesType;
    }

    public static final String Phone = "phone";
    public static final String TabletPc = "tabletPc";
    public static final String Terminal = "terminal";

    // 01=网络请求不需要Token验证
    public final static String kNoToken = "01";

    /* **
     * 02=网络请求需要Token验证
     */
    public final static String kNeedToken = "02";

    /* *
     * 根据DevicesType(phone/tabletPc/terminal)生成url
     * @String url 请求的接口地址
     */
    public static String makeUrl(String url) {
        Logger.debug(LOG_TAG, "makeUrl DevicesType=%s", DevicesType);

        // Only exact, case-sensitive matches are accepted. An unknown type yields "", which
        // ApiExecuteLogic later rejects as an invalid url because it is too short to carry a mode.
        if (DevicesType.equals(Phone)) {
            return makeUrlByPhoneOrTabletPc(url);
        } else if (DevicesType.equals(Terminal)) {
            return makeUrlByTerminal(url);
        } else if (DevicesType.equals(TabletPc)) {
            return makeUrlByPhoneOrTabletPc(url);
        } else {
            Logger.info(LOG_TAG, "DevicesType error or urlType error");
            return "";
        }
    }

    /**
     * Uses the same device dispatch as makeUrl, but marks the result kNeedToken so a token is
     * added when the request runs.
     */
    public static String makeUrlNeedToken(String url) {
        Logger.debug(LOG_TAG, "makeUrl DevicesType=%s", DevicesType);

        if (DevicesType.equals(Phone)) {
            return makeUrlNeedTokenByPhoneOrTabletPc(url);
        } else if (DevicesType.equals(Terminal)) {
            return makeUrlNeedTokenByTerminal(url);
        } else if (DevicesType.equals(TabletPc)) {
            return makeUrlNeedTokenByPhoneOrTabletPc(url);
        } else {
            Logger.info(LOG_TAG, "DevicesType error or urlType error");
            return "";
        }
    }

    /**
     * Uses the terminal base regardless of DevicesType.
     */
    public static String makeUrlToTerminal(String url) {
        return makeUrlByTerminal(url);
    }

    public static String makeUrlNeedTokenToTerminal(String url) {
        return makeUrlNeedTokenByTerminal(url);
    }

    /**
     * Targets the /pubapi/ base regardless of DevicesType.
     */
    public static String makePublicUrl(String url) {
        return makeUrlByPublic(url);
    }

    public static String makePublicUrlNeedToken(String url) {
        return makeUrlNeedTokenByPublic(url);
    }

    /* **
     * 手机app与pad app通用的，不需要Token验证的url
     ** */
    private static String makeUrlByPhoneOrTabletPc(String url) {
        return makeUrl(kApiBaseUrlDefault(), url, kNoToken);
    }

    /* **
     * 手机app与pad app通用的，需要Token验证的url
     ** */
    private static String makeUrlNeedTokenByPhoneOrTabletPc(String url) {
        return makeUrl(kApiBaseUrlDefault(), url, kNeedToken);
    }

    /*
     * POST /pubapi/{api-name}//:
     * 请所有IOS和Android接口均采用：
     */
    private static String kApiBaseUrlIosandAndroidPublic() {
        String BASE_URL_PUBLIC = getBaseUrl() + "/pubapi/";
        return BASE_URL_PUBLIC;
    }

    /* **
     * 用作IOS与Android的提供公共接口验证，不需要Token验证的url
     ** */
    private static String makeUrlByPublic(String url) {
        return makeUrl(kApiBaseUrlIosandAndroidPublic(), url, kNoToken);
    }

    /* **
     * 用作IOS与Android的提供公共接口验证，需要Token验证的url
     ** */
    private static String makeUrlNeedTokenByPublic(String url) {
        return makeUrl(kApiBaseUrlIosandAndroidPublic(), url, kNeedToken);
    }

    /*
     * POST /terminal/v1/{api-name}:
     * 用作终端机app接口:
     */
    private static final String BASE_URL_TEST_Terminal = "https://devtest.kiosk-api.example/terminal/";
    private static final String BASE_URL_FORMAT_Terminal = "https://app.shop-api.example/terminal/";
    /**
     * Computed once when the class initializes, so unlike getBaseUrl, the SERVER_DEBUG choice for
     * this base is fixed from then on.
     */
    private static final String BASE_URL_DEFAULT_Terminal = getBaseUrlByTerminal() + "v1/";

    /* **
     * 用作终端机app接口，不需要Token验证的url
     ** */
    private static String makeUrlByTerminal(String apiName) {
        return makeUrl(BASE_URL_DEFAULT_Terminal, apiName, kNoToken);
    }

    /* **
     * 用作终端机app接口，需要Token验证的url
     ** */
    private static String makeUrlNeedTokenByTerminal(String apiName) {
        return makeUrl(BASE_URL_DEFAULT_Terminal, apiName, kNeedToken);
    }

    private static String getBaseUrlByTerminal() {
        if (BuildConfigNew.SERVER_DEBUG) {
            return BASE_URL_TEST_Terminal;
        } else {
            return BASE_URL_FORMAT_Terminal;
        }
    }

    /**
     * 根据api路径加上访问标识, 获取访问地址
     */
    public static String getUrl(String fullUrl) {
        // Drops the two-character mode, so "01" followed by an address gives the address alone.
        // Inputs of length two or less give null.
        if ((fullUrl != null) && (fullUrl.length() > 2)) {
            return fullUrl.substring(2);
        }

        return null;
    }

    private static String makeUrl(String baseUrl, String url, String tokenMode) {
        // The mode goes first so that getTokenMode can read it back. For example, kNeedToken with
        // a base and "order/list" gives "02", then the base, then "order/list". No separator is
        // added between the base and the name.
        return tokenMode + baseUrl + url;
    }

    /**
     * 根据api路径加上访问标识, 获取访问标识
     */
    public static String getTokenMode(String apiNameWithMode) {
        // Returns the prefix without checking it, so ApiExecuteLogic compares it against kNoToken
        // and kNeedToken itself.
        if ((apiNameWithMode != null) && (apiNameWithMode.length() > 2)) {
            return apiNameWithMode.substring(0, 2);
        }

        return null;
    }

    private static final String kApiBaseUrlSelectBankPayTest = "http://pay.mall-api.example";//测试地址
    private static final String kApiBaseUrlSelectBankPayFormal = "https://app.shop-api.example";//正式地址

    /**
     * Chosen by SERVER_DEBUG on each call. Neither base ends in a slash, and the fixed payment
     * paths below begin with one.
     */
    private static String getSelectBankBaseUrl() {
        if (BuildConfigNew.SERVER_DEBUG) {
            return kApiBaseUrlSelectBankPayTest;
        } else {
            return kApiBaseUrlSelectBankPayFormal;
        }
    }

    //SelectBankPay银行卡select去支付,需要Token验证的url
    public static String makeUrlByBankPaySelectNeedToken(String apiName) {
        return makeUrl(getSelectBankBaseUrl(), apiName, kNeedToken);
    }

    // 快钱支付跳转接口
    public static String makeUrlByKuaiQianPaySelectNeedToken() {
        // A fixed path on the payment base, marked kNeedToken so the stored token is sent.
        return makeUrl(getSelectKuaiQianBaseUrl(), "/pay/kuaiqian/app", kNeedToken);
    }

    // 快钱0元支付跳转接口
    public static String makeUrlByLingQianKuaiQianPaySelectNeedToken() {
        return makeUrl(getSelectKuaiQianBaseUrl(), "/pay/query/app", kNeedToken);
    }

    // 快钱支付
    private static final String kApiBaseUrlSelectKuaiQianPayTest = "http://pay.mall-api.example";//测试地址
    private static final String kApiBaseUrlSelectKuaiQianPayFormal = "https://app.shop-api.example";//正式地址

    private static String getSelectKuaiQianBaseUrl() {
        if (BuildConfigNew.SERVER_DEBUG) {
            return kApiBaseUrlSelectKuaiQianPayTest;
        } else {
            return kApiBaseUrlSelectKuaiQianPayFormal;
        }
    }

}
