/*
 * setParams stores an address id, and buildUseCaseObservable forwards it to the repository's
 * removeUserAddress.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 删除通讯地址
 */
public class RemoveUserAddressLogic extends BaseUserLogic {

    private String mAddressId;

    public RemoveUserAddressLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    public void setParams(String addressId) {
        mAddressId = addressId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Checked at build time, so a null or empty id, including never calling setParams, reaches
        // the subscriber through onError and the repository is not called.
        if (mAddressId == null || mAddressId.isEmpty()) return Observable.error(DomainErrorManager.getIllegalArgumentException("输入参数无效"));

        return mUserDataRepository.removeUserAddress(mAddressId);
    }
}
