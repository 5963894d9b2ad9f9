/*
 * Sends an SMS verification code for several purposes through one shared SendSmsCodeLogic. Each
 * public send method sets a purpose tag, the phone and a third value, then runs the shared
 * sendSmsCode. The third value is an account id, an invite code or empty. Results go to the view
 * given to setView, which must be called before sending. destroy unsubscribes the logic from any
 * request that is still running.
 */
package com.syravel.welifeshop.presentation.presenter;

import com.syravel.welifeshop.domain.service.logic.SendSmsCodeLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;

public class SendSmsCodePresenter {

    private ISendSmsCodeView mSendSmsCodeView;
    private final SendSmsCodeLogic mSendSmsCodeLogic;

    public SendSmsCodePresenter(SendSmsCodeLogic sendSmsCodeLogic){
        mSendSmsCodeLogic = sendSmsCodeLogic;
    }

    public void sendSmsBySetPhone(String phone){
        // The first argument is the purpose tag sent with the request. The third argument is empty
        // wherever no extra value applies.
        mSendSmsCodeLogic.setParams("editPhone",phone,"");
        sendSmsCode();
    }

    public void sendSmsByForGetPassword(String phone,String accountId){
        mSendSmsCodeLogic.setParams("findPassword",phone,accountId);
        sendSmsCode();
    }

    /**
     * Here the third argument carries the invite code instead of an account id.
     */
    public void sendSmsByForRegister(String phone,String inviteCode){
        mSendSmsCodeLogic.setParams("androidRegister",phone,inviteCode);
        sendSmsCode();
    }

    public void sendSmsByForTransferScore(String phone) {
        mSendSmsCodeLogic.setParams("transferScore",phone,"");
        sendSmsCode();
    }

    public void sendSmsByForScoreTrade(String phone) {
        mSendSmsCodeLogic.setParams("scoreTrade",phone,"");
        sendSmsCode();
    }

    public void sendSmsByResetPayPassword(String phone) {
        mSendSmsCodeLogic.setParams("resetPayPassword",phone,"");
        sendSmsCode();
    }

    public void sendSmsByFillBarterShopInfo(String phone) {
        mSendSmsCodeLogic.setParams("commitStoreInfo",phone,"");
        sendSmsCode();
    }

    public void setView(ISendSmsCodeView view){
        mSendSmsCodeView = view;
    }

    public void destroy(){
        if(mSendSmsCodeLogic != null){
            mSendSmsCodeLogic.unsubscribe();
        }
    }

    private void sendSmsCode(){
        mSendSmsCodeLogic.execute(new SendSmsCodeSubscriber());
    }

    private class SendSmsCodeSubscriber extends DefaultSubscriber<Boolean>{
        @Override
        public void onError(Throwable e) {
            // An error whose message is exactly "未知错误:205" is treated as a successful send. Any
            // other error message goes to failed.
            if("未知错误:205".equals(e.getMessage())){
                mSendSmsCodeView.sendSmsCodeSuccess();
            }else {
                mSendSmsCodeView.failed(e.getMessage());
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(Boolean aBoolean) {
            mSendSmsCodeView.sendSmsCodeSuccess();
        }
    }
}
