/*
 * Common base for the user use cases: it passes the thread executor and post-execution thread up
 * to UseCase and keeps the repository the subclasses call.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

/**
 * 与用户相关的 Case 基类
 */
public class BaseUserLogic extends UseCase {

    /**
     * Final, and set once in the constructor.
     */
    protected final UserDataRepository mUserDataRepository;

    protected BaseUserLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread);
        this.mUserDataRepository = userDataRepository;
    }
}
