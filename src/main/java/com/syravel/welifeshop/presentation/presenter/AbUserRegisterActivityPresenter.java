/*
 * Drives a registration screen. bandVer creates a Verification, calls gen() and shows its text on
 * the view, and getVerCalculationResult returns value() as a string for comparison. checkParams
 * tests the phone, SMS code, password and agreement fields in turn and shows a toast for the first
 * failure.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.syravel.welifeshop.presentation.view.IAbUserRegisterActivitView;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.Verification;

public class AbUserRegisterActivityPresenter {

    public  IAbUserRegisterActivitView mView;
    private Activity mActivity;

    public AbUserRegisterActivityPresenter(IAbUserRegisterActivitView view){
        this.mView = view;
        // The view is cast to Activity for the toasts, so any view passed in must also be an
        // Activity or this throws ClassCastException.
        this.mActivity = (Activity) view;
    }

    //设置计算因子
    private Verification mVerification;
    public void bandVer(){
        mVerification = new Verification();
        mVerification.gen();
        this.mView.setCalculationText(mVerification.toString());
    }

    //获取验证结果
    public String getVerCalculationResult(){
        // bandVer must run first, because mVerification stays null until then.
        int result = mVerification.value();
        return result+"";
    }

    //判断是否需要进行短信验证  默认验证成功
    private boolean mIsConnectSuccess = true;
    /**
     * Nothing in this class assigns mIsConnectSuccess after its declaration, so this returns true.
     */
    public boolean isNeedSmsVerification(){
        return mIsConnectSuccess;  //默认验证成功
    }

    public void SmsVerification(){

    }

    /**
     * 信息校验
     * @return
     */
    public boolean checkParams(){
        //判断手机号
        if(TextUtils.isEmpty(mView.getPhone()) || ("86".equals(mView.getPhoneCountryCode()) && mView.getPhone().length() != 11)){
            // An empty phone fails. With country code 86 the phone must also be exactly 11
            // characters, so a 10-digit number fails. Other codes only need non-empty text.
            ErrorHandler.toastShort(mActivity,"请输入手机号");
            return false;
        }
        //判断短信验证码
        if(TextUtils.isEmpty(mView.getSmsCode())){
            ErrorHandler.toastShort(mActivity,"请输入验证码");
            return false;
        }
        //判断密码
        if(TextUtils.isEmpty(mView.getPassword())){
            ErrorHandler.toastShort(mActivity,"密码不能为空");
            return false;
        }

        //判断是否同意注册协议
        if(!mView.getIsAgree()){
            ErrorHandler.toastShort(mActivity,"同意注册协议，才可注册");
            return false;
        }
        // The checks stop at the first failure, so at most one toast appears per call.
        return true;
    }
}
