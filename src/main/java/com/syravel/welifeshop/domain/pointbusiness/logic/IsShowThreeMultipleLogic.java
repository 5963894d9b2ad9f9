/*
 * Fetches only the three-times display flag from isShowThreeMultiple. GetMultipleParamsLogic
 * fetches this same flag together with the two-times one.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取是否显示3倍积分
 */

public class IsShowThreeMultipleLogic extends BasePointBusinessLogic {

    public IsShowThreeMultipleLogic(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.isShowThreeMultiple();
    }
}
