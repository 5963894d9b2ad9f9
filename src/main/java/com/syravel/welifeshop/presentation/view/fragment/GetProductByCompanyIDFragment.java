/*
 * Lists the products of the company whose id the host activity's intent carries, loading ten at a
 * time into one growing list. Each pull-up calls bandData, which asks for the next slice using the
 * current list size as offset. The subscriber appends the slice to mDatas, which the adapter
 * shares, and notifies it. Taps open the product at that position in mDatas.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCompanyLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.CategoryRigthProductAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业产品：宿主 activity 的 "id" 企业的商品（company.product）网格，上拉加载下一页。
 */
public class GetProductByCompanyIDFragment extends BaseFragment {

    private PullToRefreshGridView mGridView;
    private CategoryRigthProductAdapter mAdapter;
    /**
     * Owned by the fragment and handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new rows appear.
     */
    protected List<ProductEntity> mDatas = new ArrayList<>();
    private GetProductByCompanyLogic mLogic = ShopComponent.getProductByCompanyLogic();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_layout_company_product_list, container, false);
        mGridView = (PullToRefreshGridView) view.findViewById(R.id.shop_layout_company_product_list_gridview);
        // Only pulling from the end is enabled; with no pull-down reset, the list only grows.
        mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                bandData();
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getNavigator().navigateToProductInfo(getActivity(), mDatas.get(position).getId());
            }
        });
        mAdapter = new CategoryRigthProductAdapter(getActivity(), mDatas);
        mGridView.setAdapter(mAdapter);
        bandData();
        return view;
    }

    /**
     * The offset is the count already shown, 10 at a time.
     */
    protected void bandData() {
        // With 20 products shown, the request asks for offset 20 and limit 10; the id is re-read
        // from the intent on every call.
        mLogic.setParams(getActivity().getIntent().getStringExtra("id"), mDatas.size(), 10);
        mLogic.execute(new GetProductListSubscriber());
    }

    protected class GetProductListSubscriber extends DefaultSubscriber<List<ProductEntity>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // onRefreshComplete runs on both paths so the pull indicator stops whether the page
            // arrives or fails.
            mGridView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext(List<ProductEntity> list) {
            mGridView.onRefreshComplete();
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
