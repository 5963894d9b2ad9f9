/*
 * Sends a red packet through one use case whose setParams does all the preparation. It encrypts
 * the pay password, fixes the terminal type, stamps the request time and signs the request.
 * buildUseCaseObservable then sends these together with the recipient's register number and name.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * 类描述：红包管理类
 */
public class RedPackageLogic {
    /*红包发放*/
    public static class RedPackageSendLogic extends BaseCommonLogic {
        private String mPaypw;
        private String mScore;
        private String mRedPacketNum;
        private String mTerminalType;
        private String mReqTime;
        private String mSignMsg;
        private String mToRegisterNumber;
        private String mToRegisterName;


        public RedPackageSendLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * The signature is computed from the already-encrypted password, the score, the packet
         * count, the terminal type and the time, in that order, so those assignments must come
         * before it. The recipient number and name are set afterwards and are not covered by the
         * signature.
         */
        public void setParams(String payPassword,String score,String redPacketNum,String registerNumber,String registerName) {
            this.mPaypw = EncryptionModeTool.encryptionPayPassword(payPassword);
            this.mScore = score;
            this.mRedPacketNum = redPacketNum;
            // Every send uses terminal type "3"; callers cannot change it.
            this.mTerminalType = "3";
            mReqTime = DateTool.getCurrentTime();
            mSignMsg =EncryptionModeTool.redPackageSendEncryption(mPaypw,mScore,redPacketNum,mTerminalType,mReqTime);
            this.mToRegisterNumber = registerNumber;
            this.mToRegisterName= registerName;
        }
        @Override
        public Observable buildUseCaseObservable() {
            return mCommonDataRepository.redPackageSend(mPaypw,mScore,mRedPacketNum,mTerminalType,mReqTime,mSignMsg,mToRegisterNumber,mToRegisterName);
        }
    }
}
