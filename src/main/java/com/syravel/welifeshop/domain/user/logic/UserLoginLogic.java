/*
 * setParams transforms the password, passes the unique code through Md5Tool.md5 and computes a
 * sign message. buildUseCaseObservable then validates the inputs, clears the stored API token and
 * calls the repository's userLogin. Each non-null UserModel emitted is saved into the UserSession
 * singleton before it is passed on, so subscribers receive it with the session already filled.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.data.core.net.ApiTokenManagerImpl;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.model.UserModel;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;
import com.syravel.welifeshop.domain.util.Md5Tool;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 登陆
 */
public class UserLoginLogic extends BaseUserLogic {

    /**
     * The accepted login types. verifyParams rejects anything else, including null and differently
     * cased strings such as "Phone".
     */
    private final List<String> mLoginTypes = Arrays.asList("phone", "username", "usernumber");
    private String mUsername;
    private String mPassword;
    private String mType;
    private String mSignmsg;
    private String mMd5UniqueCode;
    private String mNewUniqueCode;
    private String mErrorMessage;

    public UserLoginLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * @param username   用户名
     * @param password   密码
     * @param type       登陆方式 phone方式登陆:手机号  username方式登陆:用户名    usernumber方式登陆:编号
     * @param uniqueCode 唯一码
     */
    public void setParams(String username, String password, String type, String uniqueCode, String loginParams, String newUniqueCode) {
        mUsername = username;
        // Stored after transformation, so verifyParams later tests this stored value rather than
        // the raw argument.
        mPassword = EncryptionModeTool.encryptionPassword(password);
        mType = type;
        mMd5UniqueCode = Md5Tool.md5(uniqueCode);
        // The sign message is built from type and the caller's loginParams, not from username or
        // password.
        mSignmsg = EncryptionModeTool.encryptionLoginParams(mType, loginParams, "2");
        mNewUniqueCode = newUniqueCode;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (!verifyParams()) return Observable.error(new IllegalArgumentException(mErrorMessage));

        // Reached only after validation passes, and it runs when the observable is built, before
        // any subscription.
        new ApiTokenManagerImpl().setToken("");//清除token
        return mUserDataRepository.userLogin(mUsername, mPassword, mType, mMd5UniqueCode, mSignmsg, mNewUniqueCode).map(new Func1<UserModel, UserModel>() {
            @Override
            public UserModel call(UserModel useModel) { //将用户登录信息存储到内存中
                // A null model is returned unchanged and leaves the session as it was.
                if (useModel != null) UserSession.getInstance().setUserData(useModel);
                return useModel;
            }
        });
    }

    private boolean verifyParams() {

        if (mUsername == null || mUsername.isEmpty()) {
            mErrorMessage = "用户姓名不能为空";
            return false;
        }

        if (mPassword == null || mPassword.isEmpty()) {
            mErrorMessage = "密码不能为空";
            return false;
        }

        if (!mLoginTypes.contains(mType)) {
            mErrorMessage = "无效的登陆类型";
            return false;
        }

        return true;
    }
}
