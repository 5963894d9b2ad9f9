/*
 * Forwards two numbers and two passwords to CommonDataRepository.smallChangeTradeZeKouQuan.
 * setParams stores the numbers as given and the passwords in encrypted form.
 * buildUseCaseObservable passes all four fields, so it must follow setParams.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;
import com.syravel.welifeshop.domain.util.DecEncryption;

import rx.Observable;

public class SmallChangeTradeZeKouQuanLogic extends BaseCommonLogic {
    private String input_number, register_number, login_pwd, pay_pwd;

    public SmallChangeTradeZeKouQuanLogic(
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    public void setParams(String input_number, String register_number, String login_pwd, String pay_pwd){
        this.input_number = input_number;
        this.register_number = register_number;
        // Both passwords go through DecEncryption.encrypt with the same fixed key. If the first
        // call throws, neither password field changes; if only the second throws, login_pwd is
        // updated and pay_pwd keeps its earlier value.
        try {
            this.login_pwd = DecEncryption.encrypt(login_pwd,"YOUR_KEY");
            this.pay_pwd = DecEncryption.encrypt(pay_pwd,"YOUR_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.smallChangeTradeZeKouQuan(input_number, register_number, login_pwd, pay_pwd);
    }
}
