/*
 * Fetches commission records page by page with a direct xUtils HTTP GET and parses the JSON with
 * Gson into CommissionBean. Items collect in one list, and the view receives that list after each
 * successful page. mIsMore and the list hold the paging state. initData resets them, and once a
 * page comes back empty, later calls skip the network and resend the current list. A token is
 * attached only when RestApiUrl reports token mode "02" for the URL.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.syravel.welifeshop.component.ApiRequestParamsManagerImpl;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.data.core.net.RestApiUrl;
import com.syravel.welifeshop.data.user.net.UserRestApi;
import com.syravel.welifeshop.domain.user.model.CommissionBean;
import com.syravel.welifeshop.presentation.view.ICommissionIView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommissionFragmentPresenter {


    private ICommissionIView mView;
    private Context mContext;
    private boolean mIsMore = true;
    private int mPage = 1;

    /**
     * Returns the live list, not a copy. initData replaces the field, so a reference taken earlier
     * no longer tracks new pages.
     */
    public List<CommissionBean.Item> getOrder() {
        return mProductOrderEntities;
    }

    private List<CommissionBean.Item> mProductOrderEntities = new ArrayList<>();

    /**
     * Call this before loading from the start: a fresh empty list and mIsMore set to true let
     * getProductOrder request again.
     */
    public void initData(){
        mIsMore = true;
        mPage = 1;
        mProductOrderEntities = new ArrayList<>();
    }

    public void setParams(ICommissionIView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }


    public void getProductOrder(String type, int page) {
        // After an empty page, no request is made and the view gets the accumulated list again.
        if (! mIsMore) {
            mView.getProductOrderListSuccess(mProductOrderEntities);
            return;
        }
        String url = UserRestApi.url.kApiUrlCommission();

        String parentUrl = RestApiUrl.getUrl(url);
        // The token mode looked up for this URL decides whether the token body parameter is added.
        String ha = RestApiUrl.getTokenMode(url);
        RequestParams params = new RequestParams(parentUrl);
        if ("02".equals(ha)){
            String token = new ApiTokenManagerImpl().getToken();
            params.addBodyParameter("token", token);
        }
        params.addBodyParameter("dev_mac", new ApiRequestParamsManagerImpl().getDevMac());
        params.addBodyParameter("dev_id", new ApiRequestParamsManagerImpl().getDevId());
        params.addBodyParameter("version_code", new ApiRequestParamsManagerImpl().getAppVersionCode());
        params.addBodyParameter("dev_type", new ApiRequestParamsManagerImpl().getDevType());

        // Page size is fixed at 10, and page is sent exactly as the caller gives it.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", "10");
        params.addBodyParameter("type", type);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CommissionBean bean = gson.fromJson(result, CommissionBean.class);
                String code = bean.code;
                // Only code "01" counts as success; any other code passes bean.msg to the failure
                // callback.
                if (code.equals("01")){
                    // An empty page ends further loading, but the list is still delivered to the
                    // view on that call.
                    if (bean.resp.data.size() == 0) {
                        mIsMore = false;
                    }
                    // Only page 0 clears the list first; any other page number appends. A reload
                    // that starts from page 1 therefore relies on initData having emptied the
                    // list.
                    if (page == 0) {
                        mProductOrderEntities.clear();
                    }
                    mProductOrderEntities.addAll(bean.resp.data);
                    mView.getProductOrderListSuccess(mProductOrderEntities);
                }else {
                    mView.getProductOrderListFailed(bean.msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors pass the exception's message, which may be null.
                mView.getProductOrderListFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
