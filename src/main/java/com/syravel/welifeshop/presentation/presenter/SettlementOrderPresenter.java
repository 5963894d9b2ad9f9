/*
 * Loads settlement payment orders page by page through GetPaymentOrderListLogic and keeps them in
 * one growing list that getItem indexes by position. Each getOrder asks for mLimit items, starting
 * at the current list size. A short page ends loading, and after that getOrder only re-sends the
 * cached list. setView must be called first.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.order.entity.PaymentOrderEntity;
import com.syravel.welifeshop.domain.order.logic.GetPaymentOrderListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISettlementOrderView;

import java.util.ArrayList;
import java.util.List;

public class SettlementOrderPresenter {
    private final GetPaymentOrderListLogic mGetPaymentOrderListLogic;
    private Context mContext;
    private ISettlementOrderView mView;
    /**
     * Page size, and also the threshold that decides whether more pages may exist.
     */
    private int mLimit = 10;
    private List<PaymentOrderEntity> mPaymentOrderEntities = new ArrayList<>();
    private boolean isMore = true;

    public PaymentOrderEntity getItem(int position){
        return mPaymentOrderEntities.get(position);
    }

    public SettlementOrderPresenter(GetPaymentOrderListLogic getPaymentOrderListLogic){
        mGetPaymentOrderListLogic = getPaymentOrderListLogic;
    }

    public void setView(ISettlementOrderView view,Context context) {
        this.mContext = context;
        this.mView = view;
    }

    public void getOrder() {
        if(!isMore){
            mView.getSettlementOrderSuccess(mPaymentOrderEntities);
            return;
        }
        // The offset is the number of items already held. For example, with 20 loaded the next
        // request asks for offset 20, limit 10. "2" is passed as a fixed first argument.
        mGetPaymentOrderListLogic.setParams("2",mPaymentOrderEntities.size(),mLimit);
        mGetPaymentOrderListLogic.execute(new GetPaymentOrderListSubscriber(mContext));
    }

    private class GetPaymentOrderListSubscriber extends ShowLoadingSubscriber<List<PaymentOrderEntity>> {

        public GetPaymentOrderListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable throwable) {
            mView.getSettlementOrderFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(List<PaymentOrderEntity> paymentOrderEntities) {
            // A page smaller than mLimit means the end. For example, 7 items returned for a
            // request of 10 sets isMore to false. A page of exactly 10 keeps loading on, so the
            // next call may return an empty page.
            if(paymentOrderEntities.size()< mLimit){
                isMore = false;
            }
            mPaymentOrderEntities.addAll(paymentOrderEntities);
            mView.getSettlementOrderSuccess(mPaymentOrderEntities);
        }
    }
}
