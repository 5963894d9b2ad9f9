/*
 * Forwards the stored pay password to CommonDataRepository.yunBaoMaActive when the observable is
 * built, returning that Observable unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class YunBaoMaActiveLogic extends BaseCommonLogic {
    private String mPayPassword;

    public YunBaoMaActiveLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository userRepository) {
        super(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Unlike the password setters in the small-change classes, this keeps the value exactly as
     * given, with no encryption or check; it is null until set.
     */
    public void setParams(String payPassword) {
        mPayPassword = payPassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.yunBaoMaActive(mPayPassword);
    }
}
