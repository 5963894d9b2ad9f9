/*
 * Use case that loads the towns under one district. The district ID comes from setParams and must
 * be set first. Otherwise the built Observable is an immediate illegal-argument error, and no
 * repository call is made.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

import rx.Observable;

public class GetTownListLogic extends BaseChannelLogic {

    private String mDistrictId;

    public GetTownListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    public void setParams(String districtId) {
        mDistrictId = districtId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The check runs each time the Observable is built, so it validates whatever ID setParams
        // stored most recently.
        if (mDistrictId == null || mDistrictId.isEmpty())
            return Observable.error(DomainErrorManager.getIllegalArgumentException("输入参数无效"));
        return mDataRepository.getTowns(mDistrictId);
    }
}
