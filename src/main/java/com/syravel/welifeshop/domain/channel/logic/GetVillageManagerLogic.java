/*
 * Use case that fetches the manager data for one village. The village ID set through setParams is
 * validated each time the Observable is built. An empty or missing ID gives an illegal-argument
 * error Observable, and any other ID is passed to getVillageManager.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

import rx.Observable;

/**
 * 获取村级管理人员列表逻辑
 */

public class GetVillageManagerLogic extends BaseChannelLogic {

    /**
     * Stays null until setParams is called, and null fails validation exactly as an empty string
     * does.
     */
    private String mVillageId;

    public GetVillageManagerLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    public void setParams(String villageId) {
        mVillageId = villageId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (mVillageId == null || mVillageId.isEmpty())
            return Observable.error(DomainErrorManager.getIllegalArgumentException("输入参数无效"));

        return mDataRepository.getVillageManager(mVillageId);
    }
}
