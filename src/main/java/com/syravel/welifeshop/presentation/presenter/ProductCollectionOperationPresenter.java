/*
 * Sends add, remove or check-favorite requests for a product through one shared
 * GoodsCollectionlogic and reports the outcome to the view. Each public method sets an action code
 * ("1", "2" or "3") on the logic and stores the same code in mOperationType, then runs the logic
 * with a loading subscriber. The subscriber reads mOperationType when the result arrives, so it
 * always sees the code of the most recent call. setView must run before any request, because the
 * subscriber is built from mContext and calls mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.GoodsCollectionlogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IProductCollectionOperationView;
import com.syravel.welifeshop.util.NeedRefData;

public class ProductCollectionOperationPresenter {

    private final GoodsCollectionlogic mGoodsCollectionlogic;
    private IProductCollectionOperationView mView;
    private Context mContext;
    /**
     * Action code of the last request: 1 add, 2 remove, 3 check. It is passed back to the view so
     * the view can tell which result it received.
     */
    private int mOperationType ;

    public ProductCollectionOperationPresenter(GoodsCollectionlogic GoodsCollectionlogic) {
        mGoodsCollectionlogic = GoodsCollectionlogic;
    }

    public void setView(IProductCollectionOperationView view,Context context){
        mContext = context;
        mView = view;
    }

    /**
     * 进行商品收藏操作
     *
     * @param goodsId
     */
    public void goodsCollection(String goodsId){
        mGoodsCollectionlogic.params(goodsId,"1");
        mOperationType = 1;
        mGoodsCollectionlogic.execute(new GoodsCollectionSubscriber(mContext));
    }

    /**
     * 进行商品取消收藏操作
     *
     * @param goodsId
     */
    public void goodsCollectioncanle(String goodsId){
        mGoodsCollectionlogic.params(goodsId,"2");
        mOperationType = 2;
        mGoodsCollectionlogic.execute(new GoodsCollectionSubscriber(mContext));
    }

    /**
     * 判断商品是否收藏
     *
     * @param goodsId
     */
    public void goodsIsCollection(String goodsId){
        mGoodsCollectionlogic.params(goodsId,"3");
        mOperationType = 3;
        mGoodsCollectionlogic.execute(new GoodsCollectionSubscriber(mContext));
    }

    private class GoodsCollectionSubscriber extends ShowLoadingSubscriber<Boolean> {

        public GoodsCollectionSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A true result for any action marks the collected-products list as needing a refresh.
            // A false result counts as a failure only for add or remove. For a check (3), false
            // just means the product is not collected, so it goes to collectionSuccess as well.
            if(aBoolean){
                NeedRefData.setCollectionProductFragmentIsRefData(true);
                mView.collectionSuccess(aBoolean,mOperationType);
            }else if (mOperationType == 3) {
                mView.collectionSuccess(aBoolean,mOperationType);
            }else {
                mView.collectionFailed("收藏失败");
            }
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.collectionFailed(throwable.getMessage());
        }


    }
}
