/*
 * Groups three debt use cases as static nested classes, each built on BasePointBusinessLogic and
 * its shared repository. Two of them take no input and return one repository call as their
 * Observable. TradeDebtsLogic needs setParams before its Observable is built, because
 * buildUseCaseObservable reads the stored fields at that moment. The outer class has no state of
 * its own.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：债券管理逻辑
 */

public class BondManagerLogic {
    public static class GetDebtorParamsLogic extends BasePointBusinessLogic {

        public GetDebtorParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Takes no input, so each build returns the repository's debtor-parameter stream as
            // is.
            return mDataRepository.getDebtorParams();
        }
    }

    public static class TradeDebtsLogic extends BasePointBusinessLogic {

        //输入参数
        private String mToNickname;
        private String mToUserPhone;
        private String mPassword;
        private String mTransferDebts;
        private String mMessage;

        public TradeDebtsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        /**
         * Stores the transfer inputs as given, with no checks; they are read only when
         * buildUseCaseObservable runs, so the latest call wins and any field never set reaches
         * tradeDebts as null.
         */
        public void setParams(String toNickname, String toUserPhone, String password, String transferDebts, String message) {
            mToNickname = toNickname;
            mToUserPhone = toUserPhone;
            mPassword = password;
            mTransferDebts = transferDebts;
            mMessage = message;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Arguments go to tradeDebts in the same order setParams received them: nickname,
            // phone, password, amount, message.
            return mDataRepository.tradeDebts(mToNickname, mToUserPhone, mPassword, mTransferDebts, mMessage);
        }
    }

    public static class GetDebtsInfoLogic extends BasePointBusinessLogic {

        public GetDebtsInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.getDebtsInfo();
        }
    }
}
