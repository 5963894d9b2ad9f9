/*
 * Copies data-layer recommendation entities into the domain models field by field, with no parsing
 * or defaulting. ProductRecommendTransform copies the paging values, then runs each product entry
 * through itemTransform in list order and appends it to the model's pre-created list. A field
 * added on either side needs a line here, or it stays null in the model.
 */
package com.syravel.welifeshop.domain.shop.model.mapper;

import com.syravel.welifeshop.data.shop.entity.CategoryRecommendEntity;
import com.syravel.welifeshop.data.shop.entity.ProductRecommendEntity;
import com.syravel.welifeshop.domain.shop.model.CategoryRecommendModel;
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;

public class ShopMapper {

    /**
     * Expects a non-null entity; both values are copied as references.
     */
    public static CategoryRecommendModel CategoryRecommendTransform(CategoryRecommendEntity entity) {
        CategoryRecommendModel model = new CategoryRecommendModel();
        model.mId = entity.mId;
        model.image = entity.image;
        return model;
    }

    public static ProductRecommendModel ProductRecommendTransform(ProductRecommendEntity entity) {
        ProductRecommendModel model = new ProductRecommendModel();
        model.currentPage = entity.currentPage;
        model.totalPage = entity.totalPage;

        // The entity's list must be non-null; a list of 3 entries yields a model list of 3 in the
        // same order.
        for (int i = 0; i < entity.productList.size(); i++) {
            model.productList.add(itemTransform(entity.productList.get(i)));
        }

        return model;
    }

    /**
     * All sixteen string fields are assigned directly, so a null in the entity stays null in the
     * model.
     */
    private static ProductRecommendModel.ProductList itemTransform(ProductRecommendEntity.ProductList entity) {
        ProductRecommendModel.ProductList model = new ProductRecommendModel.ProductList();
        model.mId = entity.mId;
        model.mDescription = entity.mDescription;
        model.mImage = entity.mImage;
        model.mKeyword = entity.mKeyword;
        model.mLastUpdateTime = entity.mLastUpdateTime;
        model.mName = entity.mName;
        model.mReturnScore = entity.mReturnScore;
        model.mSaleCount = entity.mSaleCount;
        model.mScore = entity.mScore;
        model.mShortDescription = entity.mShortDescription;
        model.mStockCount = entity.mStockCount;
        model.mViewCount = entity.mViewCount;

        model.mIsCanBankBuy = entity.mIsCanBankBuy;
        model.warranty_level = entity.warranty_level;
        model.unit_str = entity.unit_str;
        model.quota = entity.quota;
        return model;
    }

}
