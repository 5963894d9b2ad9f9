/*
 * Lists product orders with the status given in the "status" argument through
 * GetProductOrderListPresenter. The presenter reports to getProductOrderListSuccess, which shows
 * the no-data view for an empty result, builds a ShopOrderList on the first non-empty result and
 * calls updateData after that. ref reloads from outside once the view exists. A pull stores its
 * refresh view so a failed load can stop the indicator.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.syravel.welifeshop.component.OrderComponent;
import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.presentation.presenter.GetProductOrderListPresenter;
import com.syravel.welifeshop.presentation.view.IGetProductOrderListView;
import com.syravel.welifeshop.presentation.view.activity.order.common.ShopOrderList;

import java.util.List;

import moon.android.util.logging.Logger;

public class ShopOrderFragmnet extends BaseFragment implements IGetProductOrderListView {
    private ShopOrderList mShopOrderList;
    @Bind(R.id.order_activity_shop_order_context)
    ViewGroup mViewGroup;

    @Bind(R.id.order_layout_shop_order_no_data)
    View mNoData;

    private GetProductOrderListPresenter mGetProductOrderListPresenter = new GetProductOrderListPresenter
            (OrderComponent.getProductOrderListLogic());

    /**
     * Kept only so getProductOrderListFailed can end the pull that started the load; reset to null
     * after that.
     */
    private PullToRefreshBase mRefreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_layout_shop_order, null);
        ButterKnife.bind(this, view);
        // When the view is created again, the new container is empty. A list left over from before
        // would only get updateData and never be added, so it is dropped here.
        mShopOrderList = null;
        mGetProductOrderListPresenter.setParams(this,getActivity());
        mGetProductOrderListPresenter.getProductOrder(getArguments().getString("status"));
        return view;
    }

    public void ref(){
        // Before onCreateView has bound views (or after unbind) there is nothing to show the
        // result in, so the call is ignored.
        if(mViewGroup==null) return;

        // initData is called on the presenter before the new request.
        mGetProductOrderListPresenter.initData();
        mGetProductOrderListPresenter.getProductOrder(getArguments().getString("status"));
    }

    @Override
    public void getProductOrderListSuccess(List<ProductOrderEntity> mList) {
        mNoData.setVisibility(View.GONE);
        // Turns the placeholder back on for an empty result, and an existing list still receives
        // the empty data.
        if (mList.size()==0){
            Logger.debug("ShopOrderFragmnet","没有数据显示提示");
            mNoData.setVisibility(View.VISIBLE);
            if (mShopOrderList!=null){
                mShopOrderList.updateData(mList);
            }
        }else {
            Logger.debug("ShopOrderFragmnet","有数据");
            if (mShopOrderList==null) {
                mShopOrderList = new ShopOrderList(getActivity(), mList, new onMoreListener());
                // The list view replaces the container's contents only when the list is first
                // created.
                mViewGroup.removeAllViews();
                mViewGroup.addView(mShopOrderList.getView());
            }else{
                mShopOrderList.updateData(mList);
            }
        }
    }

    @Override
    public void getProductOrderListFailed(String message) {
        showToastMessage(message);
        // Null when the failure came from the first load or from ref, which do not go through a
        // pull.
        if (mRefreshView != null) {
            mRefreshView.onRefreshComplete();
            mRefreshView = null;
        }
    }

    private class onMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {


        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            mRefreshView = refreshView;
            // Each pull requests again with the same "status" argument.
            mGetProductOrderListPresenter.getProductOrder(getArguments().getString("status"));
        }
    }
}
