package com.syravel.welifeshop.presentation.view;

/**
 * 功能描述：取消收藏
 */
public interface ICollectionRemoveView {
    /**
     * 取消收藏成功
     */
    void collectionRemoveSuccess();

    /**
     * 取消收藏失败
     * @param msg
     */
    void collectionRemoveFailed(String msg);

}
