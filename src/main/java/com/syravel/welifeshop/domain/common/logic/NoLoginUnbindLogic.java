/*
 * Holds a two-step binding flow as two use cases that send register number, phone and ID card
 * number to the repository. The first step sends those three values, and the second sends the same
 * three plus the SMS code. The classes share no state, so the caller has to supply the values
 * again to the second step; nothing carries over from the first. Each buildUseCaseObservable reads
 * its fields as they stand, so setParams comes first.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 类描述：二代机跳过注册
 */
public class NoLoginUnbindLogic {
    //发送验证码--第一步
    public static class BindNoLoginUnbindOneLogic extends BaseCommonLogic {

        private String register_number;
        private String telphone;//手机号码
        private String id_card;//身份证号码

        public BindNoLoginUnbindOneLogic(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        /**
         * Values are stored unvalidated; null or empty strings reach the repository as given.
         */
        public void setParams(String register_number, String telphone, String id_card) {

            this.register_number = register_number;
            this.telphone = telphone;
            this.id_card = id_card;
        }

        @Override
        protected Observable buildUseCaseObservable() {

            return mCommonDataRepository.bindNoLoginUnbindOne(register_number,telphone,id_card);
        }
    }


    //绑定手机号和设备ID--第二步
    public static class BindNoLoginUnbindTowLogic extends BaseCommonLogic {

        private String register_number;
        private String telphone;//手机号码
        private String id_card;//身份证号码
        private String sms_code;//短信验证码

        public BindNoLoginUnbindTowLogic(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * sms_code is last both here and in the repository call.
         */
        public void setParams(String register_number, String telphone, String id_card,String sms_code) {
            this.register_number = register_number;
            this.telphone = telphone;
            this.id_card = id_card;
            this.sms_code = sms_code;
        }

        @Override
        protected Observable buildUseCaseObservable() {
         return mCommonDataRepository.bindNoLoginUnbindTow(register_number,telphone,id_card,sms_code);
        }
    }

}
