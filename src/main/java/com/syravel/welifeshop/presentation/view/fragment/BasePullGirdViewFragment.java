/*
 * Template for a grid that loads page by page when pulled up from the bottom. onCreateView builds
 * or takes the grid and then calls bandData. The subclass fetches a page and calls
 * onBasePullGirdViewSuccess or onBasePullGirdViewFailed. On success the page advances, the total
 * comes from getTotalPage, and a null mAdapter marks the first page: it runs initAdapterData and
 * builds a BaseMyAdapter with the subclass listener. Later pages run moreAddData and then the
 * adapter's addData. refData resets pageTool and mAdapter to start over.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.presentation.view.adapter.BaseMyAdapter;
import com.syravel.welifeshop.util.PageTool;

public abstract class BasePullGirdViewFragment extends BaseFragment {

    /**
     * Null means the next success counts as a first page; refData sets it back to null.
     */
    private BaseMyAdapter mAdapter;
    private PullToRefreshGridView mGirdView;
    protected PageTool pageTool = new PageTool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pullView = getPullView(inflater, container);
        bandData();
        return pullView;
    }

    public View getPullView(LayoutInflater inflater, ViewGroup container) {
        // A subclass may supply its own view by overriding both hooks; in that case no refresh
        // listener is attached and setGirdViewAttribute is not called here.
        if (getPullView() != null && getGirdView() != null) {
            mGirdView = getGirdView();
            return getPullView();
        }
        View BaseGirdFragment = inflater.inflate(R.layout.common_base_pull_gird_view, container, false);
        mGirdView = (PullToRefreshGridView) BaseGirdFragment.findViewById(R.id.common_base_pull_gird_view_list);
        // Only a pull from the bottom triggers loading, and it loads the next page through
        // bandData.
        mGirdView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGirdView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                bandData();
            }

        });
        // Runs after mGirdView is assigned, because the spacing and column setters use it.
        setGirdViewAttribute();
        return BaseGirdFragment;
    }


    public abstract void bandData();

    public void setGirdViewDefaultAttribute() {
        setGirdViewNumColumns(2);
        setGirdViewHorizontalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
        setGirdViewVerticalSpacing((int) getActivity().getResources().getDimension(R.dimen.dimen_5_dip));
    }

    public abstract void initAdapterData();

    public abstract void setGirdViewAttribute();

    public void setGirdViewNumColumns(int numColumns) {
        // Like the other setters, this needs mGirdView, so it only works once getPullView has run.
        mGirdView.getRefreshableView().setNumColumns(numColumns);

    }

    public void setGirdViewHorizontalSpacing(int horizontalSpacing) {
        mGirdView.getRefreshableView().setHorizontalSpacing(horizontalSpacing);
    }

    public void setGirdViewVerticalSpacing(int verticalSpacing) {
        mGirdView.getRefreshableView().setVerticalSpacing(verticalSpacing);
    }

    public void onBasePullGirdViewSuccess() {
        // A fresh empty view is made and set on every success.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_empty_list, null);
        mGirdView.setEmptyView(emptyView);
        mGirdView.onRefreshComplete();
        pageTool.nextPage();
        // getTotalPage must return an integer string; otherwise Integer.valueOf throws before the
        // adapter is touched.
        pageTool.setTotalPage(Integer.valueOf(getTotalPage()));
        if (mAdapter == null) {
            // Runs before the adapter is created so the listener already sees the first page's
            // data.
            initAdapterData();
            mAdapter = new BaseMyAdapter(getActivity());
            mAdapter.setBaseMyAdapterListener(getBaseMyAdapterListener());
            mGirdView.setAdapter(mAdapter);
            if (!checkIsHaveMoreData()) {
                mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            // The subclass appends its data first, so the list already holds the new page when
            // addData is called.
            moreAddData();
            mAdapter.addData();
            if (!checkIsHaveMoreData()) {
                mGirdView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }

    private boolean checkIsHaveMoreData() {
        if (!pageTool.isHaveMoreData()) {
            return false;
        } else {
            return true;
        }
    }

    public void onBasePullGirdViewFailed(Throwable throwable) {
        // The page is not advanced, so the next pull asks for the same page again.
        mGirdView.onRefreshComplete();
        showToastMessage(throwable.getMessage());
    }

    public abstract String getTotalPage();

    public abstract BaseMyAdapter.BaseMyAdapterListener getBaseMyAdapterListener();

    public abstract void moreAddData();

    public void refData() {
        // The old adapter stays on the grid until the next success replaces it through
        // initAdapterData; pulling is turned back on in case it was disabled.
        pageTool.initPage();
        mAdapter = null;
        mGirdView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bandData();
    }

    /**
     * Default hooks return null, so getPullView inflates the standard layout.
     */
    public View getPullView() {
        return null;
    }

    public PullToRefreshGridView getGirdView() {
        return null;
    }
}
