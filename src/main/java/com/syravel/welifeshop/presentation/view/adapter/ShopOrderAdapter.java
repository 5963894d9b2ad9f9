/*
 * Shows the user's shop orders as rows, each with a store name, a goods-count and total line, a
 * status label and a nested goods list. ShopOrderProductList builds that nested list and its view
 * is put into a container in the row. setProductOrderEntity swaps in a new order list and
 * refreshes the rows. Tapping a row opens the order detail screen through Navigator, passing the
 * order id, the store id and the status.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.order.common.ShopOrderProductList;

import java.util.List;

public class ShopOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductOrderEntity> mProductOrderEntities;

    /**
     * notifyDataSetChanged makes the list ask again for the count and for the visible rows of the
     * new data.
     */
    public void setProductOrderEntity(List<ProductOrderEntity> productOrderEntity) {
        mProductOrderEntities = productOrderEntity;
        notifyDataSetChanged();
    }

    public ShopOrderAdapter(Context context, List<ProductOrderEntity> productOrderEntity){
        mContext = context;
        mProductOrderEntities = productOrderEntity;
    }

    @Override
    public int getCount() {
        return mProductOrderEntities.size();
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
        ProductOrderEntity orderEntity = mProductOrderEntities.get(position);

        // Here the holder inflates its own layout and returns the root view, which is then tagged
        // with that holder for reuse.
        if(convertView == null){
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }

        HoldView holdView = (HoldView) convertView.getTag();
        holdView.initValues(orderEntity);

        return convertView;
    }

    private class HoldView{
        View mView;
        TextView mCompanyName;
        TextView mProductInfo;
        TextView mStatus;
        ViewGroup mContextGroup;
        private ProductOrderEntity mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_list_item, null);
            mContextGroup = (ViewGroup)mView.findViewById(R.id.order_layout_shop_order_list_item_context);
            mCompanyName = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_company_name);
            mProductInfo = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_product_info);
            mStatus = (TextView) mView.findViewById(R.id.order_layout_shop_order_list_item_order_status);
            return mView;
        }

        public void initValues(ProductOrderEntity item) {
            mItem = item;
            mCompanyName.setText(item.getOrderGoods().getStoreName());
            // Joins the total goods count with the order's unit string. For example, a count of 3
            // gives "共3件商品  合计 ：" followed by that unit string.
            mProductInfo.setText("共" + item.getOrderGoods().getTotalGoodsAmount() + "件商品  合计 ：" + item.getUnit_str());
            mStatus.setText(getStatus(item.getStatus()));

            // A recycled row still holds the previous order's goods list. Without clearing it
            // first, each bind would stack another list under the old one.
            mContextGroup.removeAllViews();
            ShopOrderProductList shopOrderProductList = new ShopOrderProductList(mContext,item.getOrderGoods().getGoodsItems());
            mContextGroup.addView(shopOrderProductList.getView());
            
            // A new listener is set on every bind. It reads mItem when clicked, so it always
            // navigates for the order now shown in the row.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Navigator().navigateToOrderBuyProductDec(mContext,mItem.getId(),mItem.getOrderGoods().getStoreId(),mItem.getStatus());
                }
            });
        }
    }

    /**
     * Maps status codes "2" to "5" to fixed display labels. Any other code gives an empty label,
     * so that row shows no status text.
     */
    private String getStatus(String status){
        if(status.equals("2"))
            return "待发货";
        else if(status.equals("3"))
            return "待收货";
        else if(status.equals("4"))
            return "待评价";
        else if(status.equals("5"))
            return "已完成";
        return "";
    }

}
