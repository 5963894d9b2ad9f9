/*
 * Account screen callbacks with two independent success/failure pairs: one delivers the user's
 * UserModel, the other a UserPointEntity, and each failure passes an error string.
 */
package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.user.entity.UserPointEntity;
import com.syravel.welifeshop.domain.user.model.UserModel;

public interface IMyAccountActivityView {
    //获取用户信息成功
    void bandUserSoreSuccess(UserModel userModel);

    //获取用户信息失败
    void bandUserScoreFailed(String error);

    //获取关于我的信息
    void bandUserSoreAboutSuccess(UserPointEntity userPointEntity);

    //获取关于我的信息失败
    void bandUserSoreAboutFailed(String error);
}
