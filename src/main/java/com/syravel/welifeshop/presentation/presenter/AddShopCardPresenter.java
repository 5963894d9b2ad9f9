/*
 * Adds a goods specification to the shopping cart through ShoppingCartAddLogic and reports the
 * result to an IAddShopCardView. setView must be called before addShopCard, because the subscriber
 * is built with mContext and its callbacks use mView. The goods id and quantity are kept in fields
 * so the success callback can hand them back.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.ShoppingCartAddLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IAddShopCardView;

public class AddShopCardPresenter {


    private final ShoppingCartAddLogic mAddProductToShoppingCartLogic;
    private IAddShopCardView mView;
    private Context mContext;
    private String mGoodsId;
    private int mNumber;

    public AddShopCardPresenter(ShoppingCartAddLogic addProductToShoppingCartLogic) {
        this.mAddProductToShoppingCartLogic = addProductToShoppingCartLogic;
    }

    public void setView(IAddShopCardView view,Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void addShopCard(String goodsSpcId, String goodsId, int number) {
        // These are read later by onNext1, and each call overwrites them, so the callback reports
        // the values of the most recent call.
        this.mGoodsId = goodsId;
        this.mNumber = number;
        // Only the specification id and the quantity go to the logic; goodsId is kept for the view
        // alone.
        this.mAddProductToShoppingCartLogic.setParams(goodsSpcId, number);
        this.mAddProductToShoppingCartLogic.execute(new AddShopCardSubscriber(mContext));
    }

    private class AddShopCardSubscriber extends ShowLoadingSubscriber<Boolean> {

        public AddShopCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.addShopCardFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean bool) {
            // A false result goes to the failure callback with a fixed message, just as an error
            // does.
            if (bool) {
                mView.addShopCardSuccess(mGoodsId, mNumber);
            } else {
                mView.addShopCardFailed("加入购物车失败");
            }
        }

        @Override
        public void onCompleted1() {

        }

    }
}
