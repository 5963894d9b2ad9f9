/*
 * Fetches the flag for whether the voucher is shown. It takes no input, so each build returns the
 * repository's isShowVoucher stream directly.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取是否显示 Voucher
 */

public class IsShowVoucherLogic extends BasePointBusinessLogic{
    public IsShowVoucherLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.isShowVoucher();
    }
}
