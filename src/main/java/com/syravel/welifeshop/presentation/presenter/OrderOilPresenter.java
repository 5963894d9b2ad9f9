/*
 * Loads the user's oil order history page by page over HTTP and keeps an accumulated list that the
 * view receives after each load. getProductOrder first obtains a token from CallToken, then posts
 * the current page number with that token as a header, and Gson parses the reply into OilBean.
 * page and mIsMore carry the paging position between calls, and initData rewinds them.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.syravel.welifeshop.beans.OilBean;
import com.syravel.welifeshop.presentation.view.IOrderOilView;
import com.syravel.welifeshop.util.constant.CallToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderOilPresenter {
    private IOrderOilView mView;
    /**
     * Grows across pages. initData swaps in a new list, so a reference taken earlier from getOrder
     * no longer sees later pages.
     */
    private List<OilBean.Item> mProductOrderEntities = new ArrayList<>();
    Context mContext;

    public List<OilBean.Item> getOrder(){
        return mProductOrderEntities;
    }

    public void initData() {
        mProductOrderEntities = new ArrayList<>();
        page = 1;
        mIsMore = true;
    }

    public void setParams(IOrderOilView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    int page = 1;
    /**
     * Cleared once a page comes back empty or without json; after that getProductOrder answers
     * from the list without making a request.
     */
    boolean mIsMore = true;
    public void getProductOrder() {
        // Example: page 1 returns ten items, so page becomes 2 and the list holds ten. Page 2
        // returns none, so mIsMore turns false, and the next call reports the same ten items at
        // once.
        if(!mIsMore){
            mView.getProductOrderListSuccess(mProductOrderEntities);
            return;
        }
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String token) {
                RequestParams params = new RequestParams("http://oil-api.example:2018/SbdVoip/gas/getH5OrderToken");
                params.addHeader("SDB-Authorization",token);
                params.addQueryStringParameter("pageNo",page+"");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        OilBean oilBean = gson.fromJson(result, OilBean.class);
                        // errorCode 2000 marks a usable reply; any other code sends oilBean.data
                        // to the view as the failure text.
                        if (oilBean.errorCode==2000){
                            if(oilBean.json==null || oilBean.json.size()==0){
                                mIsMore = false;
                            }else{
                                page++;
                                mProductOrderEntities.addAll(oilBean.json);
                            }
                            // Reported even when the page was empty, so after every successful
                            // reply the view gets the full accumulated list.
                            mView.getProductOrderListSuccess(mProductOrderEntities);
                        }else{
                            mView.getProductOrderListFailed(oilBean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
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
        });
    }
}
