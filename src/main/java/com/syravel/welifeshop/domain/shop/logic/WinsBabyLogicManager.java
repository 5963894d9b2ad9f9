/*
 * Groups static BaseShopLogic subclasses for the WinsBaby feature, each turning stored parameters
 * into one shop repository call. Most store page and limit strings, or an id and period, through
 * setParams and forward them unchanged from buildUseCaseObservable. WinsParamsLogic takes no
 * parameters. WinsBabyCreateOrderLogic is different: its setParams encrypts the pay password,
 * stamps the request time and computes a signature, so the time and signature reflect the moment
 * setParams ran.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

public class WinsBabyLogicManager {
    /**
     * Requests the feature's parameters with no input of its own.
     */
    public static class WinsParamsLogic extends BaseShopLogic {

        public WinsParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsParams();
        }
    }

    //我的中奖信息
    public static class WinsBabyMyWinsInfoLogic extends BaseShopLogic {
        /**
         * These fields are public, so callers can set them directly without setParams. They are
         * read when the request is built.
         */
        public String page;
        public String limit;

        public WinsBabyMyWinsInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        /**
         * Page and limit are kept as strings and sent as given, with no parsing or range check.
         */
        public void setParams(String page, String limit) {
            this.page = page;
            this.limit = limit;

        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyMyWinsInfo(page, limit);
        }
    }

    //我参与的
    public static class WinsBabyMyJoinLogic extends BaseShopLogic {

        public String page;
        public String limit;

        public WinsBabyMyJoinLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        /**
         * This is the same paging pair as the other list use cases, forwarded to winsBabyMyJoin.
         */
        public void setParams(String page, String limit) {
            this.page = page;
            this.limit = limit;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyMyJoin(page, limit);
        }
    }

    //中奖记录
    public static class WinsBabyRecordLogic extends BaseShopLogic {

        public String page;
        public String limit;

        public WinsBabyRecordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        public void setParams(String page, String limit) {
            this.page = page;
            this.limit = limit;

        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyRecord(page, limit);
        }
    }

    //用户购买某期的抽奖号码
    public static class WinsBabyUserBuyNumberLogic extends BaseShopLogic {

        /**
         * Together these pick one period of one product. Both are sent as strings.
         */
        public String id;
        public String curr_periods;

        public WinsBabyUserBuyNumberLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        public void setParams(String id, String curr_periods) {
            this.id = id;
            this.curr_periods = curr_periods;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyUserBuyNumber(id, curr_periods);
        }
    }

    //某期产品的详情
    public static class WinsBabyProductInfoLogic extends BaseShopLogic {

        public String page;
        public String limit;
        public String id;
        public String curr_periods;


        public WinsBabyProductInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        /**
         * Combines paging with the product id and period. The repository receives them in the
         * order page, limit, id, period.
         */
        public void setParams(String page, String limit, String id, String curr_periods) {
            this.page = page;
            this.limit = limit;
            this.id = id;
            this.curr_periods = curr_periods;

        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyProductInfo(page, limit, id, curr_periods);
        }
    }

    /**
     * Creates an order for one period of a product. paypw ends up holding the encrypted form, not
     * the raw password.
     */
    public static class WinsBabyCreateOrderLogic extends BaseShopLogic {
        private String paypw;

        private String terminalType;
        private String snatch_id;
        private String curr_periods;
        private String buy_people_num;
        private String reqTime;
        private String signMsg;

        public WinsBabyCreateOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        public void setParams(String paypw, String snatch_id, String curr_periods, String buy_people_num) {
            // Encryption happens first because the signature below is computed from the encrypted
            // password, not the raw input.
            this.paypw = EncryptionModeTool.encryptionPayPassword(paypw);
            this.terminalType = "3";
            this.snatch_id = snatch_id;
            this.curr_periods = curr_periods;
            this.buy_people_num = buy_people_num;
            // The request time is taken here, not at build time, so building later reuses this
            // timestamp and the signature that covers it.
            this.reqTime = DateTool.getCurrentTime();
            // The signature takes terminalType last, while winsBabyCreateOrder takes it second, so
            // the two argument orders are not interchangeable.
            this.signMsg = EncryptionModeTool.winsBabyParamsEncryption(this.paypw, this.snatch_id, this.curr_periods, this.buy_people_num, this.reqTime, this.terminalType);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.winsBabyCreateOrder(paypw, terminalType, snatch_id, curr_periods, buy_people_num, reqTime, signMsg);
        }
    }

    /**
     * Loads a page of products. mPage and mLimit stay null until setParams is called.
     */
    public static class WinsBabyProductListLogic extends BaseShopLogic {

        private String mPage;
        private String mLimit;

        public WinsBabyProductListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
            super(threadExecutor, postExecutionThread, dataRepository);
        }

        public void setParams(String page, String limit) {
            mPage = page;
            mLimit = limit;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mDataRepository.getWinsBabyProductList(mPage, mLimit);
        }
    }
}
