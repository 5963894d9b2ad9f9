/*
 * Fetches the UsersAsRecommender list, keeps its items in a list the view can read through
 * getOrder, and records the response's meta. The request is built like the other presenters'
 * requests, with device fields, the token for token mode "02", and an extra version parameter. On
 * code "01" the stored list is refilled in place and that same list object is handed to the view.
 * Any other code sends the server's msg instead.
 */
package com.syravel.welifeshop.presentation.presenter.user;

import android.content.Context;

import com.google.gson.Gson;
import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.domain.user.model.UserAsRecommenderBean;
import com.syravel.welifeshop.presentation.view.IUserAsRecommenderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 推荐人列表：数据管理层
 */
public class UsersAsRecommenderPresenter {

    private IUserAsRecommenderView mView;

    /**
     * This returns the live list, not a copy. Later fetches clear and refill that same object, but
     * after initData, references returned earlier no longer follow new data.
     */
    public List<UserAsRecommenderBean.Item> getOrder() {
        return mProductOrderEntities;
    }

    private List<UserAsRecommenderBean.Item> mProductOrderEntities = new ArrayList<>();
    /**
     * Updated only when a successful response has a resp; otherwise it keeps its previous value,
     * which starts as null.
     */
    public UserAsRecommenderBean.Meta meta;

    /**
     * 初始化
     */
    public void initData(){
        // Replaces the list object instead of clearing it, so lists already handed out keep their
        // old items.
        mProductOrderEntities = new ArrayList<>();
    }

    public void setParams(IUserAsRecommenderView view, Context mContext) {
        this.mView = view;
    }

    /**
     * 获取推荐列表
     */
    public void getProductOrder() {

        // 拼接路径和参数
        String url = UserRestApi.url.kApiUrlUsersAsRecommender();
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
        // Of the requests built in these presenters, only this one sends a version value of "2".
        params.addBodyParameter("version", "2");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                UserAsRecommenderBean productOrderBean = new Gson().fromJson(s, UserAsRecommenderBean.class);
                if (productOrderBean.code.equals("01")) {
                    // 只有返回成功才有resp，否则直接提示错误信息并且返回
                    if (productOrderBean.resp != null) {

                        meta =productOrderBean.resp.meta;

                        // Clear then addAll replaces the contents instead of appending, so each
                        // successful fetch holds only the latest page. A null list inside resp
                        // would make addAll throw.
                        mProductOrderEntities.clear();
                        mProductOrderEntities.addAll(productOrderBean.resp.list);
                    }
                    mView.getProductOrderListSuccess(mProductOrderEntities);
                } else {
                    // Failure with a server code gives the view msg, and the stored list stays
                    // untouched.
                    mView.getProductOrderListFailed(productOrderBean.msg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Transport errors pass the exception message to the same failure callback; the
                // list and meta are unchanged.
                mView.getProductOrderListFailed(throwable.getMessage());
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
