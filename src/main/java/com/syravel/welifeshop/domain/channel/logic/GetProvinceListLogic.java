/*
 * Use case that loads the top-level province list. It needs no input, so building its Observable
 * only asks the repository and never fails before that call.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

import rx.Observable;

public class GetProvinceListLogic extends BaseChannelLogic {

    public GetProvinceListLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Returns the repository's province-list Observable unchanged.
        return mDataRepository.getProvinces();
    }
}
