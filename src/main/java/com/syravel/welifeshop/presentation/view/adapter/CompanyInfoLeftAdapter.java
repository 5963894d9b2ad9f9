/*
 * Binds a manufacturer's products to list rows. getCount and getView read straight from the list
 * given to the constructor. On first use of a row, getView inflates the item layout and caches its
 * child views in a HoldView stored as the view's tag. Every bind then rewrites all row content:
 * image, rebate, name, price text, bank mark, price unit, pay-mode icon and credit badge. This
 * keeps a recycled row from showing data from its previous product. The bank mark, price unit and
 * pay-mode icon all come from the same isCanBankBuy flag.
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

/**
 * 厂商下商品
 *
 */
public class CompanyInfoLeftAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so changes the owner makes to this list are what the adapter
     * shows. It must not be null, because getCount calls size() on it.
     */
    private List<ProductEntity> mProductEntities;

    public CompanyInfoLeftAdapter(Context context, List<ProductEntity> productEntitys) {
        mContext = context;
        mProductEntities = productEntitys;
    }

    @Override
    public int getCount() {
        return mProductEntities.size();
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
        ProductEntity productEntity = mProductEntities.get(position);
        HoldView holderView = null;
        // 缓存view
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the item root's layout_* attributes
            // apply while the AdapterView still attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.shop_company_info_left_list_item, parent, false);
            holderView = new HoldView();

            holderView.mProduct = (ImageView) convertView
                    .findViewById(R.id.shop_company_info_left_list_item_iamge);
            holderView.mProductName = (TextView) convertView
                    .findViewById(R.id.shop_company_info_left_list_item_name);
            holderView.mProductScroe = (TextView) convertView
                    .findViewById(R.id.shop_company_info_left_list_item_scroe);
            holderView.mProductGet = (TextView) convertView
                    .findViewById(R.id.shop_company_info_left_list_item_get);
            holderView.mProductGetMoudle = (View) convertView
                    .findViewById(R.id.shop_company_info_left_list_item_get_moudle);
            holderView.mBankMark = (TextView) convertView
                    .findViewById(R.id.product_list_item_band_mark);
            holderView.mPriceDanWei = (TextView) convertView
                    .findViewById(R.id.shop_price_dan_wei);
            holderView.mProductPayMode = (ImageView) convertView
                    .findViewById(R.id.product_layout_common_product_pay_mode_image);
            holderView.mCompanyCredit = (ImageView) convertView
                    .findViewById(R.id.common_company_credit);
            // The tag is what lets the else branch skip every findViewById lookup when the
            // AdapterView hands back a recycled row.
            convertView.setTag(holderView);
        }else {
            // 取出viewTag
            holderView = (HoldView) convertView.getTag();
        }
        // Each bind starts a new image load for this row, so a recycled row's image view is
        // pointed at the current product's image.
        ImageLoaderManager.loaderFromUrl(productEntity.getImage(),
                holderView.mProduct);
        //返利
        holderView.mProductGet.setText(productEntity.getReturnScore());
        //是否展示返利模块
        NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();
        // A new checker is created per bind and given the rebate container, so every row, recycled
        // or not, passes through the same check.
        netCheckIsShowVoucherModeView.isShowVoucherView(holderView.mProductGetMoudle);
        //品牌
        holderView.mProductName.setText(productEntity.getName());
        // With unit_str "20" and quota "5" the row shows "20+5额度". A null, empty or "0" quota
        // shows just "20". The isEmpty check must come first so that equals is never called on a
        // null quota.
        if(!TextUtils.isEmpty(productEntity.getQuota()) && !productEntity.getQuota().equals("0")) {
            holderView.mProductScroe.setText(productEntity.unit_str + "+" + productEntity
                    .getQuota() + "额度");
        }else {
            holderView.mProductScroe.setText(productEntity.unit_str);
        }
        //银行标记
        holderView.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(productEntity.isCanBankBuy));
        //价格单位
        holderView.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(productEntity.isCanBankBuy));
        //支付方式图标
        holderView.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(productEntity.isCanBankBuy));

        //信用等级标签，无等级时为-1
        int res =  ProductBankMarkIsShow.getCompanyCredit(productEntity.warranty_level);
        // -1 means no credit level, and the image is cleared then.
        if(res != -1){
            // Both branches set the badge, so a recycled row never keeps the previous product's
            // credit icon.
            holderView.mCompanyCredit.setImageResource(res);
        }else {
            holderView.mCompanyCredit.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that rebinding needs no repeated findViewById
     * calls. Exactly one instance lives in each row view's tag, set when the row is created.
     */
    class HoldView {
        ImageView mProduct;
        TextView mProductName;
        TextView mProductScroe;
        TextView mProductGet;
        View mProductGetMoudle;
        TextView mBankMark; //银行标记
        TextView mPriceDanWei;//价格单位
        ImageView mProductPayMode;
        ImageView mCompanyCredit;//信用等级
    }
}
