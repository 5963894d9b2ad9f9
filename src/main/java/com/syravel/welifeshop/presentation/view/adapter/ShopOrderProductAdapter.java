/*
 * Lists the goods of one order as rows, each with an image, a name and a quantity written as "x"
 * plus the count. The goods list is stored as given and never replaced.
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
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

import java.util.List;

public class ShopOrderProductAdapter extends BaseAdapter {

    /**
     * Held by reference, so the row count and contents follow the caller's list.
     */
    private List<ProductOrderEntity.ProductOrderGoodsItem> mGoodsItems;
    private Context mContext;

    public ShopOrderProductAdapter(Context context, List<ProductOrderEntity.ProductOrderGoodsItem> goodsItems){
        mContext = context;
        mGoodsItems = goodsItems;
    }

    @Override
    public int getCount() {
        return mGoodsItems.size();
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

        ProductOrderEntity.ProductOrderGoodsItem item = mGoodsItems.get(position);

        // For a new row, the holder's widgets are looked up once and the holder is stored in the
        // view tag, so later reuses skip the lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_layout_order_product_list_item, null);
            HoldView holdView = new HoldView();
            holdView.mCompanyImage = (ImageView)convertView.findViewById(R.id.usermanager_layout_order_product_list_item_image);
            holdView.mName = (TextView)convertView.findViewById(R.id.usermanager_layout_order_product_list_item_name);
            holdView.mNum = (TextView)convertView.findViewById(R.id.usermanager_layout_order_product_list_item_num);
            convertView.setTag(holdView);
        }

        HoldView holdView = (HoldView) convertView.getTag();
        // Each bind sets the image, name and quantity again, because a recycled row may still show
        // another goods item.
        ImageLoaderManager.loaderFromUrl(item.getImage(), holdView.mCompanyImage);
        holdView.mName.setText(item.getName());
        // The quantity is shown after an "x" prefix, so 2 is shown as "x2".
        holdView.mNum.setText("x" + item.getProductNums() );

        return convertView;
    }

    private class HoldView{
        ImageView mCompanyImage;
        TextView mName;
        TextView mNum;
    }

}
