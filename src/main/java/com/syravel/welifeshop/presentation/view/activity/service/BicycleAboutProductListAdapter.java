/*
 * Adapts the item list of a BikeProductListEntity to grid cells showing image, name, unit text and
 * pay-mode marks. The list is the one inside the entity given to the constructor, and addData
 * appends later pages to it in place before refreshing the grid. getView reuses cells through a
 * HoldView stored as the view tag, rebinding its values and click handler for each position.
 * Clicks pass the product id to the listener set through setBicycleAboutProductListListener.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.BikeProductListEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

public class BicycleAboutProductListAdapter extends BaseAdapter
{

    private Context mContext;
    private BikeProductListEntity mBikeProductListEntity;

    public BicycleAboutProductListAdapter(Context c, BikeProductListEntity mBikeProductListEntity)
    {
        super();
        mContext = c;
        this.mBikeProductListEntity = mBikeProductListEntity;
    }

    public void addData(BikeProductListEntity entity)
    {
        // Appends to the list held since construction, so getCount grows by the new page's size;
        // the grid redraws after notifyDataSetChanged.
        mBikeProductListEntity.mBikeProductListItems.addAll(entity.mBikeProductListItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Row count is the current size of the accumulated list, covering all pages loaded so far.
        return mBikeProductListEntity.mBikeProductListItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Rows are read straight from mBikeProductListEntity in getView, not through getItem or
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        final BikeProductListEntity.BikeProductListItem item = mBikeProductListEntity.mBikeProductListItems.get(position);
        HoldView holdView = null;
        View layView = convertView;
        // Only a fresh cell gets a new HoldView; a recycled cell already carries one in its tag,
        // which is read back below.
        if (layView == null)
        {
            holdView = new HoldView();
            layView = holdView.initView();
            layView.setTag(holdView);
        }

        holdView = (HoldView) layView.getTag();
        // Rebinding on every call makes a recycled cell show the item for this position.
        holdView.initValues(item);
        return layView;
    }

    private class HoldView
    {
        private View mView;
        private ImageView mProductImage;
        private BikeProductListEntity.BikeProductListItem mItem;
        private TextView mProductName;
        private TextView mBankMark;
        TextView mPriceDanWei;

        private TextView mProductScore;
        private View mProductReturnScoreMoudle;
        private ImageView mProductPayMode;


        public View initView()
        {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            mView = layoutInflater.inflate(R.layout.service_activity_bicycle_about_product_list_item, null);
            mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
            mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
            mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
            mProductReturnScoreMoudle = mView.findViewById(R.id.shop_layout_most_news_product_list_item_get_moudle);
            mBankMark = (TextView) mView.findViewById(R.id.product_list_item_band_mark);
            mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
            mPriceDanWei = (TextView) mView.findViewById(R.id.shop_price_dan_wei);
            return mView;
        }

        public void initValues(final BikeProductListEntity.BikeProductListItem item)
        {
            mItem = item;
            ImageLoaderManager.loaderFromUrl(item.image, mProductImage);
            mProductName.setText(item.name);
            mProductScore.setText(item.unit_str);
            // NetCheckIsShowVoucherModeView decides whether the return-score module shows, and it
            // is applied to each cell as it binds.
            NetCheckIsShowVoucherModeView mNetCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();
            mNetCheckIsShowVoucherModeView.isShowVoucherView(mProductReturnScoreMoudle);
            // Bank mark, price unit and pay-mode icon all use pay mode code 6 for every row, not a
            // value taken from the item.
            mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(6 + ""));
            mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(6 + ""));
            mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(6 + ""));



            // Replaced on each bind and read from mItem, so a recycled cell reports the id of the
            // item it now shows; mListener must be set before the first click.
            mView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mListener.onclickItem(mItem.id);
                }
            });
        }
    }

    /**
     * Set by the activity right after it builds the adapter.
     */
    public BicycleAboutProductListListener mListener;

    public void setBicycleAboutProductListListener(BicycleAboutProductListListener listener)
    {
        mListener = listener;
    }


    /**
     * Callback for a tapped row, given that item's id.
     */
    public interface BicycleAboutProductListListener
    {
        void onclickItem(String id);
    }


}
