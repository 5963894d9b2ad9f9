/*
 * Fills a grid of product cells, each with an image, name, price text, return score, payment
 * labels and a merchant credit badge. ProductBankMarkIsShow picks the labels, the price-unit text
 * and the pay-mode icon from the entity's isCanBankBuy field, and the credit image from
 * warranty_level. Visibility of the return-score module is handed to
 * NetCheckIsShowVoucherModeView. update swaps in a new list and redraws the grid. Child views are
 * looked up once per inflated cell and reused through a holder kept in the view's tag.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

public class CategoryRigthProductAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    public CategoryRigthProductAdapter(Context context,
                                       List<ProductEntity> productInfos) {
        mInflater = LayoutInflater.from(context);
        mProductInfos = productInfos;
    }

    /**
     * Kept by reference and replaced whole by update; getCount and getView index into it directly.
     */
    private List<ProductEntity> mProductInfos;

    /**
     * Replaces the reference instead of copying items, so later changes to the passed list show on
     * the next redraw.
     */
    public void update(List<ProductEntity> productInfos) {
        mProductInfos = productInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProductInfos.size();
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

        ProductEntity entity = mProductInfos.get(position);

        // Inflation and view lookup happen only for fresh cells; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.menu_layout_rigth_fragment_girdview_item, parent,
                    false);

            HoldView holder = new HoldView();

            holder.mImageItem = (ImageView) convertView
                    .findViewById(R.id.menu_layout_rigth_fragment_girdview_item_image);
            holder.mName = (TextView) convertView
                    .findViewById(R.id.menu_layout_rigth_fragment_girdview_item_name);
            holder.mPrice = (TextView) convertView
                    .findViewById(R.id.menu_layout_rigth_fragment_girdview_item_price);
            holder.mReturnScore = (TextView) convertView
                    .findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price);
            holder.mReturnScoreMoudle = convertView
                    .findViewById(R.id.menu_layout_rigth_fragment_girdview_item_return_price_moudle);

            holder.mBankMark = (TextView) convertView.findViewById(R.id.product_list_item_band_mark);

            holder.mProductPayMode = (ImageView) convertView.findViewById(R.id.product_layout_common_product_pay_mode_image);

            holder.mPriceDanWei = (TextView) convertView.findViewById(R.id.shop_price_dan_wei);

            holder.mCompanyCredit = (ImageView) convertView.findViewById(R.id.common_company_credit);

            convertView.setTag(holder);
        }

        // Every field below is set on each bind, because a recycled cell still shows the previous
        // product's values.
        HoldView tag = (HoldView) convertView.getTag();

        /**
         * 加载图片资源
         */
        ImageLoaderManager.loaderFromUrl(entity.getImage(), tag.mImageItem);

        tag.mName.setText(entity.getName());

        // A missing, empty or "0" quota shows only unit_str. Any other quota is appended: unit_str
        // "99" with quota "50" gives "99+50额度".
        if(TextUtils.isEmpty(entity.getQuota()) || entity.getQuota().equals("0")){
            tag.mPrice.setText(entity.unit_str);
        } else {
            tag.mPrice.setText(entity.unit_str + "+" + entity.getQuota() + "额度");
        }
        
        tag.mReturnScore.setText(entity.getReturnScore());

        // A new checker is created for each bound cell and given the return-score container.
        NetCheckIsShowVoucherModeView no = new NetCheckIsShowVoucherModeView();
        no.isShowVoucherView(tag.mReturnScoreMoudle);

        // 设置标签
        tag.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(entity.isCanBankBuy));

        // 价格单位标签
        tag.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(entity.isCanBankBuy));

        // 商品支付方式标志
        tag.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(entity.isCanBankBuy));

        // 商家信用
        int resid = ProductBankMarkIsShow.getCompanyCredit(entity.warranty_level);
        // -1 from getCompanyCredit means there is no credit image, and the image is
        // cleared.
        if(resid != -1) {
            // Setting the image in both branches stops a recycled cell from keeping the previous
            // product's badge.
            tag.mCompanyCredit.setImageResource(resid);
        } else {
            tag.mCompanyCredit.setImageDrawable(null);
        }

        return convertView;
    }

    /**
     * Child views of one grid cell, filled once when the cell is inflated.
     */
    private class HoldView {

        private ImageView mImageItem;
        private TextView mName;

        private TextView mPrice;

        private TextView mReturnScore;
        private View mReturnScoreMoudle;

        private TextView mBankMark;
        private ImageView mProductPayMode;
        private TextView mPriceDanWei;
        private ImageView mCompanyCredit;

    }

}
