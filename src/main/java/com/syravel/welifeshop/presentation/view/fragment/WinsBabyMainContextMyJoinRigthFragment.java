/*
 * Pages through the user's winning records in a pull-to-refresh list;
 * WinsBabyMainContextMyJoinFragment adds it as its right tab. bandData requests the page pageTool
 * holds. On success, pageTool advances and the result either creates the adapter, when mAdapter is
 * null, or is appended to it. Pull-down resets pageTool and clears mAdapter, so the next result
 * replaces the rows; pull-up just loads the next page.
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
import com.syravel.welifeshop.data.shop.entity.WinsBabyMyWinsInfoEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyMainContextMyJoinRigthAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 我的中奖记录。下拉从第一页重新加载，上拉加载下一页。
 */
public class WinsBabyMainContextMyJoinRigthFragment extends BaseFragment {

    /**
     * Each instance pages on its own; nothing here is shared with the parent tab's pageTool.
     */
    private PageTool pageTool = new PageTool();
    private PullToRefreshListView mListView;
    private WinsBabyMainContextMyJoinRigthAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_layout_wins_baby_main_context_nav2_rigth, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.product_layout_wins_baby_main_context_nav2_rigth_listview);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageTool.initPage();
                mAdapter = null;
                bandData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        // Runs as soon as the view is made, which for this child is when the parent first shows
        // the right tab.
        bandData();
        return view;
    }

    private void bandData() {
        WinsBabyLogicManager.WinsBabyMyWinsInfoLogic logic = ShopComponent.winsBabyMyWinsInfoLogic();
        logic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new WinsBabyMyWinsInfoResult(getActivity()));
    }

    private class WinsBabyMyWinsInfoResult extends ShowLoadingSubscriber<WinsBabyMyWinsInfoEntity> {

        public WinsBabyMyWinsInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // On failure the indicator stops and the message is toasted. pageTool is not advanced,
            // so the next pull retries the same page.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyMyWinsInfoEntity entity) {
            // The empty view is set only after a successful load, so the list shows no empty
            // message while the first request is in flight.
            mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
            mListView.onRefreshComplete();
            pageTool.nextPage();
            if (mAdapter == null) {
                mAdapter = new WinsBabyMainContextMyJoinRigthAdapter(getActivity(), entity);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(entity);
            }
        }
    }
}
