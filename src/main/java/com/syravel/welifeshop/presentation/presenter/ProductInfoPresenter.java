/*
 * Loads one product's details through GetProductDetailsLogic and hands either the entity or the
 * error message to the view. setView must be called first, because each request builds its loading
 * subscriber from mContext and the callbacks use mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductDetailsLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IProductInfoView;

public class ProductInfoPresenter {

    private final GetProductDetailsLogic mGetProductDetailsLogic;
    private IProductInfoView mView;
    private Context mContext;

    public ProductInfoPresenter(GetProductDetailsLogic getProductDetailsLogic){
        mGetProductDetailsLogic = getProductDetailsLogic;
    }

    public void setView(IProductInfoView view,Context context){
        mView = view;
        mContext = context;
    }

    public void getProductInfoById(String productId,String fromWhere){
        // Both values are stored on the shared logic before execute, so each call replaces the
        // product id and source from the previous call.
        mGetProductDetailsLogic.setParams(productId,fromWhere);
        mGetProductDetailsLogic.execute(new GetProductDetailsSubscriber(mContext));
    }

    private class GetProductDetailsSubscriber extends ShowLoadingSubscriber<ProductEntity> {

        public GetProductDetailsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(ProductEntity productEntity) {
            mView.getProductSuccess(productEntity);
        }

        @Override
        public void onError1(Throwable throwable) {
            // Only the throwable's message reaches the view, and Throwable.getMessage can return
            // null.
            mView.getProductFailed(throwable.getMessage());
        }
    }
}
