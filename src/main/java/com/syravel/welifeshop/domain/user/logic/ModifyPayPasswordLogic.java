/*
 * Changes the pay password. setParams stores the new password, phone and old password.
 * buildUseCaseObservable runs verifyParams, then either returns an IllegalArgumentException error
 * with the first failure's message or calls modifyPayPassword.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordLogic extends BaseUserLogic {

    private String mNewPassword;
    private String mTelephone;
    private String mOldPassword;

    private String mErrorMessage ;

    public ModifyPayPasswordLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            UserDataRepository userDataRepository) {

        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * 设置参数
     * @param newPassword 新密码
     * @param telphone 电话号码
     * @param oldPassword 旧密码
     */
    public void setParams( String newPassword, String telphone, String oldPassword) {

        // The argument order is new password, phone, old password, the same order the repository
        // call receives.
        this.mNewPassword = newPassword;
        this.mTelephone = telphone;
        this.mOldPassword = oldPassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        if (!verifyParams())
            return Observable.error(new IllegalArgumentException(mErrorMessage));

        return mUserDataRepository.modifyPayPassword(mNewPassword, mTelephone, mOldPassword);
    }

    /**
     * Checks stop at the first failure, so an empty new password reports "密码不能为空" even when the
     * phone is also wrong. The phone must be exactly 11 characters whatever the country, unlike
     * FindPasswordLogic's check.
     */
    private boolean verifyParams(){

        if (mNewPassword == null || mNewPassword.isEmpty()) {
            mErrorMessage = "密码不能为空";
            return false;
        }

        if (mTelephone == null || mTelephone.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        if ( mOldPassword == null || mOldPassword.isEmpty() ) {
            mErrorMessage = "旧支付密码不能为空";
            return false;
        }

        return true;
    }
}
