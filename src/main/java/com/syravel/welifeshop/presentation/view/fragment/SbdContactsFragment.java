/*
 * Shows contact entries that an SbdContactsPresenter loads, with this fragment as the view it
 * reports back to. On success the no-data view is hidden, then shown again only for an empty
 * result. The first non-empty result creates an SbdContactsList and puts its view into the
 * container, and later results go to its updateData. Pulling down requests with true and pulling
 * up with false.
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
import com.syravel.welifeshop.beans.SbdContactsBean;
import com.syravel.welifeshop.presentation.presenter.SbdContactsPresenter;
import com.syravel.welifeshop.presentation.view.ISbdContactsView;
import com.syravel.welifeshop.presentation.view.activity.order.common.SbdContactsList;

import java.util.List;

import moon.android.util.logging.Logger;

public class SbdContactsFragment extends BaseFragment implements ISbdContactsView {

    /**
     * Stays null until the first non-empty result arrives.
     */
    private SbdContactsList mShopOrderList;
    @Bind(R.id.order_activity_shop_order_context)
    ViewGroup mViewGroup;

    @Bind(R.id.order_layout_shop_order_no_data)
    View mNoData;

    private SbdContactsPresenter mGetProductOrderListPresenter = new SbdContactsPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_layout_shop_order, null);
        ButterKnife.bind(this, view);
        // Must run before getProductOrder, because the presenter sends its results to this view.
        mGetProductOrderListPresenter.setParams(this,getActivity());
        mGetProductOrderListPresenter.getProductOrder(false);
        return view;
    }

    @Override
    public void getProductOrderListSuccess(List<SbdContactsBean.Item> mList) {
        // Hidden first so that only an empty result shows it.
        mNoData.setVisibility(View.GONE);
        if (mList.size()==0){
            Logger.debug("ShopOrderFragmnet","没有数据显示提示");
            mNoData.setVisibility(View.VISIBLE);
            // An empty result still reaches an existing list so it receives the empty data; with
            // no list yet, only the placeholder changes.
            if (mShopOrderList!=null){
                mShopOrderList.updateData(mList);
            }
        }else {
            Logger.debug("ShopOrderFragmnet","有数据");
            if (mShopOrderList==null) {
                mShopOrderList = new SbdContactsList(getActivity(), mList, new onMoreListener());
                // Replaces whatever the container held with the list view; this happens only once,
                // on the first non-empty result.
                mViewGroup.removeAllViews();
                mViewGroup.addView(mShopOrderList.getView());
            }else{
                mShopOrderList.updateData(mList);
            }
        }
    }
    @Override
    public void getProductOrderListFailed(String message) {
        // A failure shows no message; it only stops the pull indicator when a list exists.
        if (mShopOrderList!=null) {
            mShopOrderList.refreshComplete();
        }
    }

    private class onMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {


        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mGetProductOrderListPresenter.getProductOrder(true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // The same request as the first load in onCreateView, with false.
            mGetProductOrderListPresenter.getProductOrder(false);
        }
    }
}
