/*
 * Groups three use cases around a phone unique code: one queries isBounudOnlyID with no input, and
 * the other two send bind or remove requests. Those two share one flow. setLoginLogParams encrypts
 * both passwords, fixes the app type and derives a signature. buildUseCaseObservable then
 * validates the stored values through the static checkParams and passes all five strings to the
 * repository. checkParams reports its reason through the static mHint_Error, which the caller
 * reads right after a false result.
 */
package com.syravel.welifeshop.domain.user.logic;

import android.text.TextUtils;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * 绑定手机
 */
public class BoundPhoneMgrLogic {
    /**
     * 参数检测，没错则返回true
     */
    private static boolean checkParams(String payPassword, String loginPassword, String uniqueCode) {
        // Runs on what setLoginLogParams stored, which for the passwords is EncryptionModeTool's
        // output, not the raw input. The first null or empty value decides the message.
        if (TextUtils.isEmpty(payPassword)) {
            mHint_Error = "请填写支付密码";
            return false;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            mHint_Error = "请填写登录密码";
            return false;
        }
        if (TextUtils.isEmpty(uniqueCode)) {
            mHint_Error = "获取手机唯一码失败";
            return false;
        }
        return true;
    }

    /**
     * Static, so one message slot is shared by every instance of both nested use cases.
     */
    private static String mHint_Error;

    public static class IsBounudOnlyIDLogic extends BaseUserLogic {

        public IsBounudOnlyIDLogic(ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread,
                UserDataRepository userDataRepository) {

            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Takes no parameters and does no validation.
            return mUserDataRepository.isBounudOnlyID();
        }
    }

    public static class BandOnlyPhoneIDLogic extends BaseUserLogic {

        private String mPaypassWord;
        private String mLoginPassword;
        private String mUniqueCode;
        private String mAppType;
        private String mSignMsg;

        public BandOnlyPhoneIDLogic(ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread,
                UserDataRepository userDataRepository) {

            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setLoginLogParams(String paypassword, String loginpassword, String UniqueCode) {

            // Encryption happens at set time, so both the signature below and the later check see
            // the encrypted forms.
            mPaypassWord = EncryptionModeTool.encryptionPayPassword(paypassword);
            mLoginPassword = EncryptionModeTool.encryptionPassword(loginpassword);
            mUniqueCode = UniqueCode;
            mAppType = "2";
            // Must come after the three assignments above, since it signs the encrypted passwords,
            // the unique code and the fixed app type "2".
            mSignMsg = EncryptionModeTool.toSignMsg(mPaypassWord, mLoginPassword, mUniqueCode, mAppType);
        }

        @Override
        protected Observable buildUseCaseObservable() {

            // With no earlier setLoginLogParams call all three fields are null, so
            // TextUtils.isEmpty fails the first check and this returns an error with the
            // pay-password message.
            if(!checkParams(mPaypassWord, mLoginPassword, mUniqueCode))
                return Observable.error(new IllegalArgumentException(mHint_Error));

            return mUserDataRepository.bandOnlyPhoneID(mPaypassWord, mLoginPassword, mUniqueCode, mAppType, mSignMsg);
        }
    }

    public static class RemoveOnlyPhoneIDLogic extends BaseUserLogic {

        private String mPaypassWord;
        private String mLoginPassword;
        private String mUniqueCode;
        private String mAppType;
        private String mSignMsg;

        public RemoveOnlyPhoneIDLogic(ThreadExecutor threadExecutor,
                PostExecutionThread postExecutionThread,
                UserDataRepository userDataRepository) {

            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * Same steps as BandOnlyPhoneIDLogic.setLoginLogParams; only the repository call in
         * buildUseCaseObservable differs.
         */
        public void setLoginLogParams(String paypassword, String loginpassword, String UniqueCode) {

            mPaypassWord = EncryptionModeTool.encryptionPayPassword(paypassword);
            mLoginPassword = EncryptionModeTool.encryptionPassword(loginpassword);
            mUniqueCode = UniqueCode;
            mAppType = "2";
            mSignMsg = EncryptionModeTool.toSignMsg(mPaypassWord, mLoginPassword, mUniqueCode, mAppType);
        }

        @Override
        protected Observable buildUseCaseObservable() {

            if(!checkParams(mPaypassWord, mLoginPassword, mUniqueCode))
                return Observable.error(new IllegalArgumentException(mHint_Error));

            return mUserDataRepository.removeOnlyPhoneID(mPaypassWord, mLoginPassword, mUniqueCode, mAppType, mSignMsg);
        }
    }
}
