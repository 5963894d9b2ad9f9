/*
 * Builds a list of companies from BuyProductInfo entries; each row shows the company name above a
 * nested list of that company's items. The constructor inflates the outer layout and attaches the
 * adapter straight away, so getView returns a ready view. Each time a row is bound, the adapter
 * builds a fresh BuyProductCompanyProductList for that company's items.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;

import java.util.List;

import moon.android.util.logging.Logger;

public class BuyProductCompanyList {
    private static final String TAG_LOG = "BuyProductCompanyList";

    private Context mContext;
    MyListView mCompanyList;
    private View mView;
    private List<BuyProductInfo> mBuyProductInfo;

    public BuyProductCompanyList(Context context, List<BuyProductInfo> list){
        mContext = context;
        mBuyProductInfo = list;
        // The list must not be null: it is logged here and sized by the adapter.
        Logger.debug(TAG_LOG,"进入到适配器的购物车数据%s",list.toString());
        mView = LayoutInflater.from(mContext).inflate(R.layout.shop_product_buy_company_list,null);
        mCompanyList  = (MyListView) mView.findViewById(R.id.shop_product_buy_company_list);
        BuyProductCompany productCompany = new BuyProductCompany(mContext,mBuyProductInfo);
        mCompanyList.setAdapter(productCompany);
    }

    public View getView(){
        return mView;
    }

    private static class BuyProductCompany extends BaseAdapter{
        private Context mContext;
        private List<BuyProductInfo> mBuyProductInfo;

        public BuyProductCompany(Context context,List<BuyProductInfo> list){
            mContext = context;
            mBuyProductInfo = list;
        }
        @Override
        public int getCount() {
            return mBuyProductInfo.size();
        }

        /**
         * getItem and getItemId return placeholders; rows are bound by position only.
         */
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
            BuyProductInfo info = mBuyProductInfo.get(position);
            View view = convertView;
            // Only a new row is inflated and has its two child views cached in a holder; a
            // recycled row reuses its holder.
            if(view == null){
                view = LayoutInflater.from(mContext).inflate(R.layout.shop_product_buy_company_list_item,null);
                HoldView holdView = new HoldView();
                holdView.mCompanyName = (TextView) view.findViewById(R.id.shop_product_buy_company_list_item_name);
                holdView.mContextGroup = (ViewGroup)view.findViewById(R.id.usermanager_layout_product_order_company_list_item_list_context);
                view.setTag(holdView);
            }
            HoldView holdView = (HoldView)view.getTag();
            holdView.mCompanyName.setText(info.mCompanyName);

            // A recycled row still holds the nested list of the company it showed before, so it is
            // cleared before a new list is built for this company's items.
            holdView.mContextGroup.removeAllViews();
            BuyProductCompanyProductList buyProductCompanyProductList = new BuyProductCompanyProductList(mContext,info.mBuyProductInfoItems);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            holdView.mContextGroup.addView(buyProductCompanyProductList.getView(),-1,-2);
            return view;
        }


        private class HoldView{
            private TextView    mCompanyName;
            private ViewGroup   mContextGroup;
        }
    }

}
