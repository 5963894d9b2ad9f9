/*
 * User management screen contract: the presenter reports a refresh result as a flag plus message,
 * toggles the quit and login views, and reports the outcome of a password check.
 */
package com.syravel.welifeshop.presentation.view;

public interface IUserManagerActivityView {
    /**
     * 刷新完成
     */
    void refreshFinish(Boolean b, String msg);


    /**
     * 退出登录后的改变
     */
    void isShowQuit(boolean isTrue);

    /**
     * 判断用户是否登录，而显示界面效果
     */
    void isLogin(boolean isLogin);

    /**
     * 告知页面接收的如果是true，那么就证明密码OK，可以回到登录界面
     * 如果是false，那么就证明密码错了，显示修改成功，并返回到我的界面
     */
    void CheckPassWordIsOk(boolean r);


}
