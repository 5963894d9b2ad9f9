/*
 * Decides, for the logged-in user, whether a phone number must be set first, and otherwise whether
 * a pay password is being set for the first time. Each answer goes to its own listener. execute
 * checks the phone held in the UserSession model, and only when that check passes does it run the
 * injected NeedSetPasswordLogic. The logic's result, or its failure, is passed to the pay-password
 * listener. Both listeners must be set before execute, because they are called without null
 * checks.
 */
package com.syravel.welifeshop.util;

import android.text.TextUtils;

import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.NeedSetPasswordLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;

public class IsShowSetPasswordMgr {

    private PhoneIsMustSetListener mPhoneIsMustSetListener;

    private SetPayPasswordListener mSetPayPasswordListener;

    private NeedSetPasswordLogic mNeedSetPasswordLogic;

    public void setPhoneIsMustSetListener(PhoneIsMustSetListener mPhoneIsMustSetListener) {
        this.mPhoneIsMustSetListener = mPhoneIsMustSetListener;
    }

    public void setPayPasswordListener(SetPayPasswordListener mSetPayPasswordListener) {
        this.mSetPayPasswordListener = mSetPayPasswordListener;
    }

    public IsShowSetPasswordMgr(NeedSetPasswordLogic needSetPasswordLogic) {
        this.mNeedSetPasswordLogic = needSetPasswordLogic;
    }

    public void execute(){
        if(!isExecuteSetPhone()){
            return;
        }

        executewSetPassword();
    }


    private boolean isExecuteSetPhone(){
        if(verify(UserSession.getInstance().getUserModel().getTelphone())){
            mPhoneIsMustSetListener.phoneIsMustSet(false);
            return true;
        }else{
            mPhoneIsMustSetListener.phoneIsMustSet(true);
            return false;
        }
    }


    /**
     * Returns true only for a non-empty phone for which StringTool.getCharNumber(phone, '*') is at
     * least 1. An empty value, or one where it returns 0, makes the phone a must-set.
     */
    private boolean verify(String phone){

        if(TextUtils.isEmpty(phone)){
            return false;
        }

        int markNum = StringTool.getCharNumber(phone, '*');

        if(markNum < 1){
            return false;
        }else{
            return true;
        }

    }

    private void executewSetPassword(){
        mNeedSetPasswordLogic.execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed check is reported the same way as a password that is already set.
                mSetPayPasswordListener.isFirstSetPayPassword(false);
            }

            @Override
            public void onNext(Boolean isFirstSetPassword) {
                if(isFirstSetPassword){
                    mSetPayPasswordListener.isFirstSetPayPassword(true);
                }else{
                    mSetPayPasswordListener.isFirstSetPayPassword(false);
                }
            }
        });
    }



    public interface PhoneIsMustSetListener{
        void phoneIsMustSet(boolean isMustSet);
    }


    public interface SetPayPasswordListener{
        void isFirstSetPayPassword(boolean isFirstSetPay);
    }





}
