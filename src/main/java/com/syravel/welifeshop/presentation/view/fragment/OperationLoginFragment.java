/*
 * Shows a device's login records for a date range in a pull-to-refresh list. A GetLogPresenter
 * made in the constructor does the fetching; onCreateView binds it to this fragment, and results
 * come back through getLogSuccess or getLogFailed. The dates and adapter live in fields, so a
 * recreated view reuses them.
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

/**
 * @ClassName OperationLoginFragment
 * @Description 设备上次登录活动
 */

public class OperationLoginFragment extends BaseFragment implements IGetLogView{

    private PullToRefreshListView mListView;

    private GetLogPresenter mGetLogPresenter;
    private OperationLoginAdapter mAdapter;

    /**
     * Empty until setDataByDate runs, so the first fetch from onCreateView sends empty strings to
     * the presenter.
     */
    private String mStartDay ="";
    private String mEndDay="";

    public OperationLoginFragment(){
        mGetLogPresenter = new GetLogPresenter(UserComponent.GetUserLogLogic());
    }

    public void setDataByDate(String startDay,String endDay){
        if(mGetLogPresenter==null){
            return;
        }else{
            mStartDay=startDay;
            mEndDay=endDay;
            // Clearing the adapter makes the next getLogSuccess build a new one from the new
            // range's result instead of only redrawing the old one.
            mAdapter=null;
            mGetLogPresenter.initData();
            mGetLogPresenter.getLoginLog(startDay,endDay);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_layout_operation_login,container,false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.user_layout_operation_login_list);
        // The fragment can outlive its view, so an adapter from an earlier view is put back before
        // the next fetch.
        if(mAdapter!=null){
            mListView.setAdapter(mAdapter);
        }
        // A refresh starts only when the list is pulled up past its bottom.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGetLogPresenter.setView(this,getActivity());
        mGetLogPresenter.getLoginLog(mStartDay,mEndDay);
        setListener();
        return view;
    }

    private void setListener(){
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mGetLogPresenter.getLoginLog(mStartDay,mEndDay);
            }
        });
    }

    @Override
    public void getLogSuccess(UserLogEntity result) {
        // Ends the pull indicator first, as getLogFailed also does.
        mListView.onRefreshComplete();
        if(mAdapter==null){
            mAdapter = new OperationLoginAdapter(getActivity(),result);
            mListView.setAdapter(mAdapter);
        }else{
            // Later results keep the existing adapter and only ask the list to redraw.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getLogFailed(String msg) {
        mListView.onRefreshComplete();
        // The presenter's message is not shown; a fixed text is used instead.
        showToastMessage("获取记录失败");
    }

}
