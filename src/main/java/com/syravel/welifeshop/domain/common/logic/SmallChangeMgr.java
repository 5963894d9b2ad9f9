/*
 * Holds six nested use cases, each a BaseCommonLogic subclass that calls one CommonDataRepository
 * method: getSmallChangeInfo, getSmallChangeLog, smallChangePay, SelectSmallChangePayResult,
 * smallChangeGetCash or smallChangeGetCashSendSmsCode. Each one takes the executor, the
 * post-execution thread and the repository through its constructor and passes them up to the base
 * class. Request values live in fields that setParams fills. buildUseCaseObservable hands those
 * fields to its single repository call and returns that Observable unchanged. In the classes that
 * have fields, setParams must run before the observable is built, or the repository receives
 * nulls.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.DecEncryption;

import rx.Observable;

/**
 * 获取提现验证码
 * 零钱提现
 * 零钱支付
 */
public class SmallChangeMgr {
    public static class GetSmallChangeInfoLogic extends BaseCommonLogic {

        public GetSmallChangeInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Takes and stores nothing, so every build makes the same call with no arguments.
         */
        public void setParams(){

        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getSmallChangeInfo();
        }
    }

    public static class GetSmallChangeLogLogic extends BaseCommonLogic {
        /**
         * Paging and type values are kept as strings and forwarded without checks, and each stays
         * null until setParams runs.
         */
        private String page, limit, type;

        public GetSmallChangeLogLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String page, String limit, String type){
            this.page = page;
            this.limit = limit;
            this.type = type;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getSmallChangeLog(page, limit, type);
        }
    }

    public static class SmallChangePayLogic extends BaseCommonLogic {
        private String amount, pay_type, req_time, terminal_type;

        public SmallChangePayLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Only amount and terminal_type come from the caller: pay_type is fixed to "10", and
         * req_time is read from DateTool at this call. An observable built later therefore still
         * carries the time of the last setParams, not the time of the build.
         */
        public void setParams(String amount, String terminal_type){
            this.amount = amount;
            pay_type = "10";
            req_time = DateTool.getCurrentTime();
            this.terminal_type = terminal_type;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.smallChangePay(amount, pay_type, req_time, terminal_type);
        }
    }

    public static class SelectSmallChangePayResultLogic extends BaseCommonLogic {
        /**
         * Passed as is to SelectSmallChangePayResult, with no check for null or empty.
         */
        private String id;

        public SelectSmallChangePayResultLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String id){
            this.id = id;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.SelectSmallChangePayResult(id);
        }
    }

    public static class SmallChangeGetCashLogic extends BaseCommonLogic {
        private String amount, note, bank_name, bank_username, bank_cardno, code, password, province_city, bank;

        public SmallChangeGetCashLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Eight of the nine values are stored as given, and only the password is transformed
         * before it is stored.
         */
        public void setParams(String amount, String note, String bank_name, String bank_username, String bank_cardno, String code, String password, String province_city, String bank){
            this.amount = amount;
            this.note = note;
            this.bank_name = bank_name;
            this.bank_username = bank_username;
            this.bank_cardno = bank_cardno;
            this.code = code;
            this.province_city = province_city;
            this.bank = bank;
            // The plain password is replaced by the output of DecEncryption.encrypt under a fixed
            // key. If encrypt throws, the trace is printed and password keeps its earlier value
            // (null on a fresh instance), while the other eight fields are already updated.
            try {
                this.password = DecEncryption.encrypt(password,"YOUR_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.smallChangeGetCash(amount, note, bank_name, bank_username,
                    bank_cardno, code, password, province_city, bank);
        }
    }

    public static class SmallChangeGetCashSendSmsCodeLogic extends BaseCommonLogic {

        public SmallChangeGetCashSendSmsCodeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Empty, like the one in GetSmallChangeInfoLogic, because smallChangeGetCashSendSmsCode
         * takes no arguments.
         */
        public void setParams(){

        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.smallChangeGetCashSendSmsCode();
        }
    }
}
