/*
 * Builds its observable from CommonDataRepository.userLoginout() with no parameters. It keeps no
 * fields, so every build issues the same call. The constructor's userRepository argument is simply
 * the repository passed up to BaseCommonLogic.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 退出登录
 */
public class UserLoginoutLogic extends BaseCommonLogic {

    public UserLoginoutLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CommonDataRepository userRepository) {
        super(threadExecutor, postExecutionThread, userRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.userLoginout();
    }
}
