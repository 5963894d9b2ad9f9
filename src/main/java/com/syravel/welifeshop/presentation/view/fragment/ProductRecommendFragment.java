/*
 * Shows recommended products in a grid loaded through ProductRecommendPresenter. onCreateView
 * inflates mView, has ProductListM find the grid and set its click handler, attaches the presenter
 * and then requests the list with arguments 1 and 6. A success replaces the grid adapter and a
 * failure shows a toast. Outside callers can repeat the request with ref, append a model with
 * loadMore and read the adapter's start. The presenter is unsubscribed in onDestroy.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.shop.ProductRecommendPresenter;
import com.syravel.welifeshop.presentation.view.IProductRecommendFragmentView;
import com.syravel.welifeshop.presentation.view.adapter.ProductRecommendAdapter;

public class ProductRecommendFragment extends BaseFragment implements IProductRecommendFragmentView {

    /**
     * Holds the grid and its adapter; the adapter stays null until the first getRecommendSuccess.
     */
    private ProductListM mListM;
    private View mView;
    private ProductRecommendPresenter mPresenter = new ProductRecommendPresenter(ShopComponent.getProductRecommendLogic());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //显示View
        mView = inflater.inflate(R.layout.product_activity_product_recommend, container, false);

        //初始化UI控件
        mListM = new ProductListM();
        // Must follow the inflate above, because init looks up the grid in mView.
        mListM.init();

        //初始化presenter
        mPresenter.setView(this, getActivity());
        //请求产品推荐列表
        mPresenter.getProductRecommendList(1, 6);
        return mView;
    }

    public void ref() {
        mPresenter.getProductRecommendList(1, 6);
    }

    /**
     * Works only after a first success has created the adapter; before that, mListM.mAdapter is
     * null.
     */
    public void loadMore(ProductRecommendModel productRecommendModel) {
        mListM.mAdapter.addData(productRecommendModel);
    }

    public ProductRecommendPresenter getProductRecommendPresenter() {
        return mPresenter;
    }

    /**
     * Has the same precondition as loadMore, because it reads from the current adapter.
     */
    public int getStart() {
        return mListM.mAdapter.getStart();
    }

    @Override
    public void getRecommendFailed(String reason) {
        showToastMessage(reason);
    }

    @Override
    public void getRecommendSuccess(ProductRecommendModel model) {
        // Each success builds a new adapter, so models added earlier through loadMore are
        // replaced.
        mListM.setAdapter(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work once the fragment is destroyed.
        mPresenter.unsubscribe();
    }

    private class ProductListM
    {
        private GridView mProduct;
        private ProductRecommendAdapter mAdapter;

        public void init()
        {
            mProduct = (GridView) mView.findViewById(R.id.product_activity_product_recommend_giveview);
            mProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Takes the product id at this position from the model held by the current
                    // adapter and opens that product's detail page.
                    new Navigator().navigateToProductInfo(getActivity(), mAdapter.getProductRecommendModel().productList.get(position).mId);
                }
            });
        }

        public void setAdapter(ProductRecommendModel productRecommendModel)
        {
            mAdapter = new ProductRecommendAdapter(productRecommendModel, getActivity());
            mProduct.setAdapter(mAdapter);
        }

    }

}
