package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.shop.model.CategoryRecommendModel;

import java.util.List;

/**
 *  分类首页的fragment
 */
public interface ICategoryRecommendFragmentView {
    /**
     * 获取推荐数据成功
     */
    void getCategorySuccess(List<CategoryRecommendModel> modelList);

    /**
     * 获取推荐数据失败
     * @param msg       错误信息
     */
    void getCategoryFailed(String msg);
}
