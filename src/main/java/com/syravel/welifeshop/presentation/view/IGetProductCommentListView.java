/*
 * Callback for a product's comment list: success passes the GoodsCommentEntity list to display,
 * and failure passes an error message for the screen.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.GoodsCommentEntity;

import java.util.List;

public interface IGetProductCommentListView {
    /**
     * 获得评论列表成功
     *
     * @param list
     */
    void getProductCommentSuccess(List<GoodsCommentEntity> list);

    /**
     * 获得评论列表失败
     *
     * @param smg
     */
    void getProductCommentFailed(String smg);
}
