/*
 * Changes the login password. setParams stores the phone, new password, repeated new password and
 * old password, and buildUseCaseObservable forwards them to modifyLoginPassword in that order.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 修改登陆密码的 Case
 */
public class ModifyLoginPasswordLogic extends BaseUserLogic {

    private String mTelphone;
    private String mPassword;
    private String mRepassword;
    private String mOldpassword;

    public ModifyLoginPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * 设置参数
     * @param telphone 电话
     * @param password 新密码
     * @param repassword 新密码的重复输入
     * @param oldpassword 旧密码
     */
    public void setParams(String telphone, String password, String repassword, String oldpassword) {

        this.mTelphone = telphone;
        this.mPassword = password;
        this.mRepassword = repassword;
        this.mOldpassword = oldpassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Unlike ModifyPayPasswordLogic, nothing is checked here. Null, empty or mismatched
        // password and repassword reach the repository as given, and with no setParams call all
        // four are null.
        return mUserDataRepository.modifyLoginPassword(mTelphone,mPassword,mRepassword,mOldpassword);
    }
}
