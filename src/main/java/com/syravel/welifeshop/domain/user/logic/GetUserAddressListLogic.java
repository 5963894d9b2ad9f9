/*
 * Returns the repository's user address list observable with no input or validation, so nothing
 * needs setting before it is built.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：用户收货地址列表的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetUserAddressListLogic extends BaseUserLogic {

    /**
     * Only forwards its three collaborators to BaseUserLogic; the repository kept there is the one
     * queried.
     */
    public GetUserAddressListLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mUserDataRepository.getUserAddressList();
    }
}
