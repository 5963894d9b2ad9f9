/*
 * Fetches the app menu for one type by passing the type stored by setParams to
 * CommonDataRepository.getAppMenu when the observable is built; without setParams the type goes
 * out as null.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetAppMenuLogic extends BaseCommonLogic {

    private String type;

    public  void setParams(String mType) {
        type = mType;
    }

    public GetAppMenuLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getAppMenu(type);
    }
}
