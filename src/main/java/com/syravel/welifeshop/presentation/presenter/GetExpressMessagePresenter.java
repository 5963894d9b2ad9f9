/*
 * getExpressUrlAndGotoWebView puts the order id and waybill id on the logic in its URL mode and
 * runs it with a loading subscriber. When a URL comes back, it opens the web view screen with a
 * fixed title; a failure goes to the view's onFailed. setView must come first, because both
 * callbacks use the stored context and view.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.common.logic.GetExpressMessageLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

/**
 * Asks the server for the tracking page of one waybill and opens it in the web view screen.
 */
public class GetExpressMessagePresenter {

    private final GetExpressMessageLogic mGetExpressMessageLogic;
    private IGetExpressMessageView mView;
    private Context mContext;

    /**
     * Only failure is reported to the view; on success the screen is left by navigation instead.
     */
    public interface IGetExpressMessageView {
        void onFailed(String msg);
    }

    public GetExpressMessagePresenter(GetExpressMessageLogic getExpressMessageLogic) {
        mGetExpressMessageLogic = getExpressMessageLogic;
    }

    public void setView(Context context, IGetExpressMessageView view) {
        mContext = context;
        mView = view;
    }

    public void getExpressUrlAndGotoWebView(String ordersId, String waybillId) {
        mGetExpressMessageLogic.setParamsByURLMode(ordersId, waybillId);
        mGetExpressMessageLogic.execute(new ShowLoadingSubscriber<String>(mContext) {
            @Override
            public void onError1(Throwable e) {
                mView.onFailed(e.getMessage());
            }

            @Override
            public void onNext1(String url) {
                new Navigator().navigateToWebViewActivity(mContext, "物流信息", url, false);
            }
        });
    }
}
