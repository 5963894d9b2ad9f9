/*
 * Shows the products of one shop from a ShopMainEntity's mShopMainItems list. There is no paging
 * method, so the list stays as the entity holds it. Rows are built once by the inner HoldView,
 * kept in the view tag and rebound for each position. A tap on the row and a tap on its button
 * both send the item's id to clickBuy on the registered listener.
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
import com.syravel.welifeshop.data.my_common.entity.ShopMainEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;

public class BarterShopInfoProductListAdapter extends BaseAdapter {

    private Context mContext;
    private ShopMainEntity mShopMainEntity;

    public BarterShopInfoProductListAdapter(Context context,ShopMainEntity shopMainEntity){
        this.mContext = context;
        this.mShopMainEntity = shopMainEntity;
    }

    @Override
    public int getCount() {
        return mShopMainEntity.mShopMainItems.size();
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

        // position indexes mShopMainItems directly, so it must be below getCount, which returns
        // that list's size.
        ShopMainEntity.ShopMainItem item = mShopMainEntity.mShopMainItems.get(position);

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

        private TextView mTitle;
        private TextView mTime;
        private Button mDec;
        private ImageView mProductImage;
        private TextView mProductPrice;
        private TextView mDanWei;//单位
        private TextView mStock;//库存

        /**
         * The bound item. Both click listeners read it at click time, so a recycled row reports
         * the item it now displays.
         */
        private ShopMainEntity.ShopMainItem mItem;

        public View initView(){

            // The holder keeps the inflated root so that initValue can attach the row click
            // listener to it.
            mView = LayoutInflater.from(mContext).inflate(R.layout.shop_layout_barter_shop_info_product_list_item,null);

            mTitle = (TextView) mView.findViewById(R.id.shop_layout_barter_shop_info_product_list_item_name);
            mTime = (TextView) mView.findViewById(R.id.shop_layout_barter_shop_info_product_list_item_time);
            mDec = (Button) mView.findViewById(R.id.shop_layout_barter_shop_info_product_list_item_dec);
            mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_barter_shop_info_product_list_item_image);
            mProductPrice = (TextView) mView.findViewById(R.id.shop_layout_barter_shop_info_product_list_item_price);
            mDanWei = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_dan_wei);
            mStock = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_ku_cuen);

            return mView;
        }

        public void initValue(final ShopMainEntity.ShopMainItem mainItem){
            mItem = mainItem;

            mTitle.setText(mItem.title);
            mTime.setText(mItem.create_time);
            // Only the first image decoded from the goods_pic JSON is loaded.
            ImageLoaderManager.loaderFromUrl(BarterMgrUploadProductImageViewMgr.UploadProductImageObject.decodeUrlAddressJson(mainItem.goods_pic).firstImage,mProductImage);
            mProductPrice.setText(mainItem.goods_price);
            // Stock text is shown only for type "2". Other types clear it so a recycled row does
            // not keep stale stock. type must be non-null.
            if(mainItem.type.equals("2")){
                mStock.setText("库存:"+mainItem.stock);
            }else{
                mStock.setText("");
            }
            mDanWei.setText(mainItem.unit);

            // The whole row and the mDec button route to the same callback with the same id.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runAdapterListener(mItem.id);
                }
            });

            mDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runAdapterListener(mItem.id);
                }
            });
        }
    }

    /**
     * Public and may be left null; clicks made before a listener is set are ignored.
     */
    public BarterShopInfoProductListAdapterAdapterListener mAdapterListener;

    public void setAdapterListener(BarterShopInfoProductListAdapterAdapterListener listener){
        this.mAdapterListener = listener;
    }

    /**
     * Called from both click listeners; with a null listener the click does nothing.
     */
    public void runAdapterListener(String id){
        if(mAdapterListener != null){
            mAdapterListener.clickBuy(id);
        }
    }

    public interface BarterShopInfoProductListAdapterAdapterListener{
        public void clickBuy(String id);
    }
}
