/*
 * Shows a list of log records that loads more when pulled from its end, fetched through
 * GetLogPresenter, with this fragment acting as the presenter's view. onCreateView sets up the
 * list, hands itself to the presenter and requests the log. Each pull from the end requests it
 * again, and the presenter answers through getLogSuccess or getLogFailed.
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
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserLogEntity;
import com.syravel.welifeshop.presentation.presenter.GetLogPresenter;
import com.syravel.welifeshop.presentation.view.IGetLogView;
import com.syravel.welifeshop.presentation.view.adapter.OperationLoginAdapter;

public class OperationJinQuanLogFragment extends BaseFragment implements IGetLogView {

    private String mStartDay  = "";
    private String mEndDay = "";
    private PullToRefreshListView mListView;
    private OperationLoginAdapter mAdapter;
    /**
     * Created with the fragment, so both the presenter and the adapter outlive a recreated view.
     */
    private GetLogPresenter mGetLogPresenter = new GetLogPresenter(UserComponent.GetUserLogLogic());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_layout_operation_login, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.user_layout_operation_login_list);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Reattaches an adapter kept from an earlier view, so a recreated view shows the records
        // already loaded before the new request returns.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
        // The view is set before the request so the presenter has somewhere to deliver the result.
        mGetLogPresenter.setView(this, getActivity());
        mGetLogPresenter.getJingQuanLog();
        setListener();
        return view;
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                mGetLogPresenter.getJingQuanLog();
            }
        });
    }

    @Override
    public void getLogSuccess(UserLogEntity logEntity ) {
        // The pull indicator is ended on success and on failure alike, so the list accepts the
        // next pull.
        mListView.onRefreshComplete();
        // The first result creates the adapter from that entity; later results only ask the
        // existing adapter to redraw.
        if (mAdapter == null) {
            mAdapter = new OperationLoginAdapter(getActivity(), logEntity);
            mListView.setAdapter(mAdapter);
        } else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getLogFailed(String msg) {
        mListView.onRefreshComplete();
        showToastMessage("获取记录失败");
    }
}
