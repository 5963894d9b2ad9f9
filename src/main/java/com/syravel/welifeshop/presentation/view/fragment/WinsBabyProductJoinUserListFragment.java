/*
 * Fetches and shows, one page at a time, the users who joined a product period, with a pull at the
 * list's end loading the next page. The host must call setData before the view is created, because
 * onCreateView sends the first request with the stored product id and periods. Each response
 * reaches the inner subscriber. On success it advances the shared PageTool, builds the adapter on
 * the first page and appends to it on later pages, then turns pulling off once PageTool reports no
 * more data.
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyProductJoinUserListAdapter;
import com.syravel.welifeshop.util.PageTool;

public class WinsBabyProductJoinUserListFragment extends BaseFragment {

    /**
     * Shared paging state: each request reads its page and limit from it, and only a successful
     * response advances it.
     */
    private PageTool pageTool = new PageTool();

    private String mProductId;
    private String mPeriods;
    private PullToRefreshListView mListView;
    private WinsBabyProductJoinUserListAdapter mAdapter;

    public void setData(String productId, String periods) {
        mProductId = productId;
        mPeriods = periods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_layout_wins_baby_product_join_user_list, container, false);
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.product_layout_wins_baby_product_join_user_list);
        // Only a pull up from the bottom triggers a refresh, so the gesture acts as load-more
        // rather than as a reload from the first page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandProductJoinUserList();
        setListener();
        return rootView;
    }

    private void bandProductJoinUserList() {
        // The limit is set again before every request, so each call asks for pageTool's current
        // page with a page size of 12.
        pageTool.setLimit(12);
        WinsBabyLogicManager.WinsBabyProductInfoLogic getProductJoinUserList = ShopComponent.winsBabyProductInfoLogic();
        getProductJoinUserList.setParams(pageTool.getPage() + "", pageTool.getLimit() + "", mProductId, mPeriods);
        getProductJoinUserList.execute(new WinsBabyProductInfoResult(getActivity()));
    }

    private boolean checkIsHaveMoreData() {
        if (!pageTool.isHaveMoreData()) {
            return false;
        }
        return true;
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandProductJoinUserList();
            }
        });
    }

    private class WinsBabyProductInfoResult extends ShowLoadingSubscriber<WinsBabyProductInfoEntity> {

        public WinsBabyProductInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // The page counter is not advanced on error, so after the refresh completes the user
            // can pull again to retry the same page.
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();

            pageTool.nextPage();
            // The total page count comes from a text field; Integer.valueOf throws
            // NumberFormatException if it is not a whole number.
            pageTool.setTotalPage(Integer.valueOf(winsBabyProductInfoEntity.totalPage));
            // The first response builds the adapter, and later ones append to it, so the list
            // grows page by page and is never replaced.
            if (mAdapter == null) {
                mAdapter = new WinsBabyProductJoinUserListAdapter(getActivity(), winsBabyProductInfoEntity.mBabyProductInfoUserListItems);
                mListView.setAdapter(mAdapter);

                // Disabling the mode stops further pulls once the last page has arrived, so no
                // request goes past the end.
                if (!checkIsHaveMoreData())
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                mAdapter.addData(winsBabyProductInfoEntity.mBabyProductInfoUserListItems);
                if (!checkIsHaveMoreData())
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

}
