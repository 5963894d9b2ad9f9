/*
 * Fetches only the two-times display flag from isShowTwoMultiple. GetMultipleParamsLogic fetches
 * this same flag together with the three-times one.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取是否显示2倍积分
 */

public class IsShowTwoMultipleLogic extends BasePointBusinessLogic {

    public IsShowTwoMultipleLogic(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.isShowTwoMultiple();
    }
}
