/*
 * Requests the user's QR code information straight from the repository, with no input or checks.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * ===============================================================
 * Description：获取用户二维码地址的 Case
 * ---------------------------------------------------------------
 *
 * ===============================================================
 */
public class GetMyQRCodeLogic extends BaseUserLogic {

    public GetMyQRCodeLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * Declared public here while the sibling use cases keep it protected, so code outside the
     * subclass chain can get the observable directly.
     */
    @Override
    public Observable buildUseCaseObservable() {

        return mUserDataRepository.getUserQRCodeInfo();
    }
}
