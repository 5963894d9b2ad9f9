/*
 * Fetches the parameters for registering on behalf of a member by returning the repository's
 * getBehalfRegisterParams observable unchanged.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：获取代会员注册参数的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetBehalfRegisterParamsLogic extends BaseUserLogic {

    public GetBehalfRegisterParamsLogic(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // There is no input, setter or validation, so the use case can be built at any time after
        // construction.
        return mUserDataRepository.getBehalfRegisterParams();
    }
}
