/*
 * Lists the stores in a shopping cart; each row holds a store checkbox, the store name and a
 * nested view of that store's goods. Rows and check states live in static ShoppingCartDataManager
 * members rather than in the adapter, so getCount, getView and onClick all read or write that
 * shared state by position. The adapter is the click listener for every store checkbox. On a click
 * it stores the new check state, redraws the list and then calls checkClick on the
 * ShopCardCompanyAdapterListener, while the item operation listener is passed down to each nested
 * goods list.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ShopCardProductList;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ShoppingCartDataManager;

public class ShopCardCompanyAdapter extends BaseAdapter implements
        View.OnClickListener {
    private Context mContext;
    private ShopCardCompanyProductAdapter.OnItemOperationListener mOnItemOperationListener;
    public ShopCardCompanyAdapterListener mAdapterListener;

    public ShopCardCompanyAdapter(Context context, ShopCardCompanyProductAdapter.OnItemOperationListener onItemOperationListener,
                                  ShopCardCompanyAdapterListener adapterListener) {
        mContext = context;
        mOnItemOperationListener = onItemOperationListener;
        mAdapterListener = adapterListener;
    }

    @Override
    public int getCount() {
        // A null cart gives zero rows.
        return ShoppingCartDataManager.ShopCardDataListManager.getShopingCard() == null ? 0
                : ShoppingCartDataManager.ShopCardDataListManager.getShopingCard()
                        .size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position indexes the shared cart list, and the cast expects each element to be a
        // ShoppingCartItem.
        final ShoppingCartItem item = (ShoppingCartItem) ShoppingCartDataManager.ShopCardDataListManager
                .getShopingCard().get(position);
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(mContext)
                    .inflate(
                            R.layout.usermanager_layout_shoppingcart_have_product_company_list_item,
                            null);
            HoldView holdView = new HoldView();
            holdView.mCheckBox = (CheckBox) convertView
                    .findViewById(R.id.usermanager_receiver_listadapter_check);
            holdView.mCompanyName = (TextView) convertView
                    .findViewById(R.id.shop_product_buy_company_list_item_name);
            holdView.mProductConetxt = (ViewGroup) convertView
                    .findViewById(R.id.usermanager_layout_product_order_company_list_item_list_context);
            convertView.setTag(holdView);
        }
        HoldView holdView = (HoldView) convertView.getTag();
        // The check comes from the shared selection state for this store position, so it survives
        // row recycling.
        holdView.mCheckBox
                .setChecked(ShoppingCartDataManager.IsSelectManager
                        .getParentCheck(position));
        holdView.mCompanyName.setText(item.getmStoreName());
        // Clears the goods of the store the row showed before, then builds a fresh
        // ShopCardProductList for this store's goods.
        holdView.mProductConetxt.removeAllViews();
        ShopCardProductList shopingCartProduct = new ShopCardProductList(mContext,
                item.getmCartItemGoods(), position, mOnItemOperationListener);
        holdView.mProductConetxt.addView(shopingCartProduct.getView());
        // The position in the tag tells onClick which store was toggled.
        holdView.mCheckBox.setTag(position);
        holdView.mCheckBox.setOnClickListener(this);
        return convertView;
    }

    private class HoldView {
        CheckBox mCheckBox;
        TextView mCompanyName;
        ViewGroup mProductConetxt;
    }

    @Override
    public void onClick(View v) {
        // Only store checkbox clicks act; any other view reaching this listener is ignored.
        if (v.getId() == R.id.usermanager_receiver_listadapter_check) {
            ShoppingCartDataManager.IsSelectManager.setParentCheck((Integer) v.getTag(),
                    (((CheckBox) v).isChecked()));
            // Redraws every row, which rebuilds each nested goods list from the updated shared
            // state.
            notifyDataSetChanged();
            // 回调监听器
            if (mAdapterListener != null) {
                mAdapterListener.checkClick();
            }
        }
    }


    /**
     * Called after a store checkbox has changed the shared selection.
     */
    public interface ShopCardCompanyAdapterListener {
        void checkClick();
    }

}
