/*
 * Use case that looks up a user's real name by a phone or number string; setParams stores the key
 * and buildUseCaseObservable hands it to the repository, so setParams must come first or null is
 * sent.
 */
package com.syravel.welifeshop.domain.service.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;

import rx.Observable;

public class GetUserRealNameLogic extends BaseServiceLogic {
    private String mPhoneOrNumber;

    public GetUserRealNameLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ServiceRespository serviceRespository) {
        super(threadExecutor, postExecutionThread, serviceRespository);
    }

    public void setParams(String phoneOrNumber){
        mPhoneOrNumber = phoneOrNumber;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mServiceRespository.getUserRealName(mPhoneOrNumber);
    }
}
