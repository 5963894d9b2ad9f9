/*
 * getOrderDec passes the scanned order id to the logic and runs it with a loading subscriber,
 * which hands the view either the detail entity or the error's message. No state is kept between
 * calls. setView must be called first, since the callbacks use mView and mContext.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderDetailByScanCodeLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetProductOrderDetailByScanCodeView;

/**
 * Loads the detail of the product order a scanned QR code names.
 */
public class GetProductOrderDetailByScanCodePresenter {

    private final GetProductOrderDetailByScanCodeLogic mLogic;
    private IGetProductOrderDetailByScanCodeView mView;
    private Context mContext;

    public GetProductOrderDetailByScanCodePresenter(GetProductOrderDetailByScanCodeLogic logic) {
        mLogic = logic;
    }

    public void setView(IGetProductOrderDetailByScanCodeView view, Context context) {
        mView = view;
        mContext = context;
    }

    /**
     * The id is passed on exactly as given; there is no check here for null or empty.
     */
    public void getOrderDec(String orderId) {
        mLogic.setParams(orderId);
        mLogic.execute(new ShowLoadingSubscriber<ProductOrderDetailEntity>(mContext) {
            @Override
            public void onError1(Throwable e) {
                mView.getProductOrderDetailFailed(e.getMessage());
            }

            @Override
            public void onNext1(ProductOrderDetailEntity entity) {
                mView.getProductOrderDetailSuccess(entity);
            }
        });
    }
}
