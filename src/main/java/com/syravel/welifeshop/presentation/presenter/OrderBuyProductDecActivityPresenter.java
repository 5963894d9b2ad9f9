/*
 * Fetches one product order's detail and hands the ProductOrderDetailEntity, or the error message,
 * to IOrderBuyProductDecActivityView. setView must run before bandData, because the subscriber is
 * built with mContext and reports through mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.order.entity.ProductOrderDetailEntity;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderDetailLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IOrderBuyProductDecActivityView;

public class OrderBuyProductDecActivityPresenter {

    private final GetProductOrderDetailLogic mProductOrderDetailLogic;

    private IOrderBuyProductDecActivityView mView;

    private Context mContext;

    public OrderBuyProductDecActivityPresenter(GetProductOrderDetailLogic productOrderDetailLogic){
        mProductOrderDetailLogic = productOrderDetailLogic;
    }

    public void setView(IOrderBuyProductDecActivityView iView, Context context){
        mView = iView;
        mContext = context;
    }

    /**
     * Sets the three ids on the shared logic object, then executes it. A later call overwrites the
     * ids, so each call requests only the order named by its own arguments.
     */
    public void bandData(String orderId, String goodsId,String storeId){
        mProductOrderDetailLogic.setParams(orderId,goodsId,storeId);
        mProductOrderDetailLogic.execute(new ProductOrderDetailSubscriber(mContext));
    }

    /**
     * Passes the entity unchanged to getOrderBuyProductDecSuccess and the error message to
     * getOrderBuyProductDecFailed; completion needs no action.
     */
    private class ProductOrderDetailSubscriber extends ShowLoadingSubscriber<ProductOrderDetailEntity>{

        public ProductOrderDetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getOrderBuyProductDecFailed(e.getMessage());
        }

        @Override
        public void onNext1(ProductOrderDetailEntity productOrderDetailEntity) {
            mView.getOrderBuyProductDecSuccess(productOrderDetailEntity);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
