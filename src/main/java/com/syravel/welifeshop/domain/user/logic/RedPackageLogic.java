/*
 * Groups seven use-case classes. Each is a BaseUserLogic subclass whose buildUseCaseObservable
 * returns a single UserDataRepository call: redPackageParams, redPackageRobList, redPackageSend,
 * redPackageInfo, redPackageRob, redPackageRecordGet or redPackageRecordSend. Callers store inputs
 * through setParams before the observable is built, since each build reads the fields as they are
 * at that moment. None of the classes checks its inputs. RedPackageSendLogic is the only one that
 * derives values: it transforms the pay password and computes a sign message inside setParams.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * 红包相关
 */
public class RedPackageLogic {

    /**
     * Takes no inputs, so the observable can be built straight after construction.
     */
    public static class RedPackageParamsLogic extends BaseUserLogic {

        public RedPackageParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        @Override
        public Observable buildUseCaseObservable() {
            return mUserDataRepository.redPackageParams();
        }
    }


    /**
     * Page and limit are forwarded unchanged as strings; if setParams is never called, both reach
     * the repository as null.
     */
    public static class RedPackageRobListLogic extends BaseUserLogic {

        private String mPage;
        private String mLimit;

        public RedPackageRobListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setParams(String page, String limit) {
            mPage = page;
            mLimit = limit;
        }

        @Override
        public Observable buildUseCaseObservable() {

            return mUserDataRepository.redPackageRobList(mPage, mLimit);
        }
    }

    public static class RedPackageSendLogic extends BaseUserLogic {

        private String mPaypw;
        private String mScore;
        private String mRedPacketNum;
        private String mTerminalType;
        private String mReqTime;
        private String mSignMsg;

        public RedPackageSendLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        /**
         * All derived values are fixed here rather than at build time. Building twice after one
         * setParams call sends the same request time and sign message; call setParams again to
         * refresh them.
         */
        public void setParams(String paypw, String score, String redPacketNum) {
            // The raw pay password is not kept; only the value returned by encryptionPayPassword
            // is stored and sent.
            mPaypw = EncryptionModeTool.encryptionPayPassword(paypw);
            mScore = score;
            mRedPacketNum = redPacketNum;
            // A fixed terminal type string, sent with the request and also fed into the sign
            // message.
            mTerminalType = "3";
            mReqTime = DateTool.getCurrentTime();
            // Must stay last, because the sign message is computed from the five fields set above,
            // including the transformed password. Moving it earlier would sign null or stale
            // values.
            mSignMsg = EncryptionModeTool.redPackageSendEncryption(mPaypw, mScore, mRedPacketNum, mTerminalType, mReqTime);
        }

        @Override
        public Observable buildUseCaseObservable() {
            return mUserDataRepository.redPackageSend(mPaypw, mScore, mRedPacketNum, mTerminalType, mReqTime, mSignMsg);
        }
    }

    /**
     * Forwards mID with no null or empty check, so an unset id reaches the repository as null.
     */
    public static class RedPackageInfoLogic extends BaseUserLogic {

        private String mID;

        public RedPackageInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setParams(String id) {
            mID = id;
        }

        @Override
        public Observable buildUseCaseObservable() {

            return mUserDataRepository.redPackageInfo(mID);
        }
    }

    /**
     * Same single-id shape as RedPackageInfoLogic, but calls redPackageRob.
     */
    public static class RedPackageRobLogic extends BaseUserLogic {

        private String mID;

        public RedPackageRobLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setParams(String id) {
            mID = id;
        }

        @Override
        public Observable buildUseCaseObservable() {
            return mUserDataRepository.redPackageRob(mID);
        }
    }

    /**
     * Paged like RedPackageRobListLogic, with page and limit passed through unchecked.
     */
    public static class RedPackageRecordGetLogic extends BaseUserLogic {

        private String mPage;
        private String mLimit;

        public RedPackageRecordGetLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setParams(String page, String limit) {
            mPage = page;
            mLimit = limit;
        }

        @Override
        public Observable buildUseCaseObservable() {

            return mUserDataRepository.redPackageRecordGet(mPage, mLimit);
        }
    }


    /**
     * Same paging shape as RedPackageRecordGetLogic, but calls redPackageRecordSend.
     */
    public static class RedPackageRecordSendLogic extends BaseUserLogic {

        private String mPage;
        private String mLimit;

        public RedPackageRecordSendLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
            super(threadExecutor, postExecutionThread, userDataRepository);
        }

        public void setParams(String page, String limit) {
            mPage = page;
            mLimit = limit;
        }

        @Override
        public Observable buildUseCaseObservable() {

            return mUserDataRepository.redPackageRecordSend(mPage, mLimit);
        }
    }
}
