/*
 * Shows the empty shopping cart screen: a grid of recommended products and, for a user who is not
 * logged in, a login prompt. On view creation the fields are bound, the presenter gets an inner
 * view object and is asked to load products, and it hands back an adapter that the grid displays.
 * Tapping a product opens its details by grid position. Tapping login opens the login screen,
 * whose success is passed up to a parent fragment that implements OnUserLoginListener.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.ShoppingCartNotProductPresenter;
import com.syravel.welifeshop.presentation.view.IShoppingCartNotProductView;
import com.syravel.welifeshop.presentation.view.NoDoubleClickListener;
import com.syravel.welifeshop.presentation.view.activity.user.UserLoginActivity;

import moon.android.util.logging.Logger;

public class ShoppingCartEmptyFragment extends BaseFragment {
    // Bound by ShoppingCartEmptyFragment$$ViewBinder
    GridView mShowRecommendProduct;
    Button mUserLogin;
    RelativeLayout mUserLoginLayout;

    /**
     * Built with the field initializer, so a presenter exists before onCreateView hands it a view.
     */
    private ShoppingCartNotProductPresenter mPresenter = new ShoppingCartNotProductPresenter(ShopComponent.getRecommendProductLogic());

    private final String LOG_TAG = ShoppingCartEmptyFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment_shopping_cart_empty, container, false);
        ButterKnife.bind(this, view);
        // A logged-in user gets the whole login layout hidden, so the button's listener is only
        // set when the button can be seen.
        if (UserSession.getInstance().logined()) {
            mUserLoginLayout.setVisibility(View.GONE);
        } else {
            mUserLogin.setOnClickListener(mClickListener);
        }
        // The view must be set before bandProduct, since the presenter reports its adapter or
        // error back through it.
        mPresenter.setView(new ShoppingCartNotProductView(), getActivity());
        mPresenter.bandProduct();
        setListener();
        return view;
    }

    private void setListener() {
        mShowRecommendProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //屏幕上的产品是按照index顺延排序的，所以直接取就行了
                ProductEntity productEntity = (ProductEntity) mPresenter.getProductEntities().get(position);
                // Only the product id is handed on to the details screen.
                new Navigator().navigateToProductInfo(getActivity(), productEntity.getId());
            }
        });
    }

    /**
     * Receives the presenter's results: the adapter is cast to ListAdapter for the grid, and a
     * load failure becomes a toast.
     */
    private class ShoppingCartNotProductView implements IShoppingCartNotProductView {
        @Override
        public void bandProduct(Adapter adapter) {
            mShowRecommendProduct.setAdapter((ListAdapter) adapter);
        }

        @Override
        public void bandProductFaild(String msg) {
            showToastMessage(msg);
        }

        @Override
        public void isShowLoginMoudle(boolean isShow) {

        }
    }

    /**
     * Only the login button's id is handled; any other id falls through the switch with no effect.
     */
    private NoDoubleClickListener mClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_user_login:
                    // The callback is handed to the login screen so that a successful login can
                    // reach this fragment's parent.
                    Navigator.getInstance().navigateToUserLogin(getContext(), new UserLoginCallback());
                    break;
            }
        }
    };

    /**
     * Implemented by a parent fragment that needs to refresh after a login made from this screen.
     */
    public interface OnUserLoginListener {
        void userLoginSuccess();
    }

    private class UserLoginCallback implements UserLoginActivity.LoginSucessListener {
        @Override
        public void onLoginSuccess() {
            Logger.debug(LOG_TAG, "UserLoginCallback#onLoginSuccess");
            // If the parent does not implement the interface, the success is only logged.
            if (getParentFragment() instanceof OnUserLoginListener) {
                Logger.debug(LOG_TAG, "UserLoginCallback#onLoginSuccess, listener.userLoginSuccess");
                ((OnUserLoginListener) getParentFragment()).userLoginSuccess();
            } else {
                Logger.debug(LOG_TAG, "UserLoginCallback#onLoginSuccess, no listener");
            }
        }
    }
}
