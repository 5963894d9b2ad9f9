/*
 * Fetches the LastMoneyWithdraw record for the small-change cash-out screen and passes it to the
 * attached view. setParams must run first so that mView is set when the xUtils callback fires. The
 * request uses the same device fields as the other presenters, plus the token when the endpoint's
 * token mode is "02". Gson maps the response body onto LastMoneyWithdrawBean, and its code decides
 * whether the view receives resp or msg.
 */
package com.syravel.welifeshop.presentation.presenter.user;

import android.content.Context;

import com.google.gson.Gson;
import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.domain.user.model.LastMoneyWithdrawBean;
import com.syravel.welifeshop.presentation.view.ISmallChangeGetCashView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Function:零钱提现Activity的presenter
 */

public class SmallChangeGetCashPresenter {

    private ISmallChangeGetCashView mView;

    /**
     * Only the view is stored; the Context argument is not used.
     */
    public void setParams(ISmallChangeGetCashView mView, Context mContext) {
        this.mView = mView;
    }

    public void getLastMoneyWithdraw() {
        String url = UserRestApi.url.kApiUrlLastMoneyWithdraw();
        String finalUrl = RestApiUrl.getUrl(url);
        RequestParams params = new RequestParams(finalUrl);
        String tokenMode = RestApiUrl.getTokenMode(url);
        if ("02".equals(tokenMode)) {
            ApiTokenManagerImpl apiTokenManager = new ApiTokenManagerImpl();
            params.addBodyParameter("token", apiTokenManager.getToken());
        }

        params.addBodyParameter("dev_mac", new ApiRequestParamsManagerImpl().getDevMac());
        params.addBodyParameter("dev_id", new ApiRequestParamsManagerImpl().getDevId());
        params.addBodyParameter("version_code", new ApiRequestParamsManagerImpl().getAppVersionCode());
        params.addBodyParameter("dev_type", new ApiRequestParamsManagerImpl().getDevType());

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The whole body is mapped onto LastMoneyWithdrawBean, so code, msg and resp are
                // read as typed fields instead of through a JSONObject.
                LastMoneyWithdrawBean lastMoneyWithdrawBean = new Gson().fromJson(s, LastMoneyWithdrawBean.class);
                // On "01" only the resp part reaches the view; on any other code the server's msg
                // goes to the failure callback.
                if (lastMoneyWithdrawBean.code.equals("01")) {
                    mView.getLastMoneyWithdrawSuccess(lastMoneyWithdrawBean.resp);
                } else {
                    mView.getLastMoneyWithdrawFailed(lastMoneyWithdrawBean.msg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network or HTTP failures reuse the same failure callback, passing the exception
                // message, which may be null.
                mView.getLastMoneyWithdrawFailed(throwable.getMessage());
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
