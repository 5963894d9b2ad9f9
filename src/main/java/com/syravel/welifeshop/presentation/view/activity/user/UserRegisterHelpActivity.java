/*
 * Registration screen where the signed-in user registers someone else and gives them an amount. It
 * reuses the shared registration form and fixes the reference to the current user's telephone. On
 * creation it fetches a multiplier asynchronously, and as the give amount is typed it shows the
 * amount times that multiplier. Until the fetch succeeds, the preview shows zero. Submitting
 * encrypts the password, adds the current user's id, the give amount and the telephone as behalf
 * parameters, and runs the registration.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.domain.user.logic.GetBehalfRegisterParamsLogic;
import com.syravel.welifeshop.domain.user.logic.UserRegisterLogic;
import com.syravel.welifeshop.domain.user.model.UserBehalfRegisterParamsModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.PasswordEncryptionTool;
import com.syravel.welifeshop.util.listener.EditViewNoInsertZero;

public class UserRegisterHelpActivity extends AbUserRegisterActivity_new {
    public static final String Tag = "UserRegisterHelpActivity";
    private UserBehalfRegisterParamsModel mUserBehalfRegisterParamsModel;
    private GetBehalfRegisterParamsLogic mBehalfRegisterParamsLogic;
    /**
     * Set only in onNext1 of the params subscriber. Together with a non-null model it decides
     * whether the preview is calculated or shown as zero.
     */
    private boolean mGetParamsSuccess;

    public UserRegisterHelpActivity() {
        mBehalfRegisterParamsLogic = UserComponent.getBehalfRegisterParamsLogic();
        mGetParamsSuccess = false;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, UserRegisterHelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitltHead("代为注册");
        // The reference is the signed-in user's telephone rather than something the new user types
        // in.
        setReference(UserSession.getInstance().getUserModel().getTelphone());
        setReferenceIsEn(false);
        setGiveMoudleIsShow(true);
        // The watcher recalculates the preview text in mExtension whenever the give field changes.
        mGive.addTextChangedListener(new editViewNoInsertZero());
        setExtension("奖励额度0推广额度");
        // The fetch is asynchronous, so the give field can be edited before the multiplier
        // arrives. In that case the zero text stays until the next edit.
        getParams_2();

    }


    /**
     * 获取注册所需要的参数
     */
    private void getParams_2() {
        mBehalfRegisterParamsLogic.execute(new BehalfRegisterParamsSubscriber(this));
    }

    @Override
    public void gotoVerificationActivity() {
        String smsCode = this.getSmsCode();
        String phone = this.getPhone();
        String password = this.getPassword();
        String give = this.getGive();
        String phoneCountryCode = this.getPhoneCountryCode();
        UserRegisterLogic logic = UserComponent.userRegisterLogic();
        // The encrypted password fills two parameter slots, and the phone is passed twice, both as
        // the first argument and again before the country code.
        logic.setCommonParams(phone, smsCode,
                PasswordEncryptionTool.encryption(password),
                PasswordEncryptionTool.encryption(password),
                phone, phoneCountryCode);
        // These parameters come from the current session user, while the give amount comes from
        // the form field.
        logic.setBehalfRegisterParams(UserSession.getInstance().getUserModel().getId(), give, UserSession.getInstance().getUserModel().getTelphone());
        logic.execute(new RegisterSubscriber(this));
    }


    /**
     * 统计赠送注册人员红利额度
     */
    private class editViewNoInsertZero extends EditViewNoInsertZero {
        @Override
        public void RatioConversion() {
            // The zero text is shown when the parameters have not arrived, the model is null or
            // the trimmed give text is empty.
            if (!mGetParamsSuccess || mUserBehalfRegisterParamsModel == null || TextUtils.isEmpty(mGive.getText().toString().trim())) {
                setExtension("奖励额度0推广额度");
                return;
            }
            // Example: give "5" with silverMultiple "3" gives 15, so the text reads 奖励额度15推广额度.
            // Both strings are parsed as decimal integers.
            int countNum = Integer.valueOf(mGive.getText().toString().trim());
            int exchangeRate = Integer.valueOf(mUserBehalfRegisterParamsModel.getSilverMultiple());
            int readValue = countNum * exchangeRate;
            mExtension.setText("奖励额度" + String.valueOf(readValue) + "推广额度");
        }
    }


    /**
     * 注册所需参数订阅
     */
    private class BehalfRegisterParamsSubscriber extends ShowLoadingSubscriber<UserBehalfRegisterParamsModel> {

        public BehalfRegisterParamsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            ErrorHandler.toastShort(UserRegisterHelpActivity.this, "获取参数失败，无法注册:" + throwable.getMessage());
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onNext1(UserBehalfRegisterParamsModel userBehalfRegisterParamsModel) {
            // The flag and the model are set together. If the fetch fails, both stay at their
            // defaults and the preview stays at zero.
            mGetParamsSuccess = true;
            mUserBehalfRegisterParamsModel = userBehalfRegisterParamsModel;
        }
    }


}
