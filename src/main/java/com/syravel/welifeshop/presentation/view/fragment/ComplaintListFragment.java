/*
 * Lists the user's own complaints page by page and lets each row withdraw its complaint.
 * bandDataByNet asks for pageTool's page. ComplaintListResult then advances the page, records
 * totalPage, creates or extends the adapter, and disables pulling once no pages remain. A
 * successful withdrawal calls refData, which resets the paging, drops the adapter and reloads, so
 * the first page comes back in a fresh adapter.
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
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.my_common.entity.OrderComplaintListEntity;
import com.syravel.welifeshop.domain.common.logic.OrderComplaintManager;
import com.syravel.welifeshop.domain.user.logic.ComplaintLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.ComplaintListAdapter;
import com.syravel.welifeshop.util.PageTool;

/**
 * 我的投诉：分页列表，上拉加载下一页；撤销一条投诉后从第一页重新加载。
 */
public class ComplaintListFragment extends BaseFragment implements ComplaintListAdapter.ClickQuitComplaint {

    private PullToRefreshListView mListView;
    private ComplaintListAdapter mAdapter;
    private PageTool pageTool = new PageTool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usermanager_layout_complaint_list, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.usermanager_layout_complaint_list_listview);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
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
        logic.setParamsComplaint(pageTool.getPage() + "", pageTool.getLimit() + "");
        logic.execute(new ComplaintListResult(getActivity()));
    }

    private void refData() {
        // The page goes back to the start before the request. With mAdapter null, the result
        // builds a new adapter, and setAdapter replaces the old rows instead of adding to them.
        pageTool.initPage();
        mAdapter = null;
        // Pulling may have been disabled after the last page, so it is turned back on.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandDataByNet();
    }

    @Override
    public void clickQuitComplaint(OrderComplaintListEntity.OrderComplaintListItem item) {
        ComplaintLogic.CancelComplaintLogic logic = UserComponent.cancelComplaintLogic();
        // The complaint to withdraw is identified by the row item's id.
        logic.setParams(item.id);
        logic.execute(new ShowLoadingSubscriber<Boolean>(getActivity()) {
            @Override
            public void onError1(Throwable e) {
                showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {
                // Only a true result reloads the list. False shows a failure message and leaves
                // the rows as they are, and an error shows its message.
                if (aBoolean) {
                    refData();
                    showToastMessage("撤销成功!");
                } else {
                    showToastMessage("撤销失败!");
                }
            }
        });
    }

    private class ComplaintListResult extends ShowLoadingSubscriber<OrderComplaintListEntity> {

        public ComplaintListResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // A failure leaves pageTool unchanged, so the next pull repeats the same page.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(OrderComplaintListEntity entity) {
            mListView.onRefreshComplete();
            pageTool.nextPage();
            pageTool.setTotalPage(Integer.valueOf(entity.totalPage));
            if (mAdapter == null) {
                mAdapter = new ComplaintListAdapter(getActivity(), entity);
                // The fragment is registered as the withdraw callback on each new adapter,
                // including the one that refData causes to be built.
                mAdapter.setQuitComplaint(ComplaintListFragment.this);
                mListView.setAdapter(mAdapter);
            } else {
                // Later pages are added to the existing adapter and the list is redrawn.
                mAdapter.addData(entity);
                mAdapter.notifyDataSetChanged();
            }
            if (!pageTool.isHaveMoreData()) {
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }
}
