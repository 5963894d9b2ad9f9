/*
 * Asks the repository whether a password still needs setting, returning needSetPassword's
 * observable as is.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：是否需要设置密码的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class NeedSetPasswordLogic extends BaseUserLogic {

    public NeedSetPasswordLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Takes no parameters or setters, so the use case is ready once constructed.
        return mUserDataRepository.needSetPassword();
    }
}
