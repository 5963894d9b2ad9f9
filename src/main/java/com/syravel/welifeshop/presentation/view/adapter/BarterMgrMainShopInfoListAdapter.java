/*
 * Lists the user's own published barter entries held in one PublishEntity and appends further
 * pages through addData. Each row is built once by the inner HoldView and rebound for each
 * position. Binding uses the item's expiry flag to choose which panel and buttons show, and its
 * type to choose the last button's label and action. Each button forwards the bound item's fields
 * to one method of BarterMgrMainShopInfoListAdapterListener through a run method that does nothing
 * while no listener is set.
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
import com.syravel.welifeshop.data.my_common.entity.PublishEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.BarterMgrUploadProductImageViewMgr;

public class BarterMgrMainShopInfoListAdapter extends BaseAdapter {

    private Context mContext;
    private PublishEntity mPublishEntity;
    /**
     * Public, so callers may assign it directly as well as through the setter; every run method
     * checks it for null first.
     */
    public BarterMgrMainShopInfoListAdapterListener mListener;

    public BarterMgrMainShopInfoListAdapter(Context context, PublishEntity publishEntity) {
        this.mContext = context;
        this.mPublishEntity = publishEntity;
    }

    /**
     * Overwrites the paging fields with the new page's values and appends its items to the list
     * held from the constructor, which is the caller's object and not a copy. It then asks the
     * list to redraw.
     */
    public void addData(PublishEntity entity) {
        mPublishEntity.currentPage = entity.currentPage;
        mPublishEntity.totalPage = entity.totalPage;
        mPublishEntity.mPublishItems.addAll(entity.mPublishItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPublishEntity.mPublishItems.size();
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
        // The item is fetched before the null check so that new and recycled rows are bound the
        // same way.
        PublishEntity.PublishItem item = mPublishEntity.mPublishItems.get(position);
        // Only when nothing can be recycled is a new holder created and its layout inflated. It is
        // stored as the tag so that later reuse skips the findViewById lookups.
        if (convertView == null) {
            HoldView holdView = new HoldView();
            convertView = holdView.initView();
            convertView.setTag(holdView);
        }
        ((HoldView)convertView.getTag()).initValues(item);

        return convertView;
    }

    private class HoldView {
        private View mView;

        private TextView mName;
        private TextView mTime;
        private Button mEdit;
        private Button mAgainUpload;
        private Button mUploadIngEdit;
        private Button mUploadIngDelete;
        private TextView mOverdueTime;
        private ViewGroup mOverdue;
        private ViewGroup mNoOverdue;
        private ImageView mImage;
        private TextView mPrice;
        private TextView mProductStatus;
        private TextView mDanWei;//单位
        private TextView mStock;//库存

        /**
         * The bound item. The click listeners read this field at click time, so they act on the
         * item the row currently shows.
         */
        private PublishEntity.PublishItem mItem;

        public View initView() {
            mView = LayoutInflater.from(mContext).inflate(R.layout.shop_layout_barter_mgr_main_shop_info_list_item, null);

            mName = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_name);
            mTime = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_time);
            mEdit = (Button) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_edit);
            mAgainUpload = (Button) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_again_upload);
            mUploadIngEdit = (Button) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_uploading_edit);
            mUploadIngDelete = (Button) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_uploading_delete);
            mOverdueTime = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_no_Overdue_time);
            mOverdue = (ViewGroup) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_Overdue);
            mNoOverdue = (ViewGroup) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_no_Overdue);
            mImage = (ImageView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_image);
            mPrice = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_price);
            mProductStatus = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_status);
            mDanWei = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_dan_wei);
            mStock = (TextView) mView.findViewById(R.id.shop_layout_barter_mgr_main_shop_info_list_item_ku_cuen);

            return mView;
        }

        public void initValues(final PublishEntity.PublishItem publishItem) {
            mItem = publishItem;
            mName.setText(publishItem.title);
            mTime.setText(mItem.create_time);

            String firstUrl = BarterMgrUploadProductImageViewMgr.UploadProductImageObject.decodeUrlAddressJson(publishItem.goods_pic).firstImage;

            ImageLoaderManager.loaderFromUrl(firstUrl, mImage);

            mPrice.setText(publishItem.goods_price);
            // expire_time is shown followed by a fixed suffix label, in the panel that is visible
            // only for items that have not expired.
            mOverdueTime.setText(mItem.expire_time + " 后失效");

            mProductStatus.setText(publishItem.apply_status);
            // Runs after mItem is set, because it reads is_expire from it.
            bandIsOverdue();

            // Type "2" shows stock and gives the last button one label; other types clear the
            // stock and give it another. The same type test in its click handler picks the
            // matching action, so the label and the action stay in step.
            if(publishItem.type.equals("2")){
                mStock.setText("库存:"+publishItem.stock);
                mUploadIngDelete.setText("直接提货");
            }else {
                mStock.setText("");
                mUploadIngDelete.setText("下架信息");
            }
            mDanWei.setText(publishItem.unit);

            // Edit and uploading-edit pass id, type and unit; the reupload button passes only the
            // id.
            mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runEdit(mItem.id,mItem.type,mItem.unit);
                }
            });
            mAgainUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runagainUpload(mItem.id);
                }
            });
            mUploadIngEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runUploadEdit(mItem.id,mItem.type,mItem.unit);
                }
            });
            // Type "2" hands the whole item to clickTakeProduct; any other type passes only the id
            // to clcikUploadDeleteProduct.
            mUploadIngDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItem.type.equals("2")){
                        runClickTakeProduct(mItem);
                    }else{
                        runUploadDeleteProduct(mItem.id);
                    }
                }
            });
        }

        /**
         * An is_expire of "0" shows the not-expired panel and the uploading-edit button. Any other
         * value, including an empty string, shows the expired panel and hides that button. Both
         * branches set every affected view, so a recycled row never keeps the previous item's
         * state. is_expire must be non-null.
         */
        private void bandIsOverdue() {
            if (mItem.is_expire.equals("0")) {
                mNoOverdue.setVisibility(View.VISIBLE);
                mOverdue.setVisibility(View.GONE);

                mUploadIngEdit.setVisibility(View.VISIBLE);
            } else {
                mNoOverdue.setVisibility(View.GONE);
                mOverdue.setVisibility(View.VISIBLE);

                mUploadIngEdit.setVisibility(View.GONE);
            }
        }
    }


    public void setBarterMgrMainShopInfoListAdapterListener(BarterMgrMainShopInfoListAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Each run method below forwards to the listener method of the matching name and does nothing
     * while no listener is set.
     */
    public void runEdit(String id,String type,String unit) {
        if (mListener != null) {
            mListener.clickEdit(id,type,unit);
        }
    }

    public void runagainUpload(String id) {
        if (mListener != null) {
            mListener.clickAgainUpLoad(id);
        }
    }

    public void runUploadEdit(String id,String type,String unit) {
        if (mListener != null) {
            mListener.clickUploadEdit(id,type,unit);
        }
    }

    public void runUploadDeleteProduct(String id) {
        if(mListener != null){
            mListener.clcikUploadDeleteProduct(id);
        }
    }

    public void runClickTakeProduct(PublishEntity.PublishItem item){
        if(mListener != null){
            mListener.clickTakeProduct(item);
        }
    }

    /**
     * Implemented by the hosting screen to handle the five row actions.
     */
    public interface BarterMgrMainShopInfoListAdapterListener {
        public void clickEdit(String id,String type,String unit);

        public void clickAgainUpLoad(String id);

        public void clickUploadEdit(String id,String type,String unit);

        public void clcikUploadDeleteProduct(String id);

        public void clickTakeProduct(PublishEntity.PublishItem item);
    }
}
