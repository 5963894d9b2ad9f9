/*
 * Forwards a new password, phone number and old password, stored by setParams, to the repository's
 * setPayPassword. Validation runs when the observable is built. A failure returns an error
 * observable carrying the message from the first failed check, and the repository is not called.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

public class SetPayPasswordLogic extends BaseUserLogic {

    private String mNewPassword;
    private String mTelephone;
    private String mOldPassword;
    private String mErrorMessage;

    public SetPayPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    public void setParams(String newPassword, String telephone, String oldPassword) {
        mNewPassword = newPassword;
        mTelephone = telephone;
        mOldPassword = oldPassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!verifyParams()) return Observable.error(new IllegalArgumentException(mErrorMessage));

        return mUserDataRepository.setPayPassword(mNewPassword, mTelephone, mOldPassword);
    }

    /**
     * Checks run in order and stop at the first failure, which writes its message to
     * mErrorMessage. For example, an empty new password together with a 10-digit phone reports
     * only the password message. The phone rule is a length of exactly 11 characters, with no
     * check on which characters they are.
     */
    private boolean verifyParams() {
        if (mNewPassword == null || mNewPassword.isEmpty()) {
            mErrorMessage = "密码不能为空";
            return false;
        }

        if (mTelephone == null || mTelephone.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        if (mOldPassword == null || mOldPassword.isEmpty()) {
            mErrorMessage = "登陆密码不能为空";
            return false;
        }

        return true;
    }
}
