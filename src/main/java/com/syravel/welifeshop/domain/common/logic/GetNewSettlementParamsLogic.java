/*
 * Loads settlement parameters for a given p_num: setParams stores the one value, and the build
 * passes it to getNewSettlementParams. Nothing is parsed or checked, so if setParams is skipped,
 * p_num stays null and is sent as null.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetNewSettlementParamsLogic extends BaseCommonLogic {

    //下单需要传递的参数
    private String p_num;

    public  void setParams(String pNum) {
        p_num = pNum;
    }

    public GetNewSettlementParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                       CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getNewSettlementParams(p_num);
    }
}
