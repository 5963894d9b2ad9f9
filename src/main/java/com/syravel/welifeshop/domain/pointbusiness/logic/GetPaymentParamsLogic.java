/*
 * Fetches payment parameters for a type chosen by one of the set*Params methods, each fixing mType
 * to "2", "3" or "5". If none was called, buildUseCaseObservable passes null to getPaymentParams.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;

/**
 * 描述：支付参数获取
 */

public class GetPaymentParamsLogic extends BasePointBusinessLogic {

    //GetPaymentParamsLogic 所需要的（由 Presenter 传入）的请求参数
    private String mType;

    public GetPaymentParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    /**
     * Only the last of these setters called before building takes effect.
     */
    public void set2Params() {
        mType = "2";
    }

    public void set3Params() {
        mType = "3";
    }

    public void set5Params() {
        mType = "5";
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.getPaymentParams(mType);
    }
}
