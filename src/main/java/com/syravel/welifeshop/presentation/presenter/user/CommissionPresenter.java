/*
 * Binds a WeChat account to the user's profile by sending its nickname, Base64-encoded avatar URL,
 * openid and unionid to the server in an xUtils GET request, then reports the result to the
 * attached view. setParams must run before setWeiXin because the callbacks call mView. The request
 * carries the shared device fields and, when the endpoint's token mode is "02", the stored token.
 */
package com.syravel.welifeshop.presentation.presenter.user;

import android.content.Context;

import com.jalsalor.shop.wxapi.WXUserBean;
import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.external.tool.Base64Utils;
import com.syravel.welifeshop.presentation.view.ICommissionView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommissionPresenter {
    private ICommissionView mView;

    /**
     * Only the view is kept; the Context argument is ignored.
     */
    public void setParams(ICommissionView mView, Context mContext) {
        this.mView = mView;
    }

    /**
     * 绑定微信号
     */
    public void setWeiXin(final WXUserBean user) {

        String url = UserRestApi.url.kApiUrlSetWeiXin();
        String finalUrl = RestApiUrl.getUrl(url);
        RequestParams params = new RequestParams(finalUrl);
        String tokenMode = RestApiUrl.getTokenMode(url);
        // The token is attached only for endpoints whose token mode is "02"; any other mode sends
        // the request without it.
        if ("02".equals(tokenMode)) {
            ApiTokenManagerImpl apiTokenManager = new ApiTokenManagerImpl();
            params.addBodyParameter("token", apiTokenManager.getToken());
        }

        params.addBodyParameter("dev_mac", new ApiRequestParamsManagerImpl().getDevMac());
        params.addBodyParameter("dev_id", new ApiRequestParamsManagerImpl().getDevId());
        params.addBodyParameter("version_code", new ApiRequestParamsManagerImpl().getAppVersionCode());
        params.addBodyParameter("dev_type", new ApiRequestParamsManagerImpl().getDevType());

        params.addBodyParameter("nickname", user.nickname);
        // The avatar URL is Base64-encoded, and trim drops any leading or trailing whitespace from
        // the encoded text before it is sent.
        params.addBodyParameter("headimgurl", Base64Utils.encode(user.headimgurl).trim());
        params.addBodyParameter("openid", user.openid);
        params.addBodyParameter("unionid", user.unionid);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of "01" counts as success, and the view gets back the same WXUserBean
                    // that was passed in rather than data from the response; any other code passes
                    // the server's msg to the failure callback.
                    if (jsonObject.getString("code").equals("01")) {
                        mView.setWeiXinSuccess(user);
                    } else {
                        mView.setWeiXinFailed(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Transport and HTTP errors reach the view as the exception's message, which can
                // be null.
                mView.setWeiXinFailed(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
