/*
 * Shows product search results in a pull-to-refresh grid. updateData stores the search text and
 * starts a first-page load, which runs only after NetCheckIsShowVoucherModeView calls back; that
 * load asks SearchProductLogic for results at offset 0 and puts them in a new adapter. A pull from
 * the end asks for the next batch, starting at the adapter's getStart(), and appends it. Tapping
 * an item opens the detail page for the matching entry in mProductEntities. onViewCreated must run
 * before updateData, because both loads use mGridView.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.SearchProductLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.ProductSelectAdapter;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 搜索商品结果页面
 */

public class ProductSelectFragment extends BaseFragment {

    /**
     * Null until the first search succeeds; bandDataPull returns early while it is null.
     */
    public ProductSelectAdapter mAdapter;

    private static final String TAG_LOG = "ProductSelectFragment";
    private View mView;
    private PullToRefreshGridView mGridView;
    private SearchProductLogic mSearchProductLogic=ShopComponent.searchProductLogic();
    /**
     * Both loads read this field and not their parameter, so updateData sets it before loading.
     */
    private String mSelectContext;//搜索内容

    /**
     * Holds the list from the latest first-page search; item clicks look up positions in it.
     */
    private List<ProductEntity> mProductEntities;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.menu_fragment_main_menu_rigth_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridView = (PullToRefreshGridView) mView.findViewById(R.id.menu_fragment_main_menu_rigth_fragment_gridview);
        // Only a pull from the end triggers onRefresh, and that loads more results instead of
        // reloading.
        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        setListerner();
    }

    public void updateData(String searchContext) {
        mSelectContext = searchContext;
        bandDataRef(searchContext);
    }

    //加载第一页搜索结果
    private void bandDataRef(String searchContext) {
        // The search runs inside the reslut callback, so nothing loads until the check calls back.
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                bandDataRefAfterChenkVoucher();
            }
        });
    }

    public void bandDataRefAfterChenkVoucher(){
        // Passes 0 where bandDataPull passes the adapter's getStart(), so this always fetches the
        // first batch with the same ProductSelectAdapter.Limit.
        mSearchProductLogic.setParams(mSelectContext,0, ProductSelectAdapter.Limit);
        mSearchProductLogic.execute(new ShowLoadingSubscriber<List<ProductEntity>>(getActivity()) {
            @Override
            public void onNext1(List<ProductEntity> products) {
                mProductEntities=products;
                // An empty result still replaces the adapter, so the grid is cleared as well as
                // the toast being shown.
                if (products.size()==0)
                {
                    showToastMessage("没有相关商品!");
                }
                mGridView.onRefreshComplete();
                // Each first-page search gets a new adapter, which drops any batches appended by
                // earlier pulls.
                mAdapter=new ProductSelectAdapter(getActivity(),products);
                mGridView.setAdapter(mAdapter);
            }

            @Override
            public void onError1(Throwable e) {
                showToastMessage("查询失败！" + e.getMessage());
            }

            @Override
            public void onCompleted1() {

            }
        });

    }
    //上拉加载更多
    private void bandDataPull(String searchContext)
    {
        // With no first search there is no adapter offset to continue from, so the pull is
        // ignored.
        if (mAdapter==null)
        {
            return;
        }
        // Uses the same search text and limit as the first load, but the offset comes from the
        // adapter's getStart().
        mSearchProductLogic.setParams(mSelectContext,mAdapter.getStart(), ProductSelectAdapter.Limit);
        mSearchProductLogic.execute(new ShowLoadingSubscriber<List<ProductEntity>>(getActivity()) {
            @Override
            public void onNext1(List<ProductEntity> products) {
                mGridView.onRefreshComplete();
                Logger.debug(TAG_LOG,"获取到的搜索信息%s",products.toString());
                // Appends the batch to the existing adapter, then redraws the grid.
                mAdapter.addData(products);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError1(Throwable e) {
                // Ends the pull indicator on failure too, so the grid can be pulled again.
                mGridView.onRefreshComplete();
                showToastMessage("查询失败！" + e.getMessage());
            }

            @Override
            public void onCompleted1() {

            }
        });
    }

    private void setListerner()
    {
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
               bandDataPull(mSelectContext);
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mProductEntities directly.
                new Navigator().navigateToProductInfo(getActivity(), mProductEntities.get(position).getId());
            }
        });
    }



}
