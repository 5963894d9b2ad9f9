/*
 * Sends shop collection requests to CollectionOperationLogic and reports the outcome to the view.
 * Each public method sets a type code of 1, 2 or 3 and passes it as a string together with the
 * shop ID. It then starts the request with a fresh subscriber, which reads the same code back when
 * the Boolean result arrives.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.CollectionOperationLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IShopCollectionOperationView;
import com.syravel.welifeshop.util.NeedRefData;

public class ShopCollectionOperationPresenter {
    private IShopCollectionOperationView mView;
    private final CollectionOperationLogic mCollectionOperationLogic;
    private Context mContext;
    /**
     * Shared by all requests and read in onNext1 when a result comes back, so the type reported is
     * that of the most recent call, not necessarily the call that produced the result.
     */
    private int mType;
    public ShopCollectionOperationPresenter(CollectionOperationLogic collectionOperationLogic) {
        mCollectionOperationLogic = collectionOperationLogic;
    }
    public void setView(IShopCollectionOperationView view,Context context) {
        this.mContext = context;
        this.mView = view;
    }
    public void shopCollection(String shopID) {
        mType = 1;
        mCollectionOperationLogic.params(shopID,""+mType);
        mCollectionOperationLogic.execute(new CollectionOperation(mContext));
    }
    public void shopCollectioncanle(String shopID) {
        mType = 2;
        mCollectionOperationLogic.params(shopID,""+mType);
        mCollectionOperationLogic.execute(new CollectionOperation(mContext));
    }
    public void shopIsCollection(String shopID) {
        mType = 3;
        mCollectionOperationLogic.params(shopID,""+mType);
        mCollectionOperationLogic.execute(new CollectionOperation(mContext));
    }
    private class CollectionOperation extends ShowLoadingSubscriber<Boolean> {
        public CollectionOperation(Context context) {
            super(context);
        }
        @Override
        public void onCompleted1() {

        }
        @Override
        public void onError1(Throwable e) {
            mView.collectionOperationFailed(e.getMessage());

        }
        @Override
        public void onNext1(Boolean bool) {
            // A true result marks the collected-shop list for refresh and reports success with the
            // current type.
            if (bool) {
                NeedRefData.setCollectionShopFragmentIsRefData(true);
                mView.collectionOperationSuccess(bool,mType);
            } else if (mType == 3) {
                mView.collectionOperationSuccess(bool,mType);
            } else {
                mView.collectionOperationFailed("收藏失败");
            }
        }
    }

}
