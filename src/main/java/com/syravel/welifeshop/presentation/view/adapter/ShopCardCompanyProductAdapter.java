/*
 * Shows the goods of one company group in a shopping cart as list rows, each with a check box, a
 * quantity stepper and a delete icon. The adapter is built with the group's goods list and the
 * group's index in the outer cart list. Each row's holder reads and writes its check state through
 * ShoppingCartDataManager.IsSelectManager, keyed by that group index and the row position. Taps on
 * the row's controls are passed to the OnItemOperationListener given through
 * setOnItemOperationListener.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ShoppingCartItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ShoppingCartDataManager;

import java.util.List;

public class ShopCardCompanyProductAdapter extends BaseAdapter {

    /**
     * Stored exactly as passed in, so the row count and contents always come from the caller's
     * list.
     */
    private List<ShoppingCartItem.ShoppingCartItemGoods> mCartItemGoods;
    private Context mContext;
    /**
     * Index of this goods list's company group in the enclosing cart list; used as the first key
     * for every check-state read and write.
     */
    private int mParentPosition;
    private OnItemOperationListener mOnItemOperationListener;

    /**
     * For onAdd and onSub, num is the new quantity already shown in the row, not a step size.
     */
    public interface OnItemOperationListener {
        void checkChild( int parentPosition, int position);
        void onAdd(String goodsId, int num);
        void onDelete(String productId);
        void onSub(String goodsId, int num);
    }

    public void setOnItemOperationListener(OnItemOperationListener mOnItemOperationListener) {
        this.mOnItemOperationListener = mOnItemOperationListener;
    }

    public ShopCardCompanyProductAdapter(Context context,List<ShoppingCartItem.ShoppingCartItemGoods> cartItemGoods, int parentPosition) {
        mContext = context;
        mCartItemGoods = cartItemGoods;
        mParentPosition = parentPosition;
    }

    @Override
    public int getCount() {
        return mCartItemGoods.size();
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
        // The item is fetched before the recycling branch, so a new row and a recycled row are
        // bound to the same data.
        ShoppingCartItem.ShoppingCartItemGoods item = mCartItemGoods.get(position);

        // A row is inflated only when there is no recycled view. Its holder goes into the view tag
        // so later calls reuse the widgets already found.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.usermanager_layout_shoppingcart_have_product_company_product_listview_item,
                    null);
            HoldView holdView = new HoldView();
            holdView.initView(convertView);
            convertView.setTag(holdView);
        }

        HoldView holdView = (HoldView) convertView.getTag();
        // Rebinding on every call is needed because a recycled row may still show another item,
        // its check state and its quantity.
        holdView.initValues(item,position);

        return convertView;
    }

    /**
     * Caches the row's widgets and also serves as the click listener for all four controls. mItem
     * and mPosition are overwritten on each bind, so a click always acts on the item the row
     * currently shows.
     */
    private class HoldView implements View.OnClickListener {
        CheckBox mCheckBox;
        ImageView mProductImage;
        TextView mName;
        TextView mScore;
        TextView mReturnScore;
        Button mAddProduct;
        Button mMinuProduct;
        TextView mProductNumber;
        ImageView mDelete;

        ShoppingCartItem.ShoppingCartItemGoods mItem;
        int mPosition;

        public void initView(View convertView) {
            mCheckBox = (CheckBox) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_check);
            mProductImage = (ImageView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_product_image);
            mName = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_product_name);
            mScore = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_product_price);
            mReturnScore = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_get);
            mAddProduct = (Button) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_add);
            mMinuProduct = (Button) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_minu);
            mProductNumber = (TextView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_num);
            mDelete = (ImageView) convertView.findViewById(R.id.usermanager_layout_shoppingcart_have_product_list_item_delete);
        }

        private void initValues(ShoppingCartItem.ShoppingCartItemGoods item, int position){
            mItem = item;
            mPosition = position;
            ImageLoaderManager.loaderFromUrl(item.getmGoodsImage(),mProductImage);
            mName.setText(item.getmGoodsName());
            // The check state comes from the shared selection manager rather than from the item,
            // so it stays right when rows are recycled.
            mCheckBox.setChecked(ShoppingCartDataManager.IsSelectManager.getChiledCheck(mParentPosition, position));
            mScore.setText(item.getmScore());
            mReturnScore.setText(item.getmReturnScore());
            mProductNumber.setText(item.getmQty());
            mCheckBox.setTag(position);
            // The same holder is registered again on each bind; this replaces the earlier
            // registration instead of adding another one.
            mCheckBox.setOnClickListener(this);
            mAddProduct.setOnClickListener(this);
            mMinuProduct.setOnClickListener(this);
            mDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.usermanager_layout_shoppingcart_have_product_list_item_check:
                    // The new state is stored before the listener is called, so the listener reads
                    // the updated selection for this parent and row.
                    ShoppingCartDataManager.IsSelectManager.setChildCheck(mParentPosition,mPosition, ((CheckBox)v).isChecked());
                    mOnItemOperationListener.checkChild(mParentPosition,mPosition);
                    break;
                case R.id.usermanager_layout_shoppingcart_have_product_list_item_add:
                    if (mOnItemOperationListener != null){
                        // The next quantity is the item's quantity string parsed plus one. For
                        // example, "3" shows 4 and sends onAdd(goodsId, 4).
                        int num = Integer.valueOf(mItem.getmQty()) + 1;
                        mProductNumber.setText(num + "");
                        mOnItemOperationListener.onAdd(mItem.getmGoodsID(), num);
                    }
                    break;
                case R.id.usermanager_layout_shoppingcart_have_product_list_item_minu:
                    if (mOnItemOperationListener != null){
                        int num = Integer.valueOf(mItem.getmQty());
                        // The stepper stops at 1. A quantity of "1" returns with no change and no
                        // callback, while "2" becomes 1 and is sent through onSub.
                        if (num == 1) return;
                        num = num - 1;
                        mProductNumber.setText(num + "");
                        mOnItemOperationListener.onSub(mItem.getmGoodsID(), num);
                    }
                    break;
                case R.id.usermanager_layout_shoppingcart_have_product_list_item_delete:
                    if (mOnItemOperationListener != null){
                        // The goods id is what gets passed, even though the interface names this
                        // parameter productId.
                        mOnItemOperationListener.onDelete(mItem.getmGoodsID());
                    }
                    break;
            }
        }
    }

}
