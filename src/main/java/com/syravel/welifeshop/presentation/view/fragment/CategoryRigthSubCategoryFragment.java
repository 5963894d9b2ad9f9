/*
 * Loads the sub-categories of a parent category, shows them in a grid, then tells a registered
 * listener which sub-category is selected. refresh records the parent id and runs the request with
 * a loading-showing subscriber; its onNext1 rebuilds the adapter and picks the first sub-category,
 * or an empty id when there are none. Later taps on a grid item report that item's id through the
 * same listener. onCreateView must have run before a result arrives, since the subscriber writes
 * into the grid it finds.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductCategoryEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductSubCategoryListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.CategoryRigthSubAdapter;

import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 分类右边商品，展示父分类下的所有子分类。负责分类产品子分类的显示
 */
public class CategoryRigthSubCategoryFragment extends BaseFragment {

    private static final String TAG_LOG = "CategoryRigthParentFragment";
    private View mView;
    private GridView mSubCategory;
    private List<ProductCategoryEntity> mSubCategoryDatas;
    /**
     * Optional; when null, selections are only logged.
     */
    private CategoryRigthSubCategoryListener mCategoryRigthSubCategoryListener;
    private GetProductSubCategoryListLogic mGetProductSubCategoryLogic = ShopComponent
            .getProductSubCategoryListLogic();
    /**
     * Kept so later item taps can report the parent id of the most recent refresh.
     */
    private String mParentCategory;

    public void setCategoryRigthSubCategoryListener(
            CategoryRigthSubCategoryListener categoryRigthParentFragment) {
        mCategoryRigthSubCategoryListener = categoryRigthParentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.menu_fragment_main_menu_rigth_fragment, container, false);
        mSubCategory = (GridView) mView
                .findViewById(R.id.menu_fragment_main_menu_rigth_fragment_sub_category);
        return mView;
    }

    /**
     * 刷新数据，（主分类响应建，切换主分类，更新数据）
     * 
     * @param parentCategory 父分类id
     */
    public void refresh(String parentCategory) {
        Logger.debug(TAG_LOG, "通过父分类获取所有子分类%s", parentCategory);
        this.mParentCategory = parentCategory;
        mGetProductSubCategoryLogic.setParams(parentCategory);
        mGetProductSubCategoryLogic.execute(new GetProductSubCategorySubCategory(getActivity()));
    }

    private class GetProductSubCategorySubCategory extends
            ShowLoadingSubscriber<List<ProductCategoryEntity>> {

        public GetProductSubCategorySubCategory(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
            Logger.debug(TAG_LOG, "错误！%s", e.toString());
        }

        @Override
        public void onNext1(List<ProductCategoryEntity> t) {
            Logger.debug(TAG_LOG, "获取子分类数据成功");
            mSubCategoryDatas = t;
            // With no sub-categories the grid is still rebound, clearing old entries, and the
            // listener gets an empty id, which CategoryRigthProductFragment's emptiness check
            // treats as having no sub-category.
            if (mSubCategoryDatas.size() == 0) {
                Logger.debug(TAG_LOG, "获取的子分类数据为0");
                createAdaperAndBandDate();
                startClickSubCategoryListener(mParentCategory, "");
                return;
            }
            bandSubCategory();
            Logger.debug(TAG_LOG, "主分类更新了，子分类也会更新，通知产品更新");
            // Selects the first sub-category automatically, so the listener hears of a selection
            // without a tap, e.g. the first entry's id together with the parent stored by refresh.
            startClickSubCategoryListener(mParentCategory, t.get(0).getId());
        }

        /**
         * 绑定子分类的数据
         */
        private void bandSubCategory() {
            Logger.debug(TAG_LOG, "获取数据成功绑定子分类");
            createAdaperAndBandDate();
        }

        /**
         * 创建adapter,更新数据
         */
        private void createAdaperAndBandDate() {
            // A new adapter is built for each result, each with its own click listener; the old
            // adapter is simply replaced.
            CategoryRigthSubAdapter adapter = new CategoryRigthSubAdapter(mSubCategoryDatas,
                    getActivity());
            adapter.setItemClickListener(new CategoryRigthSubAdapterListener());
            mSubCategory.setAdapter(adapter);
        }
        
        private class CategoryRigthSubAdapterListener implements CategoryRigthSubAdapter.onItemClickListener {

            @Override
            public void clickItem(String subCategoryId) {
                // Uses the parent id stored at the latest refresh, not one captured when this
                // adapter was built.
                startClickSubCategoryListener(mParentCategory, subCategoryId);
            }
            
        }

        
        /**
         * 开始通过监听者，对数据进行更新
         * @param parentCategory 父分类id
         * @param subCategoryId 子分类的id
         */
        public void startClickSubCategoryListener(String parentCategory, String subCategoryId) {
            // Without a listener the choice is logged and dropped, so nothing downstream reloads.
            if (mCategoryRigthSubCategoryListener != null) {
                mCategoryRigthSubCategoryListener.clickSubCategory(parentCategory, subCategoryId);
            } else {
                Logger.debug(TAG_LOG, "监听分类商品选择的监听者为空");
            }
        }
    }

    /**
     * Implemented by whoever shows the products; it receives the parent id and the chosen
     * sub-category id, which may be empty.
     */
    public interface CategoryRigthSubCategoryListener {
        void clickSubCategory(String parentCategory, String subCategoryId);
    }
}
