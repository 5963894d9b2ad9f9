/*
 * Shows a two-column grid of goods that loads page by page, getting each page from
 * YunBaoMaGoodsLogic and feeding it into BasePullGirdViewFragment's paging flow. bandData asks for
 * the current page and limit, and the subscriber stores the reply in mMoreAdapterData before
 * calling onBasePullGirdViewSuccess. The base class then calls initAdapterData on the first page
 * or moreAddData on later pages. mAllAdapterData is the growing list that the adapter listener and
 * the row holders read. getTotalPage reads the latest reply, so it is only valid once a reply has
 * arrived.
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
import com.syravel.welifeshop.domain.common.logic.YunBaoMaGoodsLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;

/**
 * 以货换货 云宝马列表
 */
public class BarterYunBaoMaFragment extends BasePullGirdViewFragment {

    /**
     * The most recent page reply, replaced on every success; it is read by getTotalPage and by the
     * first-page or append step.
     */
    private MoneyGoodsEntity mMoreAdapterData;
    /**
     * The list shown in the grid; after the first page it is the same object as that first reply,
     * not a copy.
     */
    private MoneyGoodsEntity mAllAdapterData;

    @Override
    public void setGirdViewAttribute() {
        // The base class calls this from getPullView after the grid is assigned, because the
        // setters use that grid.
        setGirdViewNumColumns(2);
        setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
    }

    @Override
    public void bandData() {
        YunBaoMaGoodsLogic logic = CommonComponent.YunBaoMaGoodsLogic();
        // Page and limit are sent as strings, with a fixed third argument; the page number comes
        // from pageTool, which the base advances on each success.
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "", "2");
        logic.execute(new GetAllotmentProductListListener(getActivity()));
    }

    @Override
    public void initAdapterData() {
        // Aliases the first reply instead of copying it, so later appends grow that reply's own
        // item list.
        mAllAdapterData = mMoreAdapterData;
    }

    @Override
    public void moreAddData() {
        // Appends only the newest page's items; the base calls this only after initAdapterData has
        // set mAllAdapterData, because mAdapter is non-null only after the first page.
        mAllAdapterData.goodsItemEntities.addAll(mMoreAdapterData.goodsItemEntities);
    }

    @Override
    public String getTotalPage() {
        // The base parses this string with Integer.valueOf, so a value that is not a number throws
        // there.
        return mMoreAdapterData.totalPage;
    }

    @Override
    public BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener() {
        return new MyBaseMyAdapterListener();
    }

    private class GetAllotmentProductListListener extends ShowLoadingSubscriber<MoneyGoodsEntity> {

        public GetAllotmentProductListListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            onBasePullGirdViewFailed(throwable);
        }

        @Override
        public void onNext1(MoneyGoodsEntity moneyGoodsEntity) {
            // Must be stored before the success call, because that call at once reads getTotalPage
            // and the first-page or append hooks.
            mMoreAdapterData = moneyGoodsEntity;
            onBasePullGirdViewSuccess();
        }
    }

    private class MyBaseMyAdapterListener implements BaseMyAdapter.BaseMyAdapterListener {

        @Override
        public int getDataSize() {
            // The adapter's row count is the size of the whole accumulated list, not the latest
            // page.
            return mAllAdapterData.goodsItemEntities.size();
        }

        @Override
        public BaseMyAdapter.BaseHoldView getBaseHoldView() {
            return new MyBaseHoldView();
        }
    }

    private class MyBaseHoldView extends BaseMyAdapter.BaseHoldView {

        private View mView;
        private ImageView mProductImage;
        private TextView mProductName;
        private TextView mProductScore;
        private ImageView mProductPayMode;
        /**
         * The item last bound to this holder; the click handler reads it when clicked, so a reused
         * holder opens its current item.
         */
        private MoneyGoodsEntity.MoneyGoodsItemEntity mItem;

        @Override
        public View initView() {
            mView = LayoutInflater.from(getActivity()).inflate(R.layout.shop_layout_barter_ling_qian_zhuang_qu_list_item, null);
            mProductImage = (ImageView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_iamge);
            mProductName = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_name);
            mProductScore = (TextView) mView.findViewById(R.id.shop_layout_most_news_product_list_item_scroe);
            mProductPayMode = (ImageView) mView.findViewById(R.id.product_layout_common_product_pay_mode_image);
            return mView;
        }

        @Override
        public void initValues(int position) {
            // The position indexes the accumulated list across all loaded pages.
            mItem = mAllAdapterData.goodsItemEntities.get(position);
            ImageLoaderManager.loaderFromUrl(mItem.image, mProductImage);
            mProductName.setText(mItem.name);
            // A quota that is empty or "0" shows the unit text alone; otherwise, for example,
            // unit_str "X" and quota "50" show "X+50额度".
            if (TextUtils.isEmpty(mItem.quota) || mItem.quota.equals("0")) {
                mProductScore.setText(mItem.unit_str);
            } else {
                mProductScore.setText(mItem.unit_str + "+" + mItem.quota + "额度");
            }
            // The pay-mode icon resource is picked from the item's show_yin value.
            mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(mItem.show_yin));

            // The listener is set again on every bind, and it reads mItem at click time rather
            // than capturing the item.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Navigator().navigateToProductInfo(getActivity(), mItem.id);
                }
            });
        }
    }
}
