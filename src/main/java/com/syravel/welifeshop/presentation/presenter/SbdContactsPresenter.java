/*
 * Pages through a user's records from an HTTP endpoint and collects them in one list that the view
 * shows. getProductOrder first gets an access token and user id from CallToken. It then posts a
 * request for page mPage with xUtils and parses the JSON reply with Gson. On success it either
 * appends the items and moves to the next page, or marks the end. mIsMore, mPage and the list are
 * shared across calls: initData resets all three, while a refresh clears only the list and the
 * page. setParams must be called before loading.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.syravel.welifeshop.beans.SbdContactsBean;
import com.syravel.welifeshop.presentation.view.ISbdContactsView;
import com.syravel.welifeshop.util.constant.CallToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SbdContactsPresenter {

    private Context mContext;
    private ISbdContactsView mView;
    private int mPage;
    private List<SbdContactsBean.Item> mProductOrderEntities;
    /**
     * Becomes false after an empty page. From then on getProductOrder re-sends the cached list
     * without making a request, until initData resets it.
     */
    private boolean mIsMore = true;

    public List<SbdContactsBean.Item> getOrder() {
        return mProductOrderEntities;
    }

    public void initData(){
        mIsMore = true;
        mPage = 1;
        mProductOrderEntities = new ArrayList<>();
    }

    public SbdContactsPresenter() {
        mPage = 1;
        mProductOrderEntities = new ArrayList<>();
    }

    public void setParams(ISbdContactsView IProductOrderView, Context context) {
        mContext = context;
        mView = IProductOrderView;
    }

    public void getProductOrder(boolean isRefresh) {
        if(!mIsMore){
            mView.getProductOrderListSuccess(mProductOrderEntities);
            return;
        }
        // A refresh starts again from page 1 with an empty list, but leaves mIsMore as it is.
        if (isRefresh) {
            mProductOrderEntities.clear();
            mPage = 1;
        }

        CallToken.getCallUserid(new CallToken.onCallUserid() {
            @Override
            public void onUserid(String accessToken,String userid) {
                RequestParams params = new RequestParams("http://voip.example:2018/SbdVoip/record/moneyRecord");
                params.addHeader("SDB-Authorization", accessToken);
                params.addQueryStringParameter("userid", userid);
                params.addQueryStringParameter("type ", "0");
                // Page numbers start at 1 and go up only after a non-empty page. For example,
                // after two pages with items the next request sends curPage=3.
                params.addQueryStringParameter("curPage", mPage + "");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("zzzzy",result);
                        Gson gson = new Gson();
                        SbdContactsBean sbdContactsBean = gson.fromJson(result,SbdContactsBean.class);

                        // errorCode 2000 takes the success branch. Any other code shows the bean's
                        // data text as the failure message.
                        if(sbdContactsBean.errorCode == 2000){
                            if(sbdContactsBean.json == null || sbdContactsBean.json.size() == 0){
                                mIsMore = false;
                            }else {
                                mPage ++;
                                mProductOrderEntities.addAll(sbdContactsBean.json);
                            }
                            // The view receives the whole collected list each time, not just the
                            // new page.
                            mView.getProductOrderListSuccess(mProductOrderEntities);
                        }else {
                            mView.getProductOrderListFailed(sbdContactsBean.data);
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
