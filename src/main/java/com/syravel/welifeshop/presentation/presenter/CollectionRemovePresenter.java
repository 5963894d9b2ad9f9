/*
 * Removes a goods item from the user's collection through CollectionRemoveLogic and tells an
 * ICollectionRemoveView whether it worked. setView must precede collectionRemove, since the
 * subscriber is built with mContext and calls mView.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.CollectionRemoveLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ICollectionRemoveView;

public class CollectionRemovePresenter {

    private Context mContext;
    private ICollectionRemoveView mView;
    private final CollectionRemoveLogic mCollectionRemoveLogic;

    public CollectionRemovePresenter(CollectionRemoveLogic collectionRemoveLogic) {
        this.mCollectionRemoveLogic = collectionRemoveLogic;
    }

    public void setView(ICollectionRemoveView view, Context context) {
        this.mContext = context;
        this.mView = view;
    }

    public void collectionRemove(String goodsId) {
        // This logic takes its argument through params, not setParams. It is set before execute so
        // that the request carries this goods id.
        this.mCollectionRemoveLogic.params(goodsId);
        this.mCollectionRemoveLogic.execute(new CollectionRemoveSubscriber(mContext));
    }

    private class CollectionRemoveSubscriber extends ShowLoadingSubscriber<Boolean> {

        public CollectionRemoveSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.collectionRemoveFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean bool) {
            // A false result and an error both reach collectionRemoveFailed. False uses the fixed
            // message, while an error uses the throwable's message.
            if (bool) {
                mView.collectionRemoveSuccess();
            } else {
                mView.collectionRemoveFailed("删除失败");
            }
        }

        @Override
        public void onCompleted1() {

        }
    }
}
