/*
 * Lists one row per company in a ShoppingCart, and each row is built and bound by a
 * ShoppingCartItemView. The company list is read again from the cart on every call, so changes to
 * the cart show after the next refresh. When a row reports a check click, the whole list is
 * refreshed so every visible row is bound again.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ShoppingCartItemView;

public class ShoppingCartAdapter extends BaseAdapter {

    protected static final String LOG_TAG = "ShoppingCartAdapter";

    private final Context mContext;
    private final ShoppingCartProductAdapter.OnShoppingCartChangeListener mListener;
    private final ShoppingCart mShoppingCart;

    public ShoppingCartAdapter(Context context, ShoppingCart cart,ShoppingCartProductAdapter.OnShoppingCartChangeListener listener) {
        mContext = context;
        mShoppingCart = cart;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mShoppingCart.getCompanies().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the company object at this position, read straight from the cart.
        return mShoppingCart.getCompanies().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        View view;
        ShoppingCartItemView shoppingCartItemView;
        // When there is no recycled view, a ShoppingCartItemView is created and stored in its
        // view's tag. A recycled view gives back its ShoppingCartItemView from the tag.
        if (convertView == null) {
            shoppingCartItemView = new ShoppingCartItemView(mContext,parent);
            view = shoppingCartItemView.getView();
            view.setTag(shoppingCartItemView);
        } else {
            shoppingCartItemView = (ShoppingCartItemView) convertView.getTag();
            view = convertView;
        }

        // Each bind passes this row's company, the whole cart and the change listener from the
        // constructor.
        shoppingCartItemView.init(mShoppingCart.getCompanies().get(position), mShoppingCart, mListener);
        // A new listener is set on every bind. A check click calls notifyDataSetChanged, so all
        // visible rows are bound again and show the changed selection.
        shoppingCartItemView.setShoppingCartItemViewListener(new ShoppingCartItemView.ShoppingCartItemViewListener() {
            @Override
            public void clickCheck() {
                notifyDataSetChanged();
            }
        });

        return view;
    }

}
