/*
 * Use case that requests an SMS code for a given purpose, phone and country code. setParams
 * records the inputs together with a time string from DateTool and a signature computed from type,
 * phone and that time, and buildUseCaseObservable sends all five to the repository, so setParams
 * must run before each build.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.domain.util.EncryptionModeTool;

import rx.Observable;

public class SendSmsCodeLogic extends BaseServiceLogic {
    /**
     * Purpose values for setParams; the string sent is the value, which for fillBarterShopInfo
     * differs from the constant's name.
     */
    public static final String webRegister = "webRegister"; //web注册
    public static final String androidRegister = "androidRegister"; //android注册
    public static final String editPhone = "editPhone"; //修改绑定手机号码
    public static final String findPassword = "findPassword"; //忘记密码
    public static final String resetPayPassword = "resetPayPassword"; //重置支付密码
    public static final String scoreTrade = "scoreTrade";
    public static final String fillBarterShopInfo = "commitStoreInfo"; //填写易物商家信息类型
    public static final String transferScore = "transferScore"; //可转金额类型

    private String mType;
    private String mPhone;
    private String mReqTime;
    private String mSignMsg;
    private String mCountryCode;

    public SendSmsCodeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    public void setParams(String type, String phone, String CountryCode) {
        mCountryCode = CountryCode;
        mType = type;
        mPhone = phone;
        // Time and signature are fixed when setParams runs, not when the Observable is built, so a
        // later build reuses the same pair; the country code is not part of the signature.
        mReqTime = DateTool.getCurrentTime();
        mSignMsg = EncryptionModeTool.barterMgrFillShopInfoEncryption(type, phone, mReqTime);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.sendSmsCode(mType, mPhone, mReqTime, mSignMsg, mCountryCode);
    }
}
