/*
 * Loads one shop's info by id through the shop-info logic and reports the entity, or the error
 * message, to the view. setView must be called before getShopInfo, because the subscriber is built
 * from mContext and calls back through mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.domain.shop.logic.GetShopInfoLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetShopInfoView;

public class GetShopInfoPresenter {

    private IGetShopInfoView mView;
    private Context mContext;

    private final GetShopInfoLogic mGetShopInfoLogic;

    public GetShopInfoPresenter(GetShopInfoLogic getShopInfoLogic) {
        mGetShopInfoLogic = getShopInfoLogic;
    }

    public void setView(IGetShopInfoView view, Context context){
        mView=view;
        mContext=context;
    }

    public void getShopInfo(String shopId){
        mGetShopInfoLogic.setParams(shopId);
        mGetShopInfoLogic.execute(new GetShopInfoSubscriber(mContext));
    }

    /**
     * A public inner class, so creating one needs an enclosing presenter instance. Its callbacks
     * go to that presenter's current view, read at the moment the result arrives.
     */
    public class GetShopInfoSubscriber extends ShowLoadingSubscriber<ShopInfoEntity>{

        public GetShopInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
           mView.onGetShopFailed(e.getMessage());
        }

        @Override
        public void onNext1(ShopInfoEntity shopInfoEntity) {
            mView.onGetShopSuccess(shopInfoEntity);
        }
    }
}
