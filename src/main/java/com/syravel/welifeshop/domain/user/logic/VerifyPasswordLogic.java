/*
 * Asks the user repository to verify the payment password and returns its Observable unchanged.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

public class VerifyPasswordLogic extends BaseUserLogic {
    public VerifyPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No parameters are held, so every run makes the same repository call and nothing is
        // checked locally.
        return mUserDataRepository.verifyPassword();
    }
}
