package com.syravel.welifeshop.presentation.view;

/**
 *  商品收藏操作的Ui接口
 */
public interface IProductCollectionOperationView {
    /**
     * 收藏操作成功
     *
     * @param flag            true已经收藏了，false未收藏
     * @param collectionCount 收藏数量
     */
    void collectionSuccess(boolean flag,int collectionCount);

    /**
     * 收藏或者取消收藏失败
     * @param msg
     */
    void collectionFailed(String msg);
}
