/*
 * Pages commission items for the argument "type" through CommissionFragmentPresenter, which
 * reports back to this fragment as ICommissionIView after setParams. mPage starts at 1 and rises
 * after each successful page. A pull down calls the presenter's initData and sets mPage back to 1
 * before requesting.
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
import com.syravel.welifeshop.domain.user.model.CommissionBean;
import com.syravel.welifeshop.presentation.presenter.CommissionFragmentPresenter;
import com.syravel.welifeshop.presentation.view.ICommissionIView;
import com.syravel.welifeshop.presentation.view.adapter.CommissionAdapter;

import java.util.List;

/**
 * 佣金记录，"type" 参数：0 全部、1 收入、2 支出。下拉从第一页重新加载，上拉加载下一页。
 */
public class CommissionFragment extends BaseFragment implements ICommissionIView {

    private PullToRefreshListView mListView;
    private View mNoData;
    private CommissionAdapter mAdapter;
    private CommissionFragmentPresenter mPresenter = new CommissionFragmentPresenter();
    /**
     * Page number sent with each request. A failed request leaves it unchanged, so the next pull
     * asks for the same page again.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commission_fragment, container, false);
        mNoData = view.findViewById(R.id.commission_fragment_no_data);
        mListView = (PullToRefreshListView) view.findViewById(R.id.commission_fragment_list);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPresenter.initData();
                mPage = 1;
                bandData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        // The presenter gets this view and the activity before the first bandData call, so the
        // first request already has them.
        mPresenter.setParams(this, getActivity());
        bandData();
        return view;
    }

    private void bandData() {
        // The fragment must be created with arguments, since a null getArguments() would throw
        // here.
        mPresenter.getProductOrder(getArguments().getString("type"), mPage);
    }

    @Override
    public void getProductOrderListSuccess(List<CommissionBean.Item> data) {
        mListView.onRefreshComplete();
        // The next pull asks for the page after the one just loaded.
        mPage++;
        mNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        // The first successful page creates and binds the adapter. Every later page, including one
        // after a pull down, is passed to setProductOrderEntity.
        if (mAdapter == null) {
            mAdapter = new CommissionAdapter(getActivity(), data);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setProductOrderEntity(data);
        }
    }

    @Override
    public void getProductOrderListFailed(String errorMsg) {
        mListView.onRefreshComplete();
        showToastMessage(errorMsg);
    }
}
