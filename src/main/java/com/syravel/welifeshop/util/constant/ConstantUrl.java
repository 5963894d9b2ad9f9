package com.syravel.welifeshop.util.constant;

import android.net.Uri;

import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;

/**
 * Web pages the app opens in a browser or web view, and the barter picture upload address. The
 * pay pages sit on the pay host and the others on the API host, both by RestApiUrl, so the
 * test/production switch (BuildConfigNew.SERVER_DEBUG) moves them too. Orders go as "id", as in
 * the pay result queries.
 */
public class ConstantUrl {

    private static final String URL_UPLOAD_BARTER_PICTURE = "https://upload.example/api/v2/utils.barterPicture";

    /** 银联支付页 */
    public static String getUrlBankPayUrl(String orderId) {
        return payPage("/pay/unionpay/app", orderId);
    }

    /** 快钱支付页, goods orders */
    public static String getURLKuaiQianPayUrl(String orderId) {
        return RestApiUrl.getUrl(RestApiUrl.makeUrlByKuaiQianPaySelectNeedToken()) + "?id=" + Uri.encode(orderId);
    }

    /** 快钱支付页, small-change (零钱) top-ups */
    public static String getURLKuaiQianPayUrlBySmallPay(String orderId) {
        return payPage("/pay/kuaiqian/moneyRecharge", orderId);
    }

    /** 快钱支付页, WeiDian consignee goods orders */
    public static String getURLKuaiQianPayUrlByWeiDianProduct(String orderId) {
        return payPage("/pay/kuaiqian/consigneeOrders", orderId);
    }

    public static String getUploadBarterPictureUrl() {
        return URL_UPLOAD_BARTER_PICTURE;
    }

    /** 会议签到页, for the signed-in user (token). */
    public static String getURLByMeeting() {
        return RestApiUrl.getUrl(RestApiUrl.makeUrl("meeting.index")) + "?token="
                + Uri.encode(new ApiTokenManagerImpl().getToken());
    }

    /** 我的老年 (health) page for the user's nickname and phone. */
    public static String getURLByHealthy(String nickname, String phone) {
        return RestApiUrl.getUrl(RestApiUrl.makeUrl("healthy.index")) + "?nickname=" + Uri.encode(nickname)
                + "&phone=" + Uri.encode(phone);
    }

    private static String payPage(String path, String orderId) {
        return RestApiUrl.getUrl(RestApiUrl.makeUrlByBankPaySelectNeedToken(path)) + "?id=" + Uri.encode(orderId);
    }
}
