/*
 * Deletes one user address through RemoveUserAddressLogic and reports the result to an
 * IAddressRemoveView. On success it passes back the id string that the logic emits. setView here
 * takes the Context first and the view second.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.domain.user.logic.RemoveUserAddressLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IAddressRemoveView;

public class AddressRemovePresenter {

    private Context mContext;
    private IAddressRemoveView mView;
    private final RemoveUserAddressLogic mRemoveUserAddressLogic;

    public AddressRemovePresenter(RemoveUserAddressLogic removeUserAddressLogic) {
        this.mRemoveUserAddressLogic = removeUserAddressLogic;
    }

    public void setView(Context context, IAddressRemoveView view) {
        this.mContext = context;
        this.mView = view;
    }

    public void remove(String addressID) {
        this.mRemoveUserAddressLogic.setParams(addressID);
        // setView must run first, because the subscriber captures mContext when it is created and
        // its callbacks read mView.
        this.mRemoveUserAddressLogic.execute(new RemoveUserAddressSubscriber(mContext));
    }

    private class RemoveUserAddressSubscriber extends ShowLoadingSubscriber<String> {


        public RemoveUserAddressSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            mView.removeAddressFailed(throwable.getMessage());
        }

        @Override
        public void onNext1(String addressID) {
            // This id comes from the logic's result, not from the argument given to remove.
            mView.removeAddressSuccess(addressID);
        }

        @Override
        public void onCompleted1() {

        }
    }
}
