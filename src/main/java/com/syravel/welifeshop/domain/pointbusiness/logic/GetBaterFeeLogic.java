/*
 * Fetches the handling fee. No input is needed, so each build returns the repository's getBaterFee
 * stream directly.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取手续费
 */

public class GetBaterFeeLogic extends BasePointBusinessLogic{
    public GetBaterFeeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getBaterFee();
    }
}
