/*
 * Checks registration input and, only if it passes, hands it to the user repository as an
 * Observable. Callers first fill the shared fields with setCommonParams and one of the three type
 * setters, then run the use case, which calls buildUseCaseObservable. The last type setter called
 * decides the registration type, and that type decides which recommender fields must be present. A
 * failed check stores one message in mErrorMessage and emits it as an error, so the repository is
 * never reached.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

public class UserRegisterLogic extends BaseUserLogic {
    /**
     * 普通注册
     */
    private final String kTypeNormal = "1";
    /**
     * 代注册
     */
    private final String kTypeBehalf = "2";
    /**
     * 分享注册
     */
    private final String kTypeShare = "3";

    private String mPhone;
    private String mSmsCode;
    private String mPassword;
    private String mRepeatPassword;
    private String mUsername;
    private String areaPhoneCode;//手机所在区号

    private String mRecommendPhone;

    private String mRecommendUserId;
    private String mScore;

    /**
     * Defaults to normal registration, so a caller that sets only the common parameters gets no
     * recommender checks.
     */
    private String mRegisterType = kTypeNormal;
    private String mErrorMessage;

    public UserRegisterLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * Behalf registration later requires all three values to be non-null, and the user id and
     * score must also be non-empty.
     */
    public void setBehalfRegisterParams(String recommendUserId, String score, String recommendPhone) {
        this.mRecommendUserId = recommendUserId;
        this.mScore = score;
        this.mRecommendPhone = recommendPhone;
        this.mRegisterType = kTypeBehalf;
    }

    public void setShareRegisterParams(String recommendPhone) {
        this.mRecommendPhone = recommendPhone;
        this.mRegisterType = kTypeShare;
    }

    /**
     * Each type setter overwrites only its own fields, so mScore and mRecommendUserId left by an
     * earlier setBehalfRegisterParams call are still sent to the repository after switching to
     * normal.
     */
    public void setNorRegisterParams(String recommendPhone) {
        this.mRecommendPhone = recommendPhone;
        this.mRegisterType = kTypeNormal;
    }

    public void setCommonParams(String phone, String smsCode, String password, String repeatPassword, String username, String areaPhoneCode) {
        this.mPhone = phone;
        this.mSmsCode = smsCode;
        this.mPassword = password;
        this.mRepeatPassword = repeatPassword;
        this.mUsername = username;
        this.areaPhoneCode=areaPhoneCode;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Checks run again on every build, so a setter changed between runs is checked anew; on
        // failure subscribers get an IllegalArgumentException carrying mErrorMessage.
        if (!verifyParams())
            return Observable.error(new IllegalArgumentException(mErrorMessage));
        return mUserDataRepository.userRegister(mPhone, mUsername, mPassword,
                mRegisterType, mSmsCode, mRecommendPhone, mScore, mRecommendUserId,areaPhoneCode);
    }

    /**
     * Checks stop at the first failure, so mErrorMessage holds that one message only; for example,
     * an empty password with a null repeat reports the empty-password message, not the mismatch.
     * mPhone is only null-checked, so an empty string passes.
     */
    private boolean verifyParams() {
        if (mPhone == null) {
            mErrorMessage = "电话号码错误";
            return false;
        }
        if (mPassword == null || mPassword.length() == 0) {
            mErrorMessage = "密码不能为空";
            return false;
        }
        // A null mRepeatPassword never equals a non-empty password, so it fails here as a
        // mismatch.
        if (!mPassword.equals(mRepeatPassword)) {
            mErrorMessage = "2次输入密码不一致";
            return false;
        }
        if (kTypeNormal.equals(mRegisterType)) {
            return true;
        } else if (kTypeBehalf.equals(mRegisterType)) {
            return verifyBehalfRegisterParams();
        } else if (kTypeShare.equals(mRegisterType)) {
            return verifyShareRegisterParams();
        } else {
            mErrorMessage = "无效的注册类型";
            return false;
        }
    }

    private boolean verifyBehalfRegisterParams() {
        if (mRecommendUserId == null || mRecommendUserId.length() == 0) {
            mErrorMessage = "推荐用户ID不能为空";
            return false;
        }
        if (mScore == null || mScore.length() == 0) {
            mErrorMessage = "赠送积分不能为空";
            return false;
        }
        if (mRecommendPhone == null) {
            mErrorMessage = "推荐用户电话号码不合法";
            return false;
        }
        return true;
    }

    private boolean verifyShareRegisterParams() {
        if (mRecommendPhone == null) {
            mErrorMessage = "推荐用户电话号码不合法";
            return false;
        }
        return true;
    }

}
