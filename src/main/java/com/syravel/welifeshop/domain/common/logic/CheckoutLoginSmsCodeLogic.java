/*
 * Checks a login SMS code through CommonDataRepository.checkoutLoginSmsCode, sending a source
 * value, the code and the phone number. setParams fixes source to "2" and stores the other two
 * values, and the build then reads all three fields.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class CheckoutLoginSmsCodeLogic extends BaseCommonLogic {

    /**
     * These fields start as empty strings rather than null, so a build before setParams sends
     * empty values.
     */
    private String source = "", code = "", phone = "";

    public void setParams(String mCode, String mPhone) {
        source = "2";
        code = mCode;
        phone = mPhone;
    }

    public CheckoutLoginSmsCodeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mCommonDataRepository.checkoutLoginSmsCode(source, code, phone);
    }
}
