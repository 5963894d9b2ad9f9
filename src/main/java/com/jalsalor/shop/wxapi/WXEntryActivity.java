package com.jalsalor.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.moor.imkf.eventbus.EventBus;
import com.syravel.welifeshop.util.ErrorHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * WeChat's answers to this app's requests. A sign-in answer (type 1) with errCode 0 carries a
 * code; WeChat's OAuth web API exchanges it for an access token and openid (or refuses it with a
 * message, which is shown), then gives the user,
 * who is posted on the EventBus as a WXUserBean for the commission screen. Any other answer just
 * closes. WeChat's own messages go to the ShareSDK handler this extends.
 */
public class WXEntryActivity extends com.syravel.welifeshop.external.wxapi.WXEntryActivity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String URL_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String URL_USER = "https://api.weixin.qq.com/sns/userinfo";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //do nothing
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 1 && baseResp.errCode == 0) {
            RequestParams params = new RequestParams(URL_TOKEN);
            params.addQueryStringParameter("appid", APP_ID);
            params.addQueryStringParameter("secret", APP_SECRET);
            params.addQueryStringParameter("code", ((SendAuth.Resp) baseResp).code);
            params.addQueryStringParameter("grant_type", "authorization_code");
            x.http().get(params, new Answer() {
                @Override
                public void onSuccess(String result) {
                    Token token = new Gson().fromJson(result, Token.class);
                    if (token.access_token == null) {
                        onError(new Exception(token.errmsg), false);
                        return;
                    }
                    RequestParams params = new RequestParams(URL_USER);
                    params.addQueryStringParameter("access_token", token.access_token);
                    params.addQueryStringParameter("openid", token.openid);
                    x.http().get(params, new Answer() {
                        @Override
                        public void onSuccess(String result) {
                            EventBus.getDefault().post(new Gson().fromJson(result, WXUserBean.class));
                            finish();
                        }
                    });
                }
            });
        } else {
            finish();
        }
    }

    /** A failed call shows its message and closes. */
    private abstract class Answer implements Callback.CommonCallback<String> {
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            ErrorHandler.toastShort(WXEntryActivity.this, ex.getMessage());
            finish();
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }

    /** The fields of WeChat's access_token answer this uses; a refused code gets only errmsg. */
    private static class Token {
        String access_token;
        String openid;
        String errmsg;
    }
}
