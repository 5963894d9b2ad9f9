/*
 * setParams stores seven profile fields; three are checked, then all seven are forwarded to the
 * repository's updateUserInfo. Validation runs when the observable is built. A failure becomes an
 * error observable, built by DomainErrorManager from the message of the first failed check.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 修改个人信息
 */
public class UpdateUserInfoLogic extends BaseUserLogic {

    private String mPhone;
    private String mUsername;
    private String mPassword;
    private String mNickname;
    private String mEmail;
    private String mOldPwd;
    private String mIdNo;
    private String mErrorMessage;

    public UpdateUserInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * @param phone    手机号
     * @param username 用户姓名
     * @param password 密码
     * @param nickname 真实姓名
     * @param oldPwd   原密码
     * @param idNo     身份证号
     */
    public void setParams(String phone, String username, String password, String nickname, String email, String oldPwd, String idNo) {

        mPhone = phone;
        mUsername = username;
        mPassword = password;
        mNickname = nickname;
        mEmail = email;
        mOldPwd = oldPwd;
        mIdNo = idNo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!verifyParams())
            return Observable.error(DomainErrorManager.getIllegalArgumentException(mErrorMessage));

       return mUserDataRepository.updateUserInfo(mPhone, mUsername, mPassword, mNickname, mEmail, mOldPwd, mIdNo);
    }

    /**
     * Only phone (exactly 11 characters), username and nickname are required, checked in that
     * order. Password, email, oldPwd and idNo pass through unchecked, so null or empty values for
     * them reach the repository. For example, an 11-character phone with an empty nickname fails
     * on the third check.
     */
    private boolean verifyParams() {

        if (mPhone == null || mPhone.length() != 11) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        if (mUsername == null || mUsername.isEmpty()) {
            mErrorMessage = "用户姓名不能为空";
            return false;
        }

        if (mNickname == null || mNickname.isEmpty()) {
            mErrorMessage = "真实姓名不能为空";
            return false;
        }

        return true;
    }
}
