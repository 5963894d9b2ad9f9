/*
 * Callback reporting whether the avatar upload worked; failure carries a message.
 */
package com.syravel.welifeshop.presentation.view;

/**
 * <p>
 * 功能描述：ui接口
 */
public interface IUploadUserAvatarView {
    void uploadSuccess();
    void uploadFailed(String msg);
}
