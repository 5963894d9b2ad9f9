/*
 * Lists a device's other activity records for a date range in a pull-to-refresh list, fetched
 * through GetLogPresenter.getOtherLog. The presenter is made once in the constructor, bound to
 * this fragment in onCreateView, and reports back through getLogSuccess or getLogFailed. The
 * stored dates and adapter survive view recreation; setDataByDate replaces the dates and drops the
 * adapter.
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
import com.syravel.welifeshop.presentation.view.adapter.OperationOtherAdapter;

/**
 * @ClassName OperationOtherFragment
 * @Description 设备其它活动
 */

public class OperationOtherFragment extends BaseFragment implements IGetLogView {
    private PullToRefreshListView mListView;

    private GetLogPresenter mGetLogPresenter;
    private OperationOtherAdapter mAdapter;

    /**
     * Empty strings until setDataByDate sets a range; onCreateView and each pull reuse whatever is
     * stored here.
     */
    private String mStartDay ="";
    private String mEndDay="";
    public OperationOtherFragment(){
        mGetLogPresenter = new GetLogPresenter(UserComponent.GetUserLogLogic());
    }

    public void setDataByDate(String startDay,String endDay){
        if(mGetLogPresenter==null){
            return;
        }else{
            mStartDay=startDay;
            mEndDay=endDay;
            mGetLogPresenter.initData();
            // With no adapter, the next successful result creates a new one rather than redrawing
            // the old list.
            mAdapter=null;
            mGetLogPresenter.getOtherLog(startDay,endDay);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.user_layout_operation_other,container,false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.user_layout_operation_login_list);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // An adapter kept from an earlier view is reattached so the list shows data before the new
        // fetch returns.
        if(mAdapter!=null){
            mListView.setAdapter(mAdapter);
        }
        mGetLogPresenter.setView(this,getActivity());
        mGetLogPresenter.getOtherLog(mStartDay,mEndDay);
        setListener();

        return view;
    }

    private void setListener(){
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull re-fetches the same stored range rather than a new one.
                mGetLogPresenter.getOtherLog(mStartDay,mEndDay);
            }
        });
    }

    @Override
    public void getLogSuccess(UserLogEntity result) {
        // Stops the refresh indicator whether the fetch came from a pull or from a date change.
        mListView.onRefreshComplete();
        if(mAdapter==null){
            mAdapter = new OperationOtherAdapter(getActivity(),result);
            mListView.setAdapter(mAdapter);
        }else{
            // The existing adapter stays in place; the list is only asked to redraw.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getLogFailed(String msg) {
        mListView.onRefreshComplete();
        // Unlike the login list, the presenter's own message is shown.
        showToastMessage(msg);
    }
}
