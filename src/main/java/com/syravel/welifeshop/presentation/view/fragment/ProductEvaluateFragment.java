/*
 * Shows a product's comments in a pull-to-refresh list, loaded by GetProductCommentListPresenter
 * for the goods id and level given in the fragment arguments. onCreateView attaches this view to
 * the presenter before it asks for data, and a pull from the bottom repeats the same request. The
 * presenter reports back through getProductCommentSuccess or getProductCommentFailed, and both end
 * the refresh indicator.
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
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;
import com.syravel.welifeshop.presentation.presenter.GetProductCommentListPresenter;
import com.syravel.welifeshop.presentation.view.IGetProductCommentListView;
import com.syravel.welifeshop.presentation.view.adapter.ProductEvaluateAdapter;

import java.util.List;

public class ProductEvaluateFragment extends BaseFragment implements IGetProductCommentListView {
    private PullToRefreshListView mListView;
    private ProductEvaluateAdapter mAdapter;
    private View mHint;
    /**
     * Created with the fragment, so one presenter serves every request of this instance.
     */
    private GetProductCommentListPresenter mCommentListPresenter = new GetProductCommentListPresenter(ShopComponent.getGoodsCommentLogic());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_product_evaluate_list, null);

        mHint = view.findViewById(R.id.shop_product_evaluate_no_data);

        mListView = (PullToRefreshListView) view.findViewById(R.id.shop_product_evaluate_list);
        // Only a pull from the end of the list triggers onRefresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mCommentListPresenter.setView(this, getActivity());
        // Needs arguments holding "goodsId" and "level"; if no arguments were set, getArguments()
        // returns null and this call throws.
        mCommentListPresenter.getData(getArguments().getString("goodsId"), getArguments().getString("level"));
        setListener();
        return view;
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mCommentListPresenter.getData(getArguments().getString("goodsId"), getArguments().getString("level"));
            }
        });
    }

    @Override
    public void getProductCommentSuccess(List<GoodsCommentEntity> goodsCommentEntities) {
        mListView.onRefreshComplete();
        // An empty list shows the no-data hint, and any other size hides it.
        if (goodsCommentEntities.size() == 0) {
            mHint.setVisibility(View.VISIBLE);
        } else {
            mHint.setVisibility(View.GONE);
        }
        // The adapter is built once, from the first list received; later successes only call
        // notifyDataSetChanged on it.
        if (null == mAdapter) {
            mAdapter = new ProductEvaluateAdapter(getActivity(), goodsCommentEntities);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getProductCommentFailed(String reason) {
        mListView.onRefreshComplete();
        showToastMessage(reason);
    }
}
