/*
 * Fetches the user's friend list by handing back the repository's getUserFriends observable; there
 * are no parameters to set first.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：获取用户朋友列表的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetUserFriendLogic extends BaseUserLogic {

    public GetUserFriendLogic(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Unlike the validating use cases, nothing here produces an IllegalArgumentException
        // error.
        return mUserDataRepository.getUserFriends();
    }
}
