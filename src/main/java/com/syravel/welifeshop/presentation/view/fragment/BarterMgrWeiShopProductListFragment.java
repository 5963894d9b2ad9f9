/*
 * Lists goods that can be bought, in a one-column grid, by filling in the hooks of
 * BasePullGirdViewFragment. bandData requests a page, and GetAllotmentProductListListener stores
 * the response in mMoreAdapterData before calling the base success or failure handler.
 * initAdapterData adopts that response as the whole list, and moreAddData appends its items to the
 * accumulated list. Each row's MyBaseHoldView shows one item with a quantity picker and a buy
 * button. Buying asks for the payment password, then submits an order whose amount is the item
 * score times the chosen quantity. On success it flags the barter management screen for refresh
 * and closes the activity.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.my_common.entity.MoneyGoodsEntity;
import com.syravel.welifeshop.domain.common.logic.MoneyGoodsLogic;
import com.syravel.welifeshop.domain.order.logic.SubmitOrderLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.constant.StringConstant;
import com.syravel.welifeshop.util.view.MyViewBuyNumber;

public class BarterMgrWeiShopProductListFragment extends BasePullGirdViewFragment{
    @Override
    public void setGirdViewAttribute() {
        setGirdViewNumColumns(1);
        // The dimension is converted to pixels and the int cast truncates any fraction. Both
        // spacings use the same 5dip value.
        setGirdViewHorizontalSpacing((int)getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        setGirdViewVerticalSpacing((int)getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
    }

    @Override
    public void bandData() {
        MoneyGoodsLogic logic= CommonComponent.MoneyGoodsLogic();
        // The page and limit come from the base class's pageTool and are sent as strings along
        // with a fixed "1".
        logic.setParams(""+pageTool.getPage(),""+pageTool.getLimit(),"1");
        logic.execute(new GetAllotmentProductListListener(getActivity()));
    }
    /**
     * mAllAdapterData holds the items the grid shows; mMoreAdapterData holds only the most recent
     * response.
     */
    private MoneyGoodsEntity mAllAdapterData;
    private MoneyGoodsEntity mMoreAdapterData;
    @Override
    public void initAdapterData() {
        // Both fields now refer to the same object, so later appends go into this first response's
        // item list. The next response replaces mMoreAdapterData, so a page is never appended to
        // itself.
        mAllAdapterData=mMoreAdapterData;
    }

    @Override
    public void moreAddData() {
        // Requires initAdapterData to have run for an earlier page; otherwise mAllAdapterData is
        // still null.
        mAllAdapterData.goodsItemEntities.addAll(mMoreAdapterData.goodsItemEntities);
    }

    @Override
    public String getTotalPage() {
        // The total is read from the latest response as the raw string.
        return mMoreAdapterData.totalPage;
    }

    @Override
    public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
        return new MyBaseMyAdapterListener();
    }

    private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener{
        @Override
        public int getDataSize() {
            // The row count is the size of the accumulated list, not just the latest page.
            return mAllAdapterData.goodsItemEntities.size();
        }

        @Override
        public BaseMyAdapter.BaseHoldView getBaseHoldView() {
            return new MyBaseHoldView();
        }
    }
    private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView{
        private View mView;
        private ImageView mProductImage;
        private TextView mProductName;
        private TextView mProductScore;
        private ViewGroup mProductNumber;
        private TextView mDanWei;
        private TextView mStock;
        private Button mBuy;
        private MoneyGoodsEntity.MoneyGoodsItemEntity mItem;
        private MyViewBuyNumber mMyViewBuyNumber;
        @Override
        public View initView() {
            // Because it is inflated with a null parent, the root layout parameters written in the
            // row's XML are not applied.
            mView= LayoutInflater.from(getActivity()).inflate(R.layout.shop_activity_barter_mgr_wei_shop_product_list_item,null);
            mProductImage=(ImageView)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_image);
            mProductName=(TextView)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_name);
            mProductScore=(TextView)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_price);
            mProductNumber=(ViewGroup)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_context);
            mDanWei=(TextView)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_dan_wei);
            mStock=(TextView)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_ku_cuen);
            mBuy=(Button)mView.findViewById(R.id.shop_activity_barter_mgr_wei_shop_product_list_item_buy);
            return mView;
        }

        @Override
        public void initValues(int i) {
            // i indexes the accumulated list. mItem is replaced on every bind, so the buy handler
            // always uses the item now shown in this row.
            mItem=mAllAdapterData.goodsItemEntities.get(i);
            ImageLoaderManager.loaderFromUrl(mItem.image,mProductImage);
            mProductName.setText(mItem.name);
            // The quota suffix is added only when quota is non-empty and not "0". For example,
            // unit_str "10" with quota "5" shows "10+5额度", and with quota "0" it shows "10".
            if(!TextUtils.isEmpty(mItem.quota)
                    &&!(mItem.quota.equals("0"))){
                mProductScore.setText(mItem.unit_str+"+"+mItem.quota+"额度");
            }else{
                mProductScore.setText(mItem.unit_str);
            }
            mStock.setText("库存："+mItem.stock_count);
            // A new picker replaces the old one each time the row is bound, so the chosen quantity
            // resets whenever the row shows another item.
            mMyViewBuyNumber=new MyViewBuyNumber(getActivity());
            mProductNumber.removeAllViews();
            mProductNumber.addView(mMyViewBuyNumber.getView());
            // The listener is replaced on each bind, so it does not keep a reference to an earlier
            // item.
            mBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyProduct();
                }
            });
        }
        protected void buyProduct() {
            showPasswordDialogAndBuy();
        }
        private void showPasswordDialogAndBuy(){
            // Declared final so the callback can read this dialog's password after the user
            // confirms.
            final PayPassWordDialog mPassWordDialog = new PayPassWordDialog(getActivity());
            mPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
                @Override
                public void onClick() {
                    SubmitOrderLogic logic = OrderComponent.submitOrderLogic();
                    logic.setNowBuyParams(mItem.id, Integer.valueOf(mMyViewBuyNumber.getProductNumber()), "");
                    // The amount is score times quantity, computed as longs. For example, score
                    // "200" with quantity "3" sends "600". The empty strings and "13" are passed
                    // through as they are.
                    logic.setParamsM("" + Long.valueOf(mItem.score) * Long.valueOf(mMyViewBuyNumber.getProductNumber()),"","","",
                            mPassWordDialog.getPassword(), "13");
                    logic.setConsignee("YES");
                    logic.execute(new ScoreBuyByProductSubscriber(getActivity()));
                }
            });
        }
        /**
         * On error it shows a toast. A true result sets the refresh flag and shows a success
         * dialog that closes the activity when confirmed. A false result shows nothing.
         */
        private class ScoreBuyByProductSubscriber extends ShowLoadingSubscriber<Boolean> {
            public ScoreBuyByProductSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                if(aBoolean){//成功
                    NeedRefData.setBarterMgrMainActivityIsRefData(true);//下单成功，需要刷新货源管理
                    showDialogMessage(StringConstant.支付成功, new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            getActivity().finish();//关闭当前的页面
                        }
                    });
                }
            }

            /**
             * Left empty, so the completion event does nothing here.
             */
            @Override
            public void onCompleted1() {

            }
        }
    }

    private class GetAllotmentProductListListener extends ShowLoadingSubscriber<MoneyGoodsEntity>{
        public GetAllotmentProductListListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Failure handling is left entirely to the base class.
            onBasePullGirdViewFailed(e);
        }

        @Override
        public void onNext1(MoneyGoodsEntity scoreGoodsEntity) {
            // Stored before the base success handler runs, so the data and total-page hooks read
            // this page.
            mMoreAdapterData=scoreGoodsEntity;
            onBasePullGirdViewSuccess();
        }
    }
}
