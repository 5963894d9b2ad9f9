/*
 * Pages through the lucky-draw product list: pull-down restarts it and pull-up continues it.
 * bandData requests the page pageTool holds. A successful result advances pageTool and either
 * builds a new adapter, when mAdapter is null, or appends to the current one. Buy taps on a row
 * come back through clickBuy, which opens the product's current period.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductListEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyMainContextHomePageListAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 夺宝首页：活动商品列表。下拉从第一页重新加载，上拉加载下一页；点一行打开该商品当前期。
 */
public class WinsBabyMainContextHomePageFragment extends BaseFragment
        implements WinsBabyMainContextHomePageListAdapter.WinsBabyMainContextHomePageListAdapterListener {

    /**
     * Advanced only in onNext1, so a failed request leaves the page unchanged and the next pull
     * asks for the same page again.
     */
    private PageTool pageTool = new PageTool();
    private PullToRefreshListView mListView;
    private WinsBabyMainContextHomePageListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_layout_wins_baby_main_context_nav1, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.product_layout_wins_baby_main_context_nav1_listview);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageTool.initPage();
                // Clearing mAdapter makes the next successful result build a fresh adapter and set
                // it on the list, replacing the old rows instead of appending to them. Until then
                // the old rows stay visible.
                mAdapter = null;
                bandData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        // The first load runs with pageTool at its initial page and mAdapter null, so its result
        // creates the adapter.
        bandData();
        return view;
    }

    private void bandData() {
        WinsBabyLogicManager.WinsBabyProductListLogic logic = ShopComponent.WinsBabyProductListLogic();
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new WinsBabyProductListResult(getActivity()));
    }

    @Override
    public void clickBuy(String id, String curr_periods) {
        getNavigator().navigateToWinsBabyProductInfoActivity(getActivity(), id, curr_periods);
    }

    private class WinsBabyProductListResult extends ShowLoadingSubscriber<WinsBabyProductListEntity> {

        public WinsBabyProductListResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyProductListEntity entity) {
            // The empty view is inflated again on each success, and the list shows it when the
            // adapter has no rows.
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();
            pageTool.nextPage();
            if (mAdapter == null) {
                mAdapter = new WinsBabyMainContextHomePageListAdapter(getActivity(), entity);
                // Registering this fragment is what routes the adapter's buy taps to clickBuy.
                mAdapter.setAdapterListener(WinsBabyMainContextHomePageFragment.this);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(entity);
            }
        }
    }
}
