package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 找回密码
 */
public class FindPasswordLogic extends BaseUserLogic {

    private String mTelephone;
    private String mSmsCode;
    private String mNewPassord ;
    private String mCountryCode;

    private String mErrorMessage ;

    public FindPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * 设置参数
     * @param telephone 电话号码
     * @param smsCode 短信验证码
     * @param newPassord 新密码
     * @param countryCode 国家码
     */
    public void setParamsByFindPassword(String telephone,
            String smsCode,
            String newPassord,
            String countryCode) {

        this.mTelephone = telephone;
        this.mSmsCode = smsCode;
        this.mNewPassord = newPassord;
        this.mCountryCode = countryCode;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Invalid input becomes an IllegalArgumentException emitted by the observable, not a
        // thrown exception.
        if (!verifyParams())
            return Observable.error(new IllegalArgumentException(mErrorMessage));

        return mUserDataRepository.findPassword(mTelephone, mSmsCode, mNewPassord, mCountryCode);
    }


    /**
     * Only the phone (exactly 11 characters under country code 86, otherwise non-empty) and a
     * non-empty new password are checked. The SMS code and country code pass through as given,
     * even null.
     */
    private boolean verifyParams(){
        if (mTelephone == null || mTelephone.isEmpty() || ("86".equals(mCountryCode) && mTelephone.length() != 11)) {
            mErrorMessage = "电话号码错误";
            return false;
        }

        if (mNewPassord == null || mNewPassord.isEmpty()) {
            mErrorMessage = "密码不能为空";
            return false;
        }

        return true;
    }

}
