/*
 * Shows the products of one sub-category in a pull-to-refresh grid and loads further batches when
 * the user pulls from the end. refresh stores the query settings and clears the list, then either
 * binds an empty grid when no sub-category id is given or starts a network request. Each request's
 * results arrive in GetProductByCategorySubscriber and are appended to mDatas, which both the
 * adapter and the item-click handler read, so grid positions index into that list. onCreateView
 * must have run before refresh, since refresh and the subscriber use the loading text and the grid
 * found in initView.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCategoryLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.adapter.CategoryRigthProductAdapter;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class CategoryRigthProductFragment extends BaseFragment {

    private View mView;
    private TextView mLoadIng;

    private PullToRefreshGridView mCategoryProduct;
    private CategoryRigthProductAdapter mAdapter;
    private static final String TAG_LOG = "CategoryRigthChildFragment";

    // 默认为空
    private String mSubCategory;
    private String mShow;
    private String mOrder;
    private String mSort;
    /**
     * Shared by the first load and every pull-to-refresh; each execute uses whatever setParams
     * stored just before it.
     */
    private GetProductByCategoryLogic mGetProductByCategoryLogic = ShopComponent.getProductByCategoryLogic();

    // 纪录商品数据
    private List<ProductEntity> mDatas = new ArrayList<ProductEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.menu_fragment_main_menu_rigth_child_fragment, container, false);
        initView();
        return mView;
    }

    private void initView() {
        mLoadIng = (TextView) mView.findViewById(R.id.menu_fragment_main_menu_rigth_child_fragment_loading);
        mCategoryProduct = (PullToRefreshGridView) mView
                .findViewById(R.id.menu_fragment_main_menu_rigth_fragment_gridview);
        // Only a pull at the bottom edge fires onRefresh, so the gesture appends another batch to
        // the list rather than starting over.
        mCategoryProduct.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mCategoryProduct.setOnRefreshListener(new OnRefreshProductListener());
        mCategoryProduct.setOnItemClickListener(new OnProductItemClickListener());
    }

    /**
     * 刷新分类商品数据
     * 
     * @param parentCategory 父分类id
     * @param subCategoryId 子分类id
     * @param show 显示几条
     * @param order 商品的排序类型
     * @param sort 排序类型
     */
    public void refresh(String parentCategory, String subCategoryId, String show, String order, String sort) {
        Logger.debug(TAG_LOG, "根据父分类%s子分类%s获取商品", parentCategory, subCategoryId);

        this.mSubCategory = subCategoryId;
        this.mShow = show;
        this.mOrder = order;
        this.mSort = sort;
        // A new list replaces the old one, dropping the previous category's products; updateData
        // then pushes the empty list so the grid clears before new data arrives.
        mDatas = new ArrayList<ProductEntity>();
        if (mAdapter != null) {
            updateData();
        }
        // Must run after the fields above are set, since both branches read mSubCategory and the
        // network branch also reads mShow, mOrder and mSort.
        checkSubCategoryIdIsNull();

    }

    /**
     * 判断父分类下子分类id有数据，没有获取的商品id为空。
     */
    private void checkSubCategoryIdIsNull() {
        if (TextUtils.isEmpty(mSubCategory)) {
            Logger.debug(TAG_LOG, "父分类下没有子分类");
            createAdapterAndBandData();
        } else {
            getProductByNetWord();
        }
    }

    /**
     * 联网获取产品数据
     */
    private void getProductByNetWord() {
        Logger.debug(TAG_LOG, "分类商品本地没有数据，联网获取数据");
        mLoadIng.setVisibility(View.VISIBLE);
        // The second argument is the number of products already held, e.g. 0 right after refresh
        // and 20 after one batch of 20 has arrived.
        mGetProductByCategoryLogic.setParams(mSubCategory, mDatas.size(), mShow, mOrder, mSort);
        mGetProductByCategoryLogic.execute(new GetProductByCategorySubscriber());
    }

    /**
     * 联网之后调用 刷新数据（主要将获取的商品的数据进行更新）
     * 
     * @param datas 新的商品数据
     */
    public void checkgetProductIsNull(List<ProductEntity> datas) {
        // A null result only logs; the list and the grid stay as they are.
        if (datas == null) {
            Logger.debug(TAG_LOG, "获取分类商品为空");
            return;
        }
        updateProductDate(datas);
    }

    private void updateProductDate(List<ProductEntity> datas) {
        // Appends rather than replaces, so each pull from the end adds a batch after the products
        // already shown.
        mDatas.addAll(datas);
        checkAdapterIsNull();
    }

    /**
     * 适配器是否为空
     */
    private void checkAdapterIsNull() {
        if (mAdapter == null) {
            Logger.debug(TAG_LOG, "适配器为空，创建适配器绑定数据s");
            createAdapterAndBandData();
        } else {
            Logger.debug(TAG_LOG, "适配器不为空，直接刷新数据");
            updateData();
        }
    }

    public void createAdapterAndBandData() {
        // Binds the adapter to mDatas itself; with an empty sub-category id this shows an empty
        // grid.
        mAdapter = new CategoryRigthProductAdapter(getActivity(), mDatas);
        mCategoryProduct.setAdapter(mAdapter);
    }

    public void updateData() {
        mAdapter.update(mDatas);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class GetProductByCategorySubscriber extends DefaultSubscriber<List<ProductEntity>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mLoadIng.setVisibility(View.GONE);
            // Ends the pull indicator on failure too, otherwise the grid would stay in its
            // refreshing state.
            mCategoryProduct.onRefreshComplete();
            showToastMessage(e.getMessage());
            Logger.debug(TAG_LOG, "获取分类商品失败错误%s", e.toString());
        }

        @Override
        public void onNext(List<ProductEntity> t) {
            mLoadIng.setVisibility(View.GONE);
            Logger.debug(TAG_LOG, "获取分类商品成功");
            mCategoryProduct.onRefreshComplete();
            checkgetProductIsNull(t);
        }

    }

    private class OnProductItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes mDatas, the same list last handed to the adapter.
            new Navigator().navigateToProductInfo(getActivity(), mDatas.get(position).getId());
        }

    }

    private class OnRefreshProductListener implements PullToRefreshBase.OnRefreshListener<GridView> {

        @Override
        public void onRefresh(PullToRefreshBase<GridView> refreshView) {
            // Same request as getProductByNetWord but without showing the loading text; the
            // current list size again tells how many products are already loaded.
            mGetProductByCategoryLogic.setParams(mSubCategory, mDatas.size(), mShow, mOrder, mSort);
            mGetProductByCategoryLogic.execute(new GetProductByCategorySubscriber());
        }

    }
}
