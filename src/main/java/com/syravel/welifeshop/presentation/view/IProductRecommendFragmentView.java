package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;

/**
 * 产品详情展示接口
 */
public interface IProductRecommendFragmentView {
    /**
     * 同类喜欢的推荐商品获取成功
     */
    void getRecommendSuccess(ProductRecommendModel model);

    /**
     * 同类喜欢的推荐商品获取失败
     * @param msg       错误信息
     */
    void getRecommendFailed(String msg);
}
