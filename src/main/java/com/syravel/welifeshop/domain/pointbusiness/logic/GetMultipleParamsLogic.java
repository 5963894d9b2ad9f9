/*
 * Combines the two-times and three-times display flags into one MultipleParamsModel by chaining
 * two repository calls. The three-times request starts only after the two-times flag is emitted.
 * Each flag is written into the same model instance, which is then emitted as the result.
 */
package com.syravel.welifeshop.domain.pointbusiness.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.pointbusiness.model.MultipleParamsModel;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述：获取是否显示3倍积分与是否显示2倍积分
 */

public class GetMultipleParamsLogic extends BasePointBusinessLogic {

    // GetMultipleParamsLogic 获得的数据
    private MultipleParamsModel mMultipleParamsModel;

    public GetMultipleParamsLogic(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  PointBusinessDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
        // One model is created per use case and reused by every build, so a later run overwrites
        // the flags of an earlier one instead of producing a new object.
        mMultipleParamsModel = new MultipleParamsModel();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // If the two-times stream emits nothing, the three-times request never starts and no model
        // is emitted.
        return mDataRepository.isShowTwoMultiple().flatMap(new Func1<Boolean, Observable<? extends MultipleParamsModel>>() {
            @Override
            public Observable<? extends MultipleParamsModel> call(Boolean aBoolean) {
                mMultipleParamsModel.isShowTwoMultiple = aBoolean;
                return mDataRepository.isShowThreeMultiple().map(new Func1<Boolean, MultipleParamsModel>() {
                    @Override
                    public MultipleParamsModel call(Boolean aBoolean) {
                        mMultipleParamsModel.isShowThreeMultiple = aBoolean;
                        return mMultipleParamsModel;
                    }
                });
            }
        });
    }
}
