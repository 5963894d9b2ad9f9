/*
 * Lists products from a ProductBondEntity, showing each item's image, name, score and return
 * score, and appends further pages through addList. Rows are built once by the inner HoldView,
 * stored in the view tag and rebound to the item at each position. Rows have no click handling.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductBondEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class BondProductAdapter extends BaseAdapter {

    /**
     * Public and held by reference, so addList appends into the caller's own entity as pages
     * arrive.
     */
    public ProductBondEntity mProductBondEntities;
    private Context mContext;


    public BondProductAdapter(ProductBondEntity productEntity, Context mContext) {
        this.mProductBondEntities = productEntity;
        this.mContext = mContext;
    }

    /**
     * Appends the new page's items, then takes its paging fields and redraws. For example, 20 rows
     * plus a 10-item page make getCount return 30.
     */
    public void addList(ProductBondEntity productBondEntity){
        mProductBondEntities.mProductItems.addAll(productBondEntity.mProductItems);
        mProductBondEntities.currentPage = productBondEntity.currentPage;
        mProductBondEntities.totalPage = productBondEntity.totalPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProductBondEntities.mProductItems.size();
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
        // position indexes mProductItems, whose size getCount returns.
        ProductBondEntity.ProductItem item = mProductBondEntities.mProductItems.get(position);
        // A new holder and layout are created only when there is no row to recycle; reused rows
        // just rebind through the stored tag.
        if(convertView == null){
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView)convertView.getTag()).initValue(item);

        return convertView;
    }

    private class HoldView{
        private View mView;

        private ImageView mProduct;
        private TextView mName;
        private TextView mScore;
        private TextView mReturnScore;

        public View initView(){
            mView = LayoutInflater.from(mContext).inflate(R.layout.product_activity_bond_product_list_item, null);

            mProduct = (ImageView) mView.findViewById(R.id.product_activity_bond_product_list_item_iamge);
            mName = (TextView) mView.findViewById(R.id.product_activity_bond_product_list_item_name);
            mScore = (TextView) mView.findViewById(R.id.product_activity_bond_product_list_item_scroe);
            mReturnScore = (TextView) mView.findViewById(R.id.product_activity_bond_product_list_item_get);

            return mView;
        }

        public void initValue(ProductBondEntity.ProductItem productItem){

            // The image is loaded with loadBigImage from a single image field, unlike the other
            // product lists here, which decode goods_pic JSON.
            ImageLoaderManager.loadBigImage(productItem.image,mProduct);
            mName.setText(productItem.name);
            mScore.setText(productItem.score);
            mReturnScore.setText(productItem.returnScore);
        }
    }
}
