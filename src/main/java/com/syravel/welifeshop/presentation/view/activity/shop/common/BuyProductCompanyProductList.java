/*
 * Shows one company's purchased items as a list inside a row of BuyProductCompanyList. The
 * constructor inflates the layout and attaches CompanyProductAdapter to the given items. For each
 * item the adapter binds the image, name, price with an optional quota, return score, quantity and
 * tag. It also binds the payment-mode texts and icon and the credit icon, which it gets from
 * ProductBankMarkIsShow.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

public class BuyProductCompanyProductList {
    private View mView;
    private MyListView             mListView;
    private List<BuyProductInfo.BuyProductInfoItem> mBuyProductInfoItems;
    private Context                mContext;


    public BuyProductCompanyProductList(Context context,List<BuyProductInfo.BuyProductInfoItem> buyProductInfoItems){
        mContext = context;
        mBuyProductInfoItems = buyProductInfoItems;

        mView = LayoutInflater.from(mContext).inflate(R.layout.shop_product_buy_product_list,null);
        mListView = (MyListView)mView.findViewById(R.id.shop_product_buy_product_list);
        CompanyProductAdapter adapter = new CompanyProductAdapter(mContext,mBuyProductInfoItems);
        mListView.setAdapter(adapter);
    }


    public View getView(){
        return mView;
    }



    private static class CompanyProductAdapter extends BaseAdapter{
        private List<BuyProductInfo.BuyProductInfoItem> mBuyProductInfoItems;
        private Context mContext;

        public CompanyProductAdapter(Context context,List<BuyProductInfo.BuyProductInfoItem> list){
            mContext = context;
            mBuyProductInfoItems = list;
        }


        @Override
        public int getCount() {
            return mBuyProductInfoItems.size();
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
            BuyProductInfo.BuyProductInfoItem info = mBuyProductInfoItems.get(position);
            View v = convertView;

            // Views are looked up once per new row and kept in a HoldView tag; recycled rows skip
            // the lookups.
            if(v == null){
                v = LayoutInflater.from(mContext).inflate(R.layout.shop_product_buy_product_list_item,null);
                HoldView holdView = new HoldView();
                holdView.mProductImage = (ImageView) v.findViewById(R.id.product_layout_product_pay_list_item_product_image);
                holdView.mProductName = (TextView) v.findViewById(R.id.product_layout_product_pay_list_item_product_name);
                holdView.mProductScore = (TextView) v.findViewById(R.id.product_layout_product_pay_list_item_product_price);
                holdView.mProductReturnScore = (TextView) v.findViewById(R.id.product_layout_product_pay_list_item_product_give);
                holdView.mProductReturnScoreMoudle = v.findViewById(R.id.product_layout_product_pay_list_item_product_give_moudle);
                holdView.mProductNumber = (TextView) v.findViewById(R.id.product_layout_product_pay_list_item_product__num);
                holdView.mBankMark = (TextView)v.findViewById(R.id.product_list_item_band_mark);
                holdView.mTag = (TextView)v.findViewById(R.id.product_layout_product_pay_list_item_product_tag);
                holdView.mProductPayMode = (ImageView)v.findViewById(R.id.product_layout_common_product_pay_mode_image);
                holdView.mPriceDanWei = (TextView)v.findViewById(R.id.shop_price_dan_wei);
                holdView.mCompanyCredit = (ImageView)v.findViewById(R.id.common_company_credit);
                v.setTag(holdView);
            }

            HoldView holdView = (HoldView)v.getTag();
            ImageLoaderManager.loaderFromUrl(info.mProductImage,holdView.mProductImage);
            holdView.mProductName.setText(info.mProductName);

            // The quota is shown only when it is non-empty and not the string "0". For example,
            // unit_str "100" with quota "5" shows "100+5" followed by the quota word, while quota
            // "0" shows "100" alone.
            if(!TextUtils.isEmpty(info.quota) && !info.quota.equals("0")){
                holdView.mProductScore.setText(info.unit_str + "+"+info.quota + "额度");
            }else{
                holdView.mProductScore.setText(info.unit_str);
            }

            holdView.mProductReturnScore.setText(info.mReturnScore);
            // Each bind hands the return-score block to a new NetCheckIsShowVoucherModeView.
            NetCheckIsShowVoucherModeView voucherModeView = new NetCheckIsShowVoucherModeView();
            voucherModeView.isShowVoucherView(holdView.mProductReturnScoreMoudle);
            holdView.mProductNumber.setText("购买数量：" + info.mNumber);

            // Visibility is set in both branches because a recycled row may still carry the
            // previous item's state.
            if(info.mProductTag == null || TextUtils.isEmpty(info.mProductTag)){
                holdView.mTag.setVisibility(View.GONE);
            }else{
                holdView.mTag.setVisibility(View.VISIBLE);
                holdView.mTag.setText(info.mProductTag);
            }

            // The price unit, bank mark and pay-mode icon all come from the same isCanBankBuy
            // value, so they always match one another.
            holdView.mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(info.isCanBankBuy));
            holdView.mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(info.isCanBankBuy));
            holdView.mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(info.isCanBankBuy));

            // A value of -1 means there is no icon for this warranty level. The credit image view
            // is then cleared.
            int resId = ProductBankMarkIsShow.getCompanyCredit(info.warranty_level);
            if(resId != -1){
                holdView.mCompanyCredit.setImageResource(resId);
            }else{
                // Clearing is needed because a recycled row would otherwise keep the previous
                // item's credit icon.
                holdView.mCompanyCredit.setImageDrawable(null);
            }

            return v;
        }


        /**
         * Holds the child views of one row so that getView does not look them up again on every
         * bind.
         */
        private class HoldView{

            ImageView     mProductImage;
            TextView        mProductName;
            TextView        mProductScore;
            View            mProductReturnScoreMoudle;
            TextView        mProductReturnScore;
            TextView        mProductNumber;
            TextView        mBankMark;
            TextView        mTag;
            TextView        mPriceDanWei;
            ImageView       mProductPayMode;
            ImageView       mCompanyCredit;
        }
    }

}
