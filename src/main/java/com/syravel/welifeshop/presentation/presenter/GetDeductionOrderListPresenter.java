/*
 * getProductOrder first gets a token through CallToken, then posts the type and the page number
 * and parses the JSON reply with Gson. Only errorCode 2000 counts as success; any other code sends
 * bean.data to the view as the failure text. Pages start at 1 and move on only when a page brings
 * rows; an empty page sets mIsMore to false, and from then on calls return the stored list without
 * a request. getRefund takes its token as an argument and gives the view either the reply's data
 * field or the error message. setParams must run first, since every callback uses mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.syravel.welifeshop.beans.OrderDeductionBean;
import com.syravel.welifeshop.presentation.view.IGetDeductionOrderListView;
import com.syravel.welifeshop.util.constant.CallToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Deduction-coupon orders of one type, from the VoIP server with the CallToken token, page by page
 * into one list; and the refund request for one order.
 */
public class GetDeductionOrderListPresenter {
    private IGetDeductionOrderListView mView;
    private List<OrderDeductionBean.Item> mOrders = new ArrayList<>();
    Context mContext;

    public void setParams(IGetDeductionOrderListView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    /**
     * One-based number of the next page to request. Nothing in this class resets page or mIsMore.
     */
    int page = 1;
    boolean mIsMore = true;
    public void getProductOrder(final String type) {
        // Once a page has come back empty, the view gets the stored list again straight away, with
        // no network call.
        if (!mIsMore) {
            mView.getProductOrderListSuccess(mOrders);
            return;
        }
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String token) {
                RequestParams params = new RequestParams("http://voip.example:2018/SbdVoip/deduction/orderList");
                params.addHeader("SDB-Authorization", token);
                params.addQueryStringParameter("type", type);
                params.addQueryStringParameter("pageNo", page + "");
                x.http().post(params, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        OrderDeductionBean bean = new Gson().fromJson(result, OrderDeductionBean.class);
                        // 2000 is the success code. A null json and an empty json both mean the
                        // pages have run out.
                        if (bean.errorCode == 2000) {
                            if (bean.json == null || bean.json.size() == 0) {
                                mIsMore = false;
                            } else {
                                // The page moves on only after rows arrive, so an error or a code
                                // other than 2000 lets the next call retry the same page.
                                page++;
                                mOrders.addAll(bean.json);
                            }
                            mView.getProductOrderListSuccess(mOrders);
                        } else {
                            mView.getProductOrderListFailed(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        mView.getProductOrderListFailed(ex.getMessage());
                    }
                });
            }
        });
    }

    public void getRefund(String token, String orderId, String reason) {
        RequestParams params = new RequestParams("http://voip.example:2018/SbdVoip/deduction/refund");
        params.addHeader("SDB-Authorization", token);
        params.addQueryStringParameter("orderId", orderId);
        params.addQueryStringParameter("reason", reason);
        x.http().post(params, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Success and failure both reach getRefund as one message string: the reply's data
                // field, or the exception's message.
                mView.getRefund(new Gson().fromJson(result, OrderDeductionBean.class).data);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.getRefund(ex.getMessage());
            }
        });
    }

    /**
     * Supplies empty cancel and finish handlers, so each request only needs to write onSuccess and
     * onError.
     */
    private abstract static class ResultCallback implements Callback.CommonCallback<String> {
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
