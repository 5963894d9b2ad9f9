/*
 * Fetches the parameters needed to place a product order, either to buy a single product with a
 * coupon or to check out a shopping-cart entry. It forwards the result, or the error message, to
 * the view. Both request methods configure the same logic object with a mode string and pass
 * blanks for the fields that mode does not use. Each then runs the logic with a fresh loading
 * subscriber. setView must come first, since the subscriber reads mContext and mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.my_common.entity.GetProductBuyParamsEntity;
import com.syravel.welifeshop.domain.common.logic.GetProductBuyParamsLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetProductOrderParamsView;

public class GetProductOrderParamsPresenter {
    private final GetProductBuyParamsLogic mGetProductBuyParamsLogic;
    private IGetProductOrderParamsView mView;
    private Context mContext;

    public GetProductOrderParamsPresenter(GetProductBuyParamsLogic getProductBuyParamsLogic) {
        mGetProductBuyParamsLogic = getProductBuyParamsLogic;
    }

    public void setView(Context context,IGetProductOrderParamsView view){
        mView=view;
        mContext=context;
    }

    public void getProductOrderParamsByBuyProduct(String productId,String couponId){
        // Mode "1" carries the product and coupon ids and leaves the cart id as an empty string.
        mGetProductBuyParamsLogic.setParams("1",productId,couponId,"");
        mGetProductBuyParamsLogic.execute(new GetProductOrderParamsSubscriber(mContext));
    }


    public void getProductOrderParamsByShopCard(String shop_card_id){
        // Mode "2" carries only the cart id; the product and coupon ids are passed as empty
        // strings.
        mGetProductBuyParamsLogic.setParams("2","","",shop_card_id);
        mGetProductBuyParamsLogic.execute(new GetProductOrderParamsSubscriber(mContext));
    }


    private class GetProductOrderParamsSubscriber extends ShowLoadingSubscriber<GetProductBuyParamsEntity>{

        public GetProductOrderParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            mView.GetProductOrderParamsFailed(e.getMessage());
        }

        @Override
        public void onNext1(GetProductBuyParamsEntity getProductBuyParamsEntity) {
            mView.GetProductOrderParamsSuccess(getProductBuyParamsEntity);
        }
    }
}
