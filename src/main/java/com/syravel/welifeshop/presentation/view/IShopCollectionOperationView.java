package com.syravel.welifeshop.presentation.view;

/**
 * 店铺收藏操作的接口
 */
public interface IShopCollectionOperationView {
    /**
     * @param flag            true已经收藏了，false未收藏
     * @param collectionCount 收藏数量
     */
    void collectionOperationSuccess(boolean flag, int collectionCount);

    /**
     * Failure receives only the message, with no flag or count.
     */
    void collectionOperationFailed(String msg);
}
