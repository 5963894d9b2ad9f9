/*
 * Shows a pull-to-refresh list fed by UsersAsRecommenderPresenter. onCreate binds the views,
 * passes the activity to the presenter as both context and view, and requests data; each pull from
 * the top repeats that request. The presenter answers through getProductOrderListSuccess or
 * getProductOrderListFailed, and both of them end the refresh indicator.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.domain.user.model.UserAsRecommenderBean;
import com.syravel.welifeshop.presentation.presenter.user.UsersAsRecommenderPresenter;
import com.syravel.welifeshop.presentation.view.IUserAsRecommenderView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.UsersAsRecommenderAdapter;

import java.util.List;

/**
 * 我作为推荐人获得的奖励
 */

public class UsersAsRecommenderActivity extends BaseTitleActivity implements IUserAsRecommenderView {


    // bound by UsersAsRecommenderActivity$$ViewBinder
    PullToRefreshListView mListView;

    private UsersAsRecommenderAdapter mAdapter;
    UsersAsRecommenderPresenter mPresenter = new UsersAsRecommenderPresenter();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, UsersAsRecommenderActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_settlement);
        setTitleName("我的推荐奖励");
        setLineIsShow(true);
        // Runs after setContentView so that the binder can find the list in the inflated layout.
        ButterKnife.bind(this);

        // Only pulling from the top is allowed, and the listener below treats it as a full reload.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The presenter needs its context and view set before getProductOrder is called.
        mPresenter.setParams(this, this);
        mPresenter.getProductOrder();

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mPresenter.getProductOrder();
            }
        });
    }

    /**
     * Shows the count from mPresenter.meta.recommend_count, which assumes the presenter filled
     * meta before calling back. The adapter is built once, from the list that getProductOrder
     * returned at that moment. Later responses only call notifyDataSetChanged, so the adapter
     * keeps showing that same list object.
     */
    @Override
    public void getProductOrderListSuccess(List<UserAsRecommenderBean.Item> productOrderEntitys) {
        ((TextView)findViewById(R.id.tvRecommend)).setText("共推荐" + mPresenter.meta.recommend_count+"人");
        mListView.onRefreshComplete();
        if (mAdapter == null) {
            mAdapter = new UsersAsRecommenderAdapter(this, mPresenter.getOrder());
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getProductOrderListFailed(String msg) {
        // The refresh indicator is stopped on failure too, so the list does not stay stuck in its
        // refreshing state.
        mListView.onRefreshComplete();
        showToastMessage(msg);
    }



}
