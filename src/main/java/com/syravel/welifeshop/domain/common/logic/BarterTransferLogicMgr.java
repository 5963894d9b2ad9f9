/*
 * Groups the barter-transfer use cases as static nested classes. Each one is a BaseCommonLogic
 * that keeps its request values in fields and hands them to one CommonDataRepository method. A
 * caller constructs one with a thread executor, a post-execution thread and the repository, then
 * calls setParams where the class has one. The observable must be built only after that, because
 * buildUseCaseObservable reads the fields at that moment, and any field never set is passed on as
 * null. ConfirmOrderLogic is the only class that derives extra values, a timestamp and a
 * signature, inside setParams.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

/**
 * 易货转让处理目录
 */

public class BarterTransferLogicMgr {


    //提交易货转让订单
    public static class SubmitBaterOrderLogic extends BaseCommonLogic {
        /**
         * Each field holds one setParams argument unchanged, and all eleven are later passed to
         * submitBaterOrder in the order they were received.
         */
        private String mScore, mPhoneOrNumber, mPhone, mPassword, mTo_trade_userName, mMessage, mAccount_name, mAccount_bank, mAccount_card_num,
        mType,mPeopleID;

        /**
         * Overwrites every stored value on each call, so calling it again before the next build
         * prepares a new order with the same instance.
         */
        public void setParams(String score, String phoneOrNumber, String phone,
                              String password, String to_trade_userName, String message,
                              String account_name, String account_bank, String account_card_num
                , String type, String PeopleID) {
            mScore = score;
            mPhoneOrNumber = phoneOrNumber;
            mPhone = phone;
            mPassword = password;
            mTo_trade_userName = to_trade_userName;
            mMessage = message;
            mAccount_name = account_name;
            mAccount_bank = account_bank;
            mAccount_card_num = account_card_num;
            mType=type;
            mPeopleID=PeopleID;
        }

        public SubmitBaterOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // The argument order must match submitBaterOrder's parameter order; since every value
            // is a String, swapping two would still compile and send the wrong value.
            return mCommonDataRepository.submitBaterOrder(mScore,mPhoneOrNumber,mPhone,mPassword,mTo_trade_userName,mMessage,mAccount_name,mAccount_bank,mAccount_card_num,mType,mPeopleID);
        }
    }

    //查询易货转让费用
    public static class GetBaterFeeLogic extends BaseCommonLogic {
        private String mToUserPhone, mToUserName, mType;


        /**
         * Stores the recipient's phone, name and type for the fee lookup; nothing is checked, so
         * null or empty values reach getBaterFee as given.
         */
        public void setParams(String toUserPhone, String toUserName, String type) {
            mToUserPhone = toUserPhone;
            mToUserName = toUserName;
            mType = type;
        }

        public GetBaterFeeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getBaterFee(mToUserPhone, mToUserName, mType);
        }
    }


  //用户我的易货订单列表
    public static class GetOrderBaterListLogic extends BaseCommonLogic {
        private String page, limit, type,trade_type;

        public GetOrderBaterListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Page and limit stay Strings and are not parsed here, so their number format is never
         * checked before the repository call.
         */
        public void setParams(String Page, String Limit, String Type,String Trade_type) {
            page = Page;
            limit = Limit;
            type = Type;
            trade_type=Trade_type;
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.getOrderBaterList(page, limit, type,trade_type);
        }
    }


    //易货自动确认订单
    public static class ConfirmOrderLogic extends BaseCommonLogic {
        private String orderId, payPassword,regTime,signMsg;

        /**
         * Order matters: regTime is taken first and then combined with orderId and payPwd in
         * ConfirmBarterOrderEncryption, so the signature covers exactly the timestamp that is
         * sent. Both are fixed when setParams runs, not at build time, so a later build reuses the
         * same time and signature unless setParams is called again.
         */
        public void setParams(String orderId, String payPwd) {
            this.orderId = orderId;
            this.payPassword = payPwd;
            this.regTime = DateTool.getCurrentTime();
            this.signMsg = EncryptionModeTool.ConfirmBarterOrderEncryption(this.orderId,this.payPassword,this.regTime);
        }

        public ConfirmOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            // Sends payPassword as stored together with the signature derived from it; before
            // setParams all four values are null.
            return mCommonDataRepository.confirmOrder(orderId, payPassword,regTime, signMsg);
        }
    }

    //易货订单手动延长接口
    public static class DelayOrderLogic extends BaseCommonLogic {
        private String orderId;

        /**
         * Only the order id is kept; it stays null until this runs.
         */
        public void setParams(String orderId) {
            this.orderId = orderId;
        }

        public DelayOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.delayOrder(orderId);
        }
    }

    //取消易货订单接口
    public static class CancelOrderLogic extends BaseCommonLogic {
        private String orderId;

        public void setParams(String orderId) {
            this.orderId = orderId;
        }

        public CancelOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.cancelOrder(orderId);
        }
    }

    //获取交易数量
    public static class TradeGetTradeCountLogic extends BaseCommonLogic {
        /**
         * Takes no parameters and has no setParams, so the observable can be built straight after
         * construction.
         */
        public TradeGetTradeCountLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        @Override
        protected Observable buildUseCaseObservable() {
            return mCommonDataRepository.tradeGetTradeCount();
        }
    }

}
