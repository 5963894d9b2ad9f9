/*
 * Supplies rows for a list of barter products held in one BarterProductListEntity, which grows
 * page by page through addData. getView builds each row once through the inner HoldView, keeps the
 * holder in the row's tag, and rebinds it to the item at the requested position on every call.
 * Clicking a row passes the bound item's store_id to the registered listener, if there is one.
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
import com.syravel.welifeshop.data.my_common.entity.BarterProductListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;

public class BarterAllProductListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so addData appends into the caller's own entity, and getCount
     * reads the size of its mItems list.
     */
    private BarterProductListEntity mBarterProductEntity;
    private BarterAllProductListAdapterListener mListener;

    public BarterAllProductListAdapter(Context context, BarterProductListEntity productListEntity) {
        this.mContext = context;
        this.mBarterProductEntity = productListEntity;
    }

    /**
     * Merges the next page: the paging fields take the new page's values, its items are appended
     * after the existing ones, and then the list is told to redraw. For example, 10 shown rows
     * plus a 10-item page make getCount return 20.
     */
    public void addData(BarterProductListEntity productListEntity) {
        mBarterProductEntity.currentPage = productListEntity.currentPage;
        mBarterProductEntity.totalPage = productListEntity.totalPage;
        mBarterProductEntity.mItems.addAll(productListEntity.mItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBarterProductEntity.mItems.size();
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

        // A null convertView means the list has no row to recycle, so a new holder inflates the
        // layout and is kept in the tag. Recycled rows reuse that holder and are only rebound.
        if (convertView == null) {
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView)convertView.getTag()).initValues(mBarterProductEntity.mItems.get(position));

        return convertView;
    }

    private class HoldView {

        View mView;

        TextView mProductName;
        ImageView mIsCertified;
        TextView mId;
        TextView mAddress;
        TextView mTime;
        TextView mPrice;
        private TextView mDanWei;//单位
        private TextView mStock;//库存
        ImageView mProductImage;

        /**
         * The currently bound item. The row's click listener reads this field at click time, so a
         * recycled row reports the item it shows now, not the one it first showed.
         */
        BarterProductListEntity.BarterChildCategoryProductItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.shop_layout_barter_all_product_list_item, null);

            mProductName = (TextView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_name);
            mIsCertified = (ImageView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_is_certified);
            mId = (TextView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_id);
            mAddress = (TextView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_address);
            mTime = (TextView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_time);
            mPrice = (TextView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_price);
            mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_barter_all_product_list_item_image);
            mDanWei = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_dan_wei);
            mStock = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_ku_cuen);

            return mView;
        }

        public void initValues(BarterProductListEntity.BarterChildCategoryProductItem productItem) {
            mItem = productItem;

            // The certified badge is hidden for every item, whatever its data.
            mIsCertified.setVisibility(View.GONE);
            mProductName.setText(mItem.title);
            mId.setText(mItem.register_number);
            mAddress.setText(mItem.own);
            mTime.setText(mItem.create_time);
            mPrice.setText(mItem.goods_price);
            // Only type "2" items show a stock line, prefixed with a fixed label. Other types
            // clear the text so a recycled row does not keep an earlier item's stock. type must be
            // non-null, since equals is called on it.
            if(productItem.type.equals("2")){
                mStock.setText("库存:"+productItem.stock);
            }else{
                mStock.setText("");
            }
            mDanWei.setText(productItem.unit);

            // goods_pic holds JSON with image addresses; only the first decoded image is loaded
            // into the thumbnail.
            ImageLoaderManager.loaderFromUrl(BarterMgrUploadProductImageViewMgr.UploadProductImageObject.decodeUrlAddressJson(mItem.goods_pic).firstImage,mProductImage);

            // Setting a listener on each bind replaces the one already on the recycled view.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runBarterAllProductListAdapterListener(mItem.store_id);
                }
            });
        }
    }

    public void setBarterAllProductListAdapterListener(BarterAllProductListAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Forwards a row click and does nothing while no listener has been set.
     */
    public void runBarterAllProductListAdapterListener(String id) {
        if (mListener != null) {
            mListener.clickItem(id);
        }
    }

    public interface BarterAllProductListAdapterListener {
        public void clickItem(String id);
    }
}
