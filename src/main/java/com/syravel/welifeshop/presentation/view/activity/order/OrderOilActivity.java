/*
 * Lists fuel orders page by page in a pull-to-refresh list. onCreate binds the list, gives the
 * presenter this activity as both context and view, and requests the first page. Each pull from
 * the end requests again. The presenter answers through the IOrderOilView callbacks, which end the
 * refresh state and then either create the adapter over the presenter's order list or notify it of
 * changes.
 */
package com.syravel.welifeshop.presentation.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.beans.OilBean;
import com.syravel.welifeshop.presentation.presenter.OrderOilPresenter;
import com.syravel.welifeshop.presentation.view.IOrderOilView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.OrderOilAdapter;

import java.util.List;

public class OrderOilActivity extends BaseTitleActivity implements IOrderOilView {
    @Bind(R.id.order_activity_settlement_list)
    PullToRefreshListView mListView;
    private OrderOilAdapter mAdapter;

    /**
     * Created with the activity. setParams must run before getProductOrder.
     */
    OrderOilPresenter mPresenter = new OrderOilPresenter();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, OrderOilActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_settlement);
        setTitleName("加油订单");
        setLineIsShow(true);

        ButterKnife.bind(this);
        // Only a pull from the end triggers onRefresh, so the list loads more rows but cannot be
        // pulled down to reload from the top.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mPresenter.setParams(this, this);
        mPresenter.getProductOrder();


        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                mPresenter.getProductOrder();
            }
        });
    }

    @Override
    public void getProductOrderListSuccess(List<OilBean.Item> orderLists) {
        // 数据请求成功了
        mListView.onRefreshComplete();
        // 如果是第一次请求， 那么初始化数据
        if(mAdapter == null) {
           // The adapter is built over mPresenter.getOrder(), not over orderLists. Later successes
           // only call notifyDataSetChanged, so new rows appear only when they are in the list the
           // adapter already holds.
           mAdapter = new OrderOilAdapter(this, mPresenter.getOrder());

            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getProductOrderListFailed(String msg) {

        // The refresh state also ends on failure, so the user can pull again.
        mListView.onRefreshComplete();

        showToastMessage(msg);

    }
}
