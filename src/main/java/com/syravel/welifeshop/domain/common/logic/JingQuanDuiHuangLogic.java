/*
 * Submits an exchange request made of a password, a type and an input number. setParams encrypts
 * the password with DecEncryption.encrypt before storing it and keeps the other two values as
 * given. The build then sends them in the order password, type, input_number to jingQuanDuiHuang.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DecEncryption;

import rx.Observable;

public class JingQuanDuiHuangLogic extends BaseCommonLogic {
    // 积分兑换，提交给服务器的值
    private String type;
    private String input_number;
    private String password;

    public JingQuanDuiHuangLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    public  void setParams(String mPassword, String mType, String mInput_number) {

        try {
            //DES加密密码后再提交
            String encryptPassword = DecEncryption.encrypt(mPassword, "YOUR_KEY");
            password=encryptPassword;
        } catch (Exception e) {
            // If encryption throws, only the stack trace is printed and password keeps its
            // previous value, which is null on a first call, while type and input_number are still
            // set.
            e.printStackTrace();
        }

        type = mType;
        input_number = mInput_number;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.jingQuanDuiHuang(password,type,input_number);
    }

}
