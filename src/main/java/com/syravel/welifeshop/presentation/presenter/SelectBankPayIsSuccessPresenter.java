/*
 * Asks SelectBankPayIsSuccessLogic whether the bank payment for an order succeeded, then tells the
 * view success or failure. setView must come before any query, because the loading subscriber is
 * built from mContext and the callbacks use mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.SelectBankPayIsSuccessLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ISelectBankPayIsSuccessView;

public class SelectBankPayIsSuccessPresenter {

    private static final String Hint_Pay_Failed = "支付失败";
    private final SelectBankPayIsSuccessLogic mBankPayIsSuccessLogic;
    private Context mContext;
    private ISelectBankPayIsSuccessView mView;

    public SelectBankPayIsSuccessPresenter(SelectBankPayIsSuccessLogic bankPayIsSuccessLogic) {
        mBankPayIsSuccessLogic = bankPayIsSuccessLogic;
    }

    public void setView(ISelectBankPayIsSuccessView view,Context context) {
        mView = view;
        mContext = context;
    }

    public void selectBankPayIsSuccess(String orderNo) {
        mBankPayIsSuccessLogic.setParams(orderNo);
        mBankPayIsSuccessLogic.execute(new SelectBankPayIsSuccessListener(mContext));
    }
    public void selectBankPayIsSuccessByWeiDian(String orderNo) {
        // setParamsByWeiDian is applied to the shared logic first. The common path then sets the
        // order number and executes the logic.
        mBankPayIsSuccessLogic.setParamsByWeiDian();
        selectBankPayIsSuccess(orderNo);
    }

    private class SelectBankPayIsSuccessListener extends ShowLoadingSubscriber<Boolean> {

        public SelectBankPayIsSuccessListener(Context context) {
            super(context);
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A false result is reported with the fixed payment-failed hint. An error passes the
            // throwable's own message instead.
            if(aBoolean){
                mView.selectBankPaySuccess();
            }else {
                mView.selectBankPayFailed(Hint_Pay_Failed);
            }
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.selectBankPayFailed(throwable.getMessage());
        }
    }
}
