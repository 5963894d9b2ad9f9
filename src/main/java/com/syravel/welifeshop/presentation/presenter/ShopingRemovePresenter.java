/*
 * Removes shopping-cart items through ShoppingCartRemoveLogic and tells the view which goods were
 * removed. Only the cart IDs go to the logic. The goods IDs are kept in a field and handed back to
 * the view when the request returns true.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.ShoppingCartRemoveLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IShopingRemoveView;

import java.util.ArrayList;
import java.util.List;

public class ShopingRemovePresenter  {

    private IShopingRemoveView mView;
    private Context mContext;
    private final ShoppingCartRemoveLogic mRemoveProductFromShoppingCartLogic;
    /**
     * Replaced on every removeProduct call and read in onNext1, so a success reports the goods of
     * the latest call.
     */
    private List<String> mGoodsIDs;

    public ShopingRemovePresenter(ShoppingCartRemoveLogic removeProductFromShoppingCartLogic){
        mRemoveProductFromShoppingCartLogic = removeProductFromShoppingCartLogic;
    }
    public void setView(IShopingRemoveView view, Context context){
        mContext = context;
        mView = view;
    }
    /**
     * Wraps one goods ID and one cart ID into single-item lists so both entry points share the
     * list overload.
     */
    public void removeProduct(String goodsID, String cartID){
        List<String> goodsIDs = new ArrayList<>();
        List<String> cartIDs = new ArrayList<>();
        goodsIDs.add(goodsID);
        cartIDs.add(cartID);
        removeProduct(goodsIDs,cartIDs);

    }
    public void removeProduct(List<String> goodsIDs, List<String> cartIDs){
        mGoodsIDs = goodsIDs;
        mRemoveProductFromShoppingCartLogic.setParams(cartIDs);
        mRemoveProductFromShoppingCartLogic.execute(new RemoveProductSubscriber(mContext));
    }

    private class RemoveProductSubscriber extends ShowLoadingSubscriber<Boolean>{

        public RemoveProductSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            mView.removehopCardProductFailed(e.getMessage());
        }

        @Override
        public void onNext1(Boolean bool) {
            // A false result is reported as a failure with a fixed message, while errors pass the
            // exception message instead.
            if(bool){
                mView.removeShopCardProductSuccess(mGoodsIDs);
            }else mView.removehopCardProductFailed("修改失败");
        }

    }
}
