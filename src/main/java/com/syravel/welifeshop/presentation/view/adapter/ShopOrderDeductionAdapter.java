/*
 * Shows deduction items as rows with an image, a name, sales volume, original price, discount,
 * order id and a refund button. setProductOrderEntity replaces the list and refreshes the rows,
 * and a null list shows as empty. Tapping the image opens the item's detail URL in a web view
 * through Navigator. The refund button either shows an approved state or calls back to the
 * listener given in the constructor with the item's order id.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.OrderDeductionBean;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;

import java.util.List;

public class ShopOrderDeductionAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderDeductionBean.Item> mProductOrderEntities;
    /**
     * Gets refund requests and may be null; the refund click checks it before calling it.
     */
    private ShopOrderDeductionAdapterListener listener;

    public void setProductOrderEntity(List<OrderDeductionBean.Item> productOrderEntity) {
        mProductOrderEntities = productOrderEntity;
        notifyDataSetChanged();
    }

    public ShopOrderDeductionAdapter(Context context, List<OrderDeductionBean.Item> productOrderEntity, ShopOrderDeductionAdapterListener listener){
        mContext = context;
        mProductOrderEntities = productOrderEntity;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        if (mProductOrderEntities!=null){
            return mProductOrderEntities.size();
        }else {
            return 0;
        }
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
        // getView is only called for positions below getCount, so with a null list no row is asked
        // for and this get is not reached.
        OrderDeductionBean.Item orderEntity = mProductOrderEntities.get(position);

        if(convertView == null){
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }

        HoldView holdView = (HoldView) convertView.getTag();
        holdView.initValues(orderEntity);

        return convertView;
    }

    private class HoldView {
        View mView;
        ImageView icon;
        TextView title;
        TextView salesVolume;
        TextView money;
        TextView discount;
        TextView orderId;
        Button refund;

        private OrderDeductionBean.Item mItem;

        /**
         * Inflates the row layout and keeps the root view together with its child widgets, so a
         * recycled row needs no further lookups.
         */
        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.order_layout_shop_order_deduction_list_item, null);
            icon = mView.findViewById(R.id.ivIcon);
            title = mView.findViewById(R.id.tvTitle);
            salesVolume = mView.findViewById(R.id.salesVolume);
            money = mView.findViewById(R.id.money);
            discount = mView.findViewById(R.id.discount);
            orderId=mView.findViewById(R.id.orderId);
            refund=mView.findViewById(R.id.refund);
            return mView;
        }

        public void initValues(OrderDeductionBean.Item item) {
            mItem = item;
            // The item's pic string is used as the image URL for the icon.
            ImageLoaderManager.loaderFromUrl(item.pic,icon);
            title.setText(item.name);
            // Each line is a fixed label joined directly to the raw field value, with no number
            // formatting.
            salesVolume.setText("销量"+item.salesVolume);
            money.setText("原价:￥"+item.money);
            discount.setText("折扣%￥:"+item.discount);
            orderId.setText(item.orderId);
            // The click handler captures this bind's item, so it opens the detail page of the item
            // shown when the row was last bound.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Navigator()
                            .navigateToWebViewActivity(mContext,"商品详情",item.detailUrl,true);
                }
            });
            // An isRefund value of -1 shows the approved label and makes the button not clickable.
            // This also stops a listener left from an earlier bind of a recycled row from firing.
            // Any other value shows the apply label and attaches a refund callback.
            if (item.isRefund == -1) {
                refund.setClickable(false);
                refund.setText("申请退款通过");
            } else {
                refund.setClickable(true);
                refund.setText("申请退款");
                refund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                            listener.onRefund(item.orderId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for the refund button. It gets the order id of the row that was tapped.
     */
    public interface ShopOrderDeductionAdapterListener{
        /**
         * 申请退款
         * @param orderId
         */
        void onRefund(String orderId);
    }

}
