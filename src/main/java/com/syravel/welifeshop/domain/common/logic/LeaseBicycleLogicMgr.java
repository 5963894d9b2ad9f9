/*
 * Wraps each bicycle-lease server request in its own small use-case class built on BaseCommonLogic
 * and CommonDataRepository. Every nested class follows one pattern. The caller constructs it with
 * the thread executor, the post-execution thread and the repository, and optionally calls
 * setParams to store request values in fields. buildUseCaseObservable then passes those fields to
 * the matching repository method and returns the rx Observable it gets back. The two payment
 * classes also do work inside setParams: they encrypt the pay password with DecEncryption, stamp
 * the request time from DateTool and compute a signature with EncryptionModeTool, so the values
 * sent are fixed when setParams runs.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.DecEncryption;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * A container only: every nested class is static and keeps its own private fields, so one use
 * case's parameters never leak into another.
 */
public class LeaseBicycleLogicMgr {

/*充值价格列表*/
    public static class BikeProductListLogic extends BaseCommonLogic {
        /**
         * Page and limit are kept as strings and forwarded without parsing; until setParams runs
         * both are null, and the repository receives that null.
         */
        private String page;
        private String limit;

        public BikeProductListLogic(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String page, String limit) {
            this.page = page;
            this.limit = limit;
        }

        /**
         * Reads the fields as they stand when it is called, so setParams must run first; calling
         * setParams again before a later build changes the next request.
         */
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bikeProductList(page, limit);
        }
    }

    /*报修原因*/
    public static class BikeRepairReasonLogic extends BaseCommonLogic {


        public BikeRepairReasonLogic(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Takes no parameters, so it can be built and run without any setParams call.
         */
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bikeRepairReason();
        }
    }

    /*报修*/
    public static class BikeRepairLogic extends BaseCommonLogic {
        /**
         * All three values go straight to the repository in the same order, with no trimming or
         * validation here.
         */
        private String bike_no;
        private String reason;
        private String note;

        public BikeRepairLogic(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String bike_no, String reason, String note) {
            this.bike_no = bike_no;
            this.reason = reason;
            this.note = note;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bikeRepair(bike_no, reason, note);
        }
    }

    /*获取用户是否有未支付的订单*/
    public static class BikeHasOrderWithoutPayLogic extends BaseCommonLogic {

        public BikeHasOrderWithoutPayLogic(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Takes no input, like the repair-reason lookup; the repository call alone decides the
         * result.
         */
        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bikeHasOrderWithoutPay();
        }
    }

    /*结束骑行*/
    public static class BicycleEndRideLogic extends BaseCommonLogic {
        private String bike_no;

        public BicycleEndRideLogic(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The bike number is the only input; the same instance can end rides for different bikes
         * if setParams is called again between builds.
         */
        public void setParams(String bike_no) {
            this.bike_no = bike_no;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleEndRide(bike_no);

        }
    }

    /*获取订单详情*/
    public static class BicycleBikeOrdersDetailLogic extends BaseCommonLogic {
        private String orders_id;

        public BicycleBikeOrdersDetailLogic(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String orders_id) {
            this.orders_id = orders_id;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleBikeOrdersDetail(orders_id);
        }
    }

    /*获取订单列表*/
    public static class BicycleBikeOrdersListLogic extends BaseCommonLogic {
        private String page;
        private String limit;
        private String status;

        public BicycleBikeOrdersListLogic(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Status is passed through as a string, like page and limit, and is not checked here.
         */
        public void setParams(String page, String limit, String status) {
            this.page = page;
            this.limit = limit;
            this.status = status;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleBikeOrdersList(page, limit, status);
        }
    }

    /*包月开锁*/
    public static class BicycleSubscribeOpenLockLogic extends BaseCommonLogic {
        private String bike_no;

        public BicycleSubscribeOpenLockLogic(ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread,
                                             CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        public void setParams(String bike_no) {
            this.bike_no = bike_no;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleSubscribeOpenLock(bike_no);
        }
    }

    /*创建订单*/
    public static class BicycleCreateOrderLogic extends BaseCommonLogic {
        private String bike_no;
        private String pay_type;
        private String password;
        private String req_time;
        private String sign_msg;
        private String is_subscribe;
        private String subscribe_time;
        private String use_time;

        public BicycleCreateOrderLogic(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The terminal_sn argument feeds only the signature; it is not kept in a field and is not
         * sent as its own value. The password is sent encrypted but is not part of the signature.
         */
        public void setParams(String bike_no, String pay_type, String password, String is_subscribe, String subscribe_time, String use_time, String terminal_sn) {
            this.bike_no = bike_no;
            this.pay_type = pay_type;
            // If DecEncryption.encrypt throws, the stack trace is printed and the password field
            // keeps its previous value, which is null on a fresh instance, so the request can
            // still be built.
            try {
                this.password = DecEncryption.encrypt(password, "YOUR_PAY_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timestamp is taken here, not when the request is built. The signing line below
            // reads this field, so this line must stay before it. Reusing the instance without
            // calling setParams again resends the same time and signature.
            this.req_time = DateTool.getCurrentTime();
            this.is_subscribe = is_subscribe;
            this.subscribe_time = subscribe_time;
            this.use_time = use_time;

            // The signature covers terminal_sn, bike number, request time, pay type, subscribe
            // flag, subscribe time and use time, in that argument order.
            this.sign_msg = EncryptionModeTool.BicycleCreateOrderLogicEncryption(terminal_sn, bike_no, req_time, pay_type, is_subscribe, subscribe_time, use_time);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Sends the eight stored fields; terminal_sn reaches the server only through sign_msg.
            return mCommonDataRepository.bicycleCreateOrder(bike_no, pay_type, password, req_time, sign_msg, is_subscribe, subscribe_time, use_time);
        }
    }

    /*支付月租宝车费*/
    public static class BicyclePayForSubscribeLogic extends BaseCommonLogic {
        private String id;
        private String password;
        private String req_time;
        private String sign_msg;

        public BicyclePayForSubscribeLogic(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Follows the same encrypt, stamp and sign sequence as order creation, but the signature
         * here covers only the id and the request time.
         */
        public void setParams(String id, String password) {
            this.id = id;
            // On an encryption exception only the stack trace is printed, and the password field
            // keeps its earlier value.
            try {
                this.password = DecEncryption.encrypt(password, "YOUR_PAY_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.req_time = DateTool.getCurrentTime();

            // req_time here is the field set just above, so those two lines must keep this order.
            this.sign_msg = EncryptionModeTool.BicyclePayForSubscribeLogicEncryption(id, req_time);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicyclePayForSubscribe(id, password, req_time, sign_msg);
        }
    }

    /*获取月租宝车费策略*/
    public static class BicycleGetPriceByTimeLogic extends BaseCommonLogic {
        private String subscribe_time;
        private String use_time;

        public BicycleGetPriceByTimeLogic(ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread,
                                          CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Both values are forwarded as strings with no range check.
         */
        public void setParams(String subscribe_time, String use_time) {
            this.subscribe_time = subscribe_time;
            this.use_time = use_time;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleGetPriceByTime(subscribe_time, use_time);
        }
    }

    /*获取月租宝时间参数*/
    public static class BicyclegetTimeParamsLogic extends BaseCommonLogic {

        public BicyclegetTimeParamsLogic(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Takes no parameters.
            return mCommonDataRepository.bicyclegetTimeParams();
        }
    }

    /*获取单车信息*/
    public static class BicycleGetBikeInfoLogic extends BaseCommonLogic {
        private String bike_no;

        public BicycleGetBikeInfoLogic(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The bike number is stored as given; null is sent if setParams was never called.
         */
        public void setParams(String bike_no) {
            this.bike_no = bike_no;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.bicycleGetBikeInfo(bike_no);
        }
    }

}
