/*
 * Hosts the shopping cart tab and swaps between an empty-cart child and a cart-contents child in
 * one container. handle() picks which one to show from the login state and the session's cart. A
 * cart that needs updating is reloaded through a data presenter, and its callback then picks the
 * child from the loaded list. handle() runs on view creation, on start, when the fragment is shown
 * again and after a login made from the empty child. Hiding the fragment destroys the presenter
 * and removes the shown child.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.presenter.ShoppingCartPresenter;
import com.syravel.welifeshop.presentation.view.IShoppingCartView;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.List;

import moon.android.util.logging.Logger;

public class ShoppingCartFragment1 extends BaseFragment implements ShoppingCartEmptyFragment.OnUserLoginListener {

    private final int CONTAINER_ID = R.id.layout_shopping_cart_container;
    private ShoppingCartPresenter.GetDataPresenter mGetDataPresenter;

    /**
     * These flags record which child was last shown. The value is only written here and printed in
     * handle()'s log lines.
     */
    private static final int FLAG_SHOW_EMPTY_FRAGMENT = 10;
    private static final int FLAG_SHOW_DATA_FRAGMENT = 11;
    private int mShowFlag;
    /**
     * Kept so the shown child can be removed when this fragment is hidden.
     */
    private BaseFragment mCurrentShowFragment;

    private final String LOG_TAG = ShoppingCartFragment1.class.getSimpleName();

    private ShoppingCart mShoppingCart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.trace(LOG_TAG, "ShoppingCartFragment onCreateView");

        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        handle();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.trace(LOG_TAG, "ShoppingCartFragment onStart");
        // handle() also runs in onCreateView, which comes before onStart. On first creation it
        // therefore runs twice, and each run that shows a child creates a new instance.
        handle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mGetDataPresenter != null) {
            mGetDataPresenter.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-checks the cart. Hiding it calls destroy on the presenter
        // and removes the child, so a fresh child is chosen on the next show.
        if (hidden == false) {
            handle();
        } else {
            if (mGetDataPresenter != null) {
                mGetDataPresenter.destroy();
            }
            if (mCurrentShowFragment != null) {
                removeFragment(mCurrentShowFragment);
            }
        }
    }

    @Override
    public void userLoginSuccess() {
        handle();
    }

    /**
     * A user who is not logged in always gets the empty child. For a logged-in user the session's
     * cart decides: a cart that needs updating is loaded, a size of 0 shows the empty child, and
     * anything else shows the data child.
     */
    private void handle() {
        if (!UserSession.getInstance().logined()) {
            Logger.debug(LOG_TAG, "No user logined!, flag[%d]", mShowFlag);
            showEmptyFragment();
        } else {
            Logger.debug(LOG_TAG, "ther is a user logined!, flag[%d]", mShowFlag);
            mShoppingCart = UserSession.getInstance().getShoppingCart();

            // A stale cart is reloaded first and the choice is left to
            // GetShoppingCartDataCallback, so no new child is shown until it answers.
            if (mShoppingCart.isNeedUpdate()) {
                getShoppingCartData();
            } else if (mShoppingCart.size() == 0) {
                showEmptyFragment();
            } else {
                showDataFragment();
            }
        }
    }

    private void getShoppingCartData() {
        // The presenter is created once and reused by later loads; start() is called on every
        // load.
        if (mGetDataPresenter == null) {
            mGetDataPresenter = new ShoppingCartPresenter.GetDataPresenter(getContext(), ShopComponent.getShoppingCartDataLogic1(), new GetShoppingCartDataCallback());
        }
        mGetDataPresenter.start();
    }

    private class GetShoppingCartDataCallback implements IShoppingCartView.OnGetDataListener {
        @Override
        public void onGetCompleted(List<ShoppingCartProductModel> models) {
            // A null or empty list shows the empty child. For example, a list with one model shows
            // the data child.
            if (models == null || models.isEmpty()) {
                showEmptyFragment();
            } else if (models.size() == 0) {
                showEmptyFragment();
            } else {
                showDataFragment();
            }
        }

        @Override
        public void onGetFailed(String message) {
            // On failure the current child stays as it is and the message is shown in a dialog.
            ErrorHandler.dialog(getContext(), message);
        }
    }

    private void showDataFragment() {
        mShowFlag = FLAG_SHOW_DATA_FRAGMENT;
        // A new instance is made on every call and passed to replaceFragment with the container
        // id.
        mCurrentShowFragment = new ShoppingCartShowFragment();
        replaceFragment(CONTAINER_ID, mCurrentShowFragment);
    }

    private void showEmptyFragment() {
        mShowFlag = FLAG_SHOW_EMPTY_FRAGMENT;
        mCurrentShowFragment = new ShoppingCartEmptyFragment();
        replaceFragment(CONTAINER_ID, mCurrentShowFragment);
    }
}
