/*
 * Callback reporting whether posting a product comment worked; failure passes a message.
 */
package com.syravel.welifeshop.presentation.view;

public interface ISetProductCommentView {
    /**
     * 评论成功
     */
    void commentSuccess();

    /**
     * 评论失败
     *
     * @param smg
     */
    void commentFailed(String smg);
}
