/*
 * Confirms an order through ConfirmOrderNewLogic, sending the order code and a logistics value,
 * and reports success or failure to an IConfirmOrderView. setView must come before confirmOrder,
 * because the subscriber uses mContext and mView. destroy unsubscribes the logic when the view
 * goes away.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.order.logic.ConfirmOrderNewLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IConfirmOrderView;

public class ConfirmOrderPresenter {

    private IConfirmOrderView mView;
    private Context mContext;
    private final ConfirmOrderNewLogic mConfirmOrderNewLogic;

    public ConfirmOrderPresenter(ConfirmOrderNewLogic confirmOrderNewLogic) {
        this.mConfirmOrderNewLogic = confirmOrderNewLogic;
    }

    public void setView(IConfirmOrderView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void destroy(){
        // The field is final and set in the constructor, so this check only matters if null was
        // passed in.
        if(mConfirmOrderNewLogic != null){
            mConfirmOrderNewLogic.unsubscribe();
        }
    }

    public void confirmOrder(String order_code, String logistics) {

        this.mConfirmOrderNewLogic.setParams(order_code, logistics);
        // A new subscriber is created for each call, using the context current at that moment.
        this.mConfirmOrderNewLogic.execute(new ConfirmOrderNewSubscriber(mContext));
    }

    private class ConfirmOrderNewSubscriber extends ShowLoadingSubscriber<Boolean> {


        public ConfirmOrderNewSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.ConfirmOrderFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean bool) {
            // A false result becomes a failure with a fixed message rather than going through
            // onError1.
            if(bool){
                mView.ConfirmOrderSuccess();
            }else{
                mView.ConfirmOrderFailed("确认订单失败");
            }
        }
    }
}
