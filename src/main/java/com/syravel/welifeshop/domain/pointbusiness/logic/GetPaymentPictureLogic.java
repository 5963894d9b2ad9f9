/*
 * Fetches the payment picture. No input is taken, so each build just returns the repository's
 * getPaymentPicture stream.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：获取支付图片逻辑
 */

public class GetPaymentPictureLogic extends BasePointBusinessLogic{
    public GetPaymentPictureLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getPaymentPicture();
    }
}
