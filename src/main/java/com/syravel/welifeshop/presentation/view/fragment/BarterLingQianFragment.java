/*
 * Fills a two-column paged grid with money goods loaded by MoneyGoodsLogic and opens a product's
 * detail page when a cell is tapped. The base pull grid fragment drives the paging. bandData
 * requests the current page, and the subscriber stores the reply in mMoreAdapterData before
 * calling onBasePullGirdViewSuccess. initAdapterData and moreAddData turn that reply into
 * mAllAdapterData, which the adapter listener and each holder read by position. getTotalPage
 * reports the total page count from the latest reply.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.MoneyGoodsEntity;
import com.syravel.welifeshop.domain.common.logic.MoneyGoodsLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;

public class BarterLingQianFragment extends BasePullGirdViewFragment{

    /**
     * Accumulated list shown in the grid. It is the same object as the first page's reply, so
     * later pages are appended into that reply's list.
     */
    private MoneyGoodsEntity mAllAdapterData;

    /**
     * Most recent page reply, replaced on each successful request.
     */
    private MoneyGoodsEntity mMoreAdapterData;

    @Override
    public void setGirdViewAttribute() {
        setGirdViewNumColumns(2);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        setGirdViewHorizontalSpacing((int)getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        setGirdViewVerticalSpacing((int)getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
    }

    @Override
    public void bandData()
    {
        MoneyGoodsLogic logic = CommonComponent.MoneyGoodsLogic();
        // Page and limit are sent as strings, along with a fixed "2" argument.
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit()+ "", "2");
        logic.execute(new GetAllotmentProductListListener(getActivity()));
    }

    @Override
    public void initAdapterData() {
        // This is a plain reference assignment, so no copy is made, and moreAddData later grows
        // this same list.
        mAllAdapterData = mMoreAdapterData;
    }

    @Override
    public void moreAddData() {
        // Requires initAdapterData to have run first; otherwise mAllAdapterData is null here.
        mAllAdapterData.goodsItemEntities.addAll(mMoreAdapterData.goodsItemEntities);
    }

    @Override
    public String getTotalPage() {
        // Read from the latest reply, so it throws if no request has succeeded yet.
        return mMoreAdapterData.totalPage;
    }

    @Override
    public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
        return new MyBaseMyAdapterListener();
    }

    private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener
    {

        @Override
        public int getDataSize() {
            // mAllAdapterData must be set before the adapter asks for a size.
            return mAllAdapterData.goodsItemEntities.size();
        }

        @Override
        public BaseMyAdapter.BaseHoldView getBaseHoldView() {
            return new MyBaseHoldView();
        }
    }

    private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView
    {
        private View mView;

        private ImageView mProductImage;

        private TextView mProductName;

        private TextView mProductScore;

        private ImageView mProductPayMode;

        private MoneyGoodsEntity.MoneyGoodsItemEntity mItem;

        @Override
        public View initView() {
            // Inflated with a null parent, so the root's layout attributes get no parent to apply
            // to.
            mView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_layout_barter_ling_qian_zhuang_qu_list_item, null);
            mProductImage = (ImageView)mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
            mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
            mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
            mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
            return mView;
        }

        @Override
        public void initValues(int position) {
            mItem = mAllAdapterData.goodsItemEntities.get(position);
            ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
            mProductName.setText(mItem.name);

            // An empty quota or "0" shows unit_str alone, while a quota of "30" shows unit_str
            // followed by "+30额度".
            if (TextUtils.isEmpty(mItem.quota) || mItem.quota.equals("0"))
            {
                mProductScore.setText(mItem.unit_str);
            }
            else
            {
                mProductScore.setText(mItem.unit_str + "+" + mItem.quota + "额度");
            }
            // The pay-mode icon is chosen from the item's show_yin value.
            mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(mItem.show_yin));

            // The listener is replaced on every initValues call and reads mItem when clicked, so a
            // recycled holder opens the item it currently shows.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Navigator navigator = new Navigator();
                    navigator.navigateToProductInfo(getActivity(), mItem.id);
                }
            });
        }
    }

    private class GetAllotmentProductListListener extends ShowLoadingSubscriber<MoneyGoodsEntity>
    {
        public GetAllotmentProductListListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Failure goes to the base fragment; mMoreAdapterData keeps its previous reply.
            onBasePullGirdViewFailed(e);
        }

        @Override
        public void onNext1(MoneyGoodsEntity allotmentProductEntity) {
            // The reply is stored before success is signalled, so the base's follow-up calls see
            // the new page.
            mMoreAdapterData = allotmentProductEntity;
            onBasePullGirdViewSuccess();
        }
    }

}
