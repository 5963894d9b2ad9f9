/*
 * Loads the user's information by returning the repository's getUserInfo observable, with no
 * parameters, setters or checks.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 获取用户信息的 Case
 */
public class GetUserInfoLogic extends BaseUserLogic {

    /**
     * No call is needed before building; construction is enough.
     */
    public GetUserInfoLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mUserDataRepository.getUserInfo();
    }
}
