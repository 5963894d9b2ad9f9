/*
 * Shows the session's shopping cart in a list and lets the user select, edit, delete and settle
 * items. onCreateView binds the views, takes the cart from UserSession and hands it to a
 * ShoppingCartAdapter, whose row events come back through OperationShoppingCartCallback. Each
 * quantity change or deletion starts a new presenter, and its completion callback refreshes the
 * list and recomputes the total line. Selection flags live in the cart object: updateTotalSocre
 * reads getSelectedItems from it, and so do both bottom buttons. A toggle switches the bottom bar
 * between a settle mode and a delete mode.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.util.NumberTool;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.ShoppingCartPresenter;
import com.syravel.welifeshop.presentation.view.IShoppingCartView;
import com.syravel.welifeshop.presentation.view.NoDoubleClickListener;
import com.syravel.welifeshop.presentation.view.adapter.ShoppingCartAdapter;
import com.syravel.welifeshop.presentation.view.adapter.ShoppingCartProductAdapter;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class ShoppingCartShowFragment extends BaseFragment {
    private static final String HINT_ERROR1 = "可以银联支付的商品和不可以银联支付的商品不可以一起结算";
    private final String LOG_TAG = "ShoppingCartShowFragment";
    ListView mShowShoppingCart;

    ToggleButton mEditShoppingCart;

    CheckBox mSelectAll;

    TextView mShowAllPrice;

    Button mSettleImmediate;

    Button mDelete;
    /**
     * Holds the last computed total score as a string, set by updateTotalSocre. Before the first
     * computation it is "0".
     */
    String mSelectAllPrict = "0";

    /**
     * Read on every selection, total and button action. It is refreshed from UserSession each time
     * the view is created.
     */
    private ShoppingCart mShoppingCart;

    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Only the most recently created presenter is kept here. The full set is kept in the lists
     * below.
     */
    private ShoppingCartPresenter.AddProductPresenter mAddProductPresenter;
    private ShoppingCartPresenter.RemoveProductPresenter mRemoveProductPresenter;
    /**
     * Grows by one entry for every quantity change and every delete. It is emptied only in
     * onDestroy, after each presenter in it has been destroyed.
     */
    private final List<ShoppingCartPresenter.AddProductPresenter> mAddProductPresenters = new ArrayList<ShoppingCartPresenter.AddProductPresenter>();
    private final List<ShoppingCartPresenter.RemoveProductPresenter> mRemoveProductPresenters = new ArrayList<ShoppingCartPresenter.RemoveProductPresenter>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(LOG_TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.shop_fragment_show_shopping_cart, container, false);
        // Binding must come first, because the adapter setup and initViews below use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        mShoppingCart = UserSession.getInstance().getShoppingCart();
        // The adapter gets its own getShoppingCart() result plus the callback that turns row edits
        // into presenter calls.
        mShoppingCartAdapter = new ShoppingCartAdapter(getContext(), UserSession.getInstance().getShoppingCart(), new OperationShoppingCartCallback());
        mShowShoppingCart.setAdapter(mShoppingCartAdapter);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every presenter created by an add, change or remove is kept, so all of them are
        // destroyed here.
        for (ShoppingCartPresenter.AddProductPresenter presenter : mAddProductPresenters) {
            presenter.destroy();
        }
        mAddProductPresenters.clear();
        for (ShoppingCartPresenter.RemoveProductPresenter presenter : mRemoveProductPresenters) {
            presenter.destroy();
        }
        mRemoveProductPresenters.clear();
    }

    private void initViews() {
        // Fills the total line with a zero price and a zero score until onStart computes the real
        // values.
        String totalScore = String.format(getString(R.string.shop_shopping_cart_settle_score), 0.0, 0);
        mShowAllPrice.setText(totalScore);
        mEditShoppingCart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means edit mode: the total and the settle button are hidden and only the
                // delete button shows. Unchecking restores the settle layout.
                if (isChecked) {
                    // 编辑
                    mShowAllPrice.setVisibility(View.GONE);
                    mSettleImmediate.setVisibility(View.GONE);
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    // 完成
                    mDelete.setVisibility(View.GONE);
                    mShowAllPrice.setVisibility(View.VISIBLE);
                    mSettleImmediate.setVisibility(View.VISIBLE);
                }
            }
        });

        mSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the selected flag on the cart's items first, so the total and the redrawn
                // rows reflect the new selection. Both branches below do the same thing.
                mShoppingCart.selectAll(isChecked);
                if (isChecked) {
                    updateTotalSocre();
                    updateShoppingCartData();
                } else {
                    updateTotalSocre();
                    updateShoppingCartData();
                }
            }
        });
        mSettleImmediate.setOnClickListener(mClickListener);
        mDelete.setOnClickListener(mClickListener);
    }

    /**
     * Shared by the settle and delete buttons. Both act only on the currently selected items, and
     * a click with nothing selected returns without doing anything.
     */
    private NoDoubleClickListener mClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            List<ShoppingCartProductModel> products = mShoppingCart.getSelectedItems();
            Logger.debug(LOG_TAG, "Selected product size:" + products.size());
            if (products.size() == 0) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_settle_immediate: {
                    Logger.debug(LOG_TAG, "Settle, selected product size:" + products.size());
                    // checkselectedProducts rejects only an empty list.
                    if (!checkselectedProducts(products)) {
                        return;
                    }
                    gotoProductBuy(products);
                    break;
                }
                case R.id.btn_delete: {
                    Logger.debug(LOG_TAG, "Delete, selected product size:" + products.size());
                    // Two parallel lists filled in the same order, so index i in each refers to
                    // the same selected product.
                    List<String> goodsIds = new ArrayList<String>();
                    List<String> ids = new ArrayList<String>();
                    for (ShoppingCartProductModel product : products) {
                        Logger.debug(LOG_TAG, "delete goodid[%s]", product.goodsId);
                        goodsIds.add(product.goodsId);
                        ids.add(product.id);
                    }
                    // A fresh presenter for each delete. It is registered in the list so onDestroy
                    // can destroy it.
                    mRemoveProductPresenter = new ShoppingCartPresenter.RemoveProductPresenter(getContext(), ShopComponent.getShoppingCartRemoveLogic(), new RemoveProductCallback());
                    mRemoveProductPresenters.add(mRemoveProductPresenter);
                    mRemoveProductPresenter.start(goodsIds, ids);
                    break;
                }
            }
        }
    };


    /**
     * Returns false for an empty list and true for any other.
     */
    private boolean checkselectedProducts(List<ShoppingCartProductModel> products) {
        if (products.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Passes the selected items to the Navigator, which opens the purchase flow for them.
     */
    protected void gotoProductBuy(List<ShoppingCartProductModel> products) {
        new Navigator().bavgateToProductBuyShoppingCart(getActivity(), products);
    }

    /**
     * The adapter exists only after onCreateView, so a callback that arrives earlier skips the
     * refresh.
     */
    private void updateShoppingCartData() {
        if (mShoppingCartAdapter != null) {
            mShoppingCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the score, price and quota of the selected items, each multiplied by its quantity.
     * Example: score 150 with quantity 2, price 9.5 and quota "3" gives score 300, price 19.0 and
     * money 6.0. A non-zero money sum switches the display to the second format string.
     */
    public void updateTotalSocre() {
        double finalTotalPrice = 0.0;
        long fianlTotalScore = 0;
        double finalAllMoney = 0;
        List<ShoppingCartProductModel> products = mShoppingCart.getSelectedItems();
        for (ShoppingCartProductModel product : products) {
            // Each item's score times its quantity is cast to long before it is added, so any
            // fractional part is dropped per item.
            fianlTotalScore += (long) (product.score * product.quantity);
            finalTotalPrice += product.price * product.quantity;
            // An empty or null quota is skipped. A non-numeric quota makes Integer.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(product.quota)) {
                finalAllMoney += Integer.valueOf(product.quota) * product.quantity;
            }
        }
        String totalScore = String.format(getString(R.string.shop_shopping_cart_settle_score), NumberTool.getDecimalFormatByTow(finalTotalPrice), fianlTotalScore);
        // When the money sum is non-zero, the second format string is used; the money is passed as
        // text, such as "6.0".
        if (finalAllMoney != 0.0) {
            totalScore = String.format(getString(R.string.shop_shopping_cart_settle_score2), finalAllMoney + "", NumberTool.getDecimalFormatByTow(finalTotalPrice), fianlTotalScore);
        }
        // Only the score is kept in this field; the price and the money sum go only into the
        // displayed text.
        this.mSelectAllPrict = fianlTotalScore + "";
        mShowAllPrice.setText(totalScore);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputes the total every time the fragment starts, replacing the zero text set in
        // initViews.
        updateTotalSocre();
    }

    /**
     * Receives row events from the adapter. onAdd and onSub both pass the adapter's quantity
     * straight to changeQuantity, each through a new registered presenter.
     */
    private class OperationShoppingCartCallback implements ShoppingCartProductAdapter.OnShoppingCartChangeListener {

        @Override
        public void onDelete(String goodsId, String Id) {
            mRemoveProductPresenter = new ShoppingCartPresenter.RemoveProductPresenter(
                    getContext(),
                    ShopComponent.getShoppingCartRemoveLogic(),
                    new RemoveProductCallback());
            mRemoveProductPresenters.add(mRemoveProductPresenter);
            // The single-item form of start, taking the one goods id and row id given by the
            // adapter.
            mRemoveProductPresenter.start(goodsId, Id);
        }

        @Override
        public void onAdd(String goodsId, int quantity) {
            mAddProductPresenter = new ShoppingCartPresenter.AddProductPresenter(
                    getContext(),
                    ShopComponent.getShoppingCartAddLogic(),
                    ShopComponent.getShoppingCartAddNewItemLogic(),
                    new AddProductCallback());
            mAddProductPresenters.add(mAddProductPresenter);
            mAddProductPresenter.changeQuantity(goodsId, quantity);
        }

        @Override
        public void onSub(String goodsId, int quantity) {
            mAddProductPresenter = new ShoppingCartPresenter.AddProductPresenter(
                    getContext(),
                    ShopComponent.getShoppingCartAddLogic(),
                    ShopComponent.getShoppingCartAddNewItemLogic(),
                    new AddProductCallback());
            mAddProductPresenters.add(mAddProductPresenter);
            mAddProductPresenter.changeQuantity(goodsId, quantity);
        }

        @Override
        public void onSelected() {
            // A selection change only recomputes the total. The adapter is not notified from here.
            updateTotalSocre();
        }

    }

    /**
     * On success it redraws the list and then the total. On failure it shows the presenter's
     * message in a dialog.
     */
    private class RemoveProductCallback implements IShoppingCartView.OnRemoveProductListener {

        @Override
        public void onRemoveCompleted() {
            updateShoppingCartData();
            updateTotalSocre();
        }

        @Override
        public void onRemoveFailed(String providedExceptionMessage) {
            ErrorHandler.dialog(getContext(), providedExceptionMessage);
        }

    }

    /**
     * Same handling as removal: on success it refreshes the list and the total, and on failure it
     * shows a dialog.
     */
    private class AddProductCallback implements IShoppingCartView.OnAddProductListener {
        @Override
        public void onAddCompleted() {
            updateShoppingCartData();
            updateTotalSocre();
        }

        @Override
        public void onAddFailed(String providedExceptionMessage) {
            ErrorHandler.dialog(getContext(), providedExceptionMessage);
        }
    }

}
