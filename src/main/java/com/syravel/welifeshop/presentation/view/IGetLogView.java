package com.syravel.welifeshop.presentation.view;

import com.syravel.welifeshop.data.user.entity.UserLogEntity;

/**
 * 获取用户日志界面
 */
public interface IGetLogView {
    /**
     * 获取用户日志接口
     */
    void getLogSuccess(UserLogEntity userLogEntities);

    /**
     * 获取用户日志失败
     *
     * @param msg 错误信息
     */
    void getLogFailed(String msg);
}
