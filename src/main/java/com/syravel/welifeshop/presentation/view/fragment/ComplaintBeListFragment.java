/*
 * Lists, page by page, the complaints that the order complaint logic returns for
 * setParamsBeComplaint. The first page loads with the view, and each pull from the end asks for
 * the page that pageTool holds. The first result creates the adapter; later ones are added to it.
 * Once pageTool reports no more data, pulling is turned off.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.OrderComplaintListEntity;
import com.syravel.welifeshop.domain.common.logic.OrderComplaintManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.ComplaintBeListAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 被投诉：分页列表，上拉加载下一页。
 */
public class ComplaintBeListFragment extends BaseFragment {

    private PullToRefreshListView mListView;
    private ComplaintBeListAdapter mAdapter;
    /**
     * Paging state: its page and limit are sent with each request, nextPage runs after each
     * success, and the server's totalPage feeds isHaveMoreData.
     */
    private PageTool pageTool = new PageTool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_layout_be_complaint_list, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.usermanager_layout_be_complaint_list_listview);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The empty layout shows until an adapter with rows is set.
        mListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandDataByNet();
            }
        });
        bandDataByNet();
        return view;
    }

    private void bandDataByNet() {
        OrderComplaintManager.GetOrderComplaintListLogic logic = CommonComponent.GetOrderComplaintListLogic();
        // Page and limit are sent as decimal strings.
        logic.setParamsBeComplaint(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new ShowLoadingSubscriber<OrderComplaintListEntity>(getActivity()) {
            @Override
            public void onError1(Throwable e) {
                mListView.onRefreshComplete();
                showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(OrderComplaintListEntity entity) {
                mListView.onRefreshComplete();
                // A failure skips nextPage, so the next pull requests the same page.
                pageTool.nextPage();
                pageTool.setTotalPage(Integer.valueOf(entity.totalPage));
                if (mAdapter == null) {
                    mAdapter = new ComplaintBeListAdapter(getActivity(), entity);
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.addData(entity);
                }
                if (!pageTool.isHaveMoreData()) {
                    // Nothing in this fragment turns pulling back on, so the list stays as loaded.
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
    }
}
