/*
 * Retrieves the user's points information by returning the repository's getUserPoints observable
 * unchanged; it takes no input, so it can be built right after construction.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：获取用户积分信息的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetUserPointLogic extends BaseUserLogic {

    public GetUserPointLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No parameters and no validation.
        return mUserDataRepository.getUserPoints();
    }
}
