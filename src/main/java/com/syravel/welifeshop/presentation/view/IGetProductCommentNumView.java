/*
 * Callback for a product's comment counts: success passes one CommentCountEntity, and failure
 * arrives through getComentCountFailed with an error message.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.shop.entity.CommentCountEntity;

public interface IGetProductCommentNumView {
    /**
     * 获得评论数量成功
     *
     * @param entity
     */
    void getCommentCountSuccess(CommentCountEntity entity);

    /**
     * 获得评论数量失败
     *
     * @param smg
     */
    void getComentCountFailed(String smg);

}
