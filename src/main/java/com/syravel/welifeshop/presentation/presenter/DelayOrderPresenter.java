/*
 * Asks DelayOrderLogic_new to delay an order, given its order code and a logistics value, and
 * reports the outcome to an IDelayOrderView. setView, which takes the Context first, must run
 * before delayOrder, because the subscriber uses mContext and mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.order.logic.DelayOrderLogic_new;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IDelayOrderView;

public class DelayOrderPresenter {

    /**
     * This message is shown when the logic returns false; errors use the throwable's message
     * instead.
     */
    private final static String HINT_ERROR_DELAY_FAILED = "延迟订单失败";

    private Context mContext;
    private IDelayOrderView mView;
    private DelayOrderLogic_new mDelayOrderLogic;

    public DelayOrderPresenter(DelayOrderLogic_new delayOrderLogic) {
        this.mDelayOrderLogic = delayOrderLogic;
    }

    public void setView(Context context, IDelayOrderView view) {
        this.mView = view;
        this.mContext = context;
    }


    public void delayOrder(String orderCode, String logistics) {
        this.mDelayOrderLogic.setParams(orderCode, logistics);
        // A new subscriber is created for each call, using the context set by setView.
        this.mDelayOrderLogic.execute(new DelayOrderSubscriber(mContext));
    }


    private class DelayOrderSubscriber extends ShowLoadingSubscriber<Boolean> {

        public DelayOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.delayOrderFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A false result and an error both end in delayOrderFailed, differing only in the
            // message.
            if(aBoolean){
                mView.delayOrderSuccess();
            }else{
                mView.delayOrderFailed(HINT_ERROR_DELAY_FAILED);
            }
        }
    }
}
