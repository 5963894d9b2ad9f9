package com.syravel.welifeshop.util.constant;

import com.google.gson.Gson;
import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.util.ErrorHandler;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The VoIP service's access token and user id for the signed-in shop user. The first request
 * fetches them from the VoIP host by the user's phone; later requests get the kept pair. Signing
 * out clears it. A failed fetch shows a toast and the callback does not run.
 */
public class CallToken {

    private static final String URL_TOKEN = "http://voip.example:2018/SbdVoip/userInfo/getToken";
    private static final int CODE_SUCCESS = 2000;
    private static final String NO_TOKEN = "电话服务暂不可用，请稍后再试";

    private static String sToken;
    private static String sUserid;

    public static void getCallToken(final onCallToken listener) {
        getCallUserid(new onCallUserid() {
            @Override
            public void onUserid(String accessToken, String userid) {
                listener.onCallToken(accessToken);
            }
        });
    }

    public static void getCallUserid(final onCallUserid listener) {
        if (sToken != null) {
            listener.onUserid(sToken, sUserid);
            return;
        }
        RequestParams params = new RequestParams(URL_TOKEN);
        params.addQueryStringParameter("Mobile", UserSession.getInstance().getUserModel().getPhone());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TokenBean bean = new Gson().fromJson(result, TokenBean.class);
                if (bean.errorCode != CODE_SUCCESS) {
                    fail(bean.data);
                    return;
                }
                sToken = bean.json.access_token;
                sUserid = bean.json.userid;
                listener.onUserid(sToken, sUserid);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                fail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** A refusal or failure shows its message, or a plain one when it has none. */
    private static void fail(String message) {
        ErrorHandler.toastShort(ThisApplication.getContextObject(), message != null ? message : NO_TOKEN);
    }

    public static void clearToken() {
        sToken = null;
        sUserid = null;
    }

    public interface onCallToken {
        void onCallToken(String token);
    }

    public interface onCallUserid {
        void onUserid(String accessToken, String userid);
    }

    /** The VoIP envelope, as in OilBean: errorCode 2000 is success, data the message. */
    private static class TokenBean {
        int errorCode;
        String data;
        Token json;
    }

    private static class Token {
        String access_token;
        String userid;
    }
}
