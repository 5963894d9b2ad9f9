/*
 * Prepares a settlement payment. setParams stores the amount, rate and original payment values and
 * encrypts the user's pay password with DecEncryption. buildUseCaseObservable sends all four to
 * CommonDataRepository.newSettlementPay. Unlike the signed payment use cases, no request time or
 * signature is added.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DecEncryption;

import rx.Observable;

public class NewSettlementPayLogic extends BaseCommonLogic {
    private String p_num;  //待支付数额
    private String rate;  //待支付流水
    private String origin_pay;  //原支付金额
    private String password;  //用户支付密码
    public NewSettlementPayLogic(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }
    public void setParams(String p_num, String rate, String origin_pay, String password) {
        this.p_num = p_num;
        this.rate = rate;
        this.origin_pay = origin_pay;
        // If encryption throws, only the stack trace is printed; the password field keeps its
        // earlier value, null on a new instance, and the request can still be built.
        try {
            this.password = DecEncryption.encrypt(password, "YOUR_PAY_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.newSettlementPay(p_num, rate, origin_pay, password);
    }
}
