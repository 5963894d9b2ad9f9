/*
 * Forwards the address id stored by set to the repository's setUserDefaultAddress. If the id is
 * null or empty, it returns an error observable from DomainErrorManager instead of calling the
 * repository.
 */
package com.syravel.welifeshop.domain.user.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.DomainErrorManager;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.user.repository.UserDataRepository;

import rx.Observable;

/**
 * 设置默认地址
 */
public class SetUserDefaultAddressLogic extends BaseUserLogic {

    private String mAddressId;

    public SetUserDefaultAddressLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserDataRepository userDataRepository) {
        super(threadExecutor, postExecutionThread, userDataRepository);
    }

    /**
     * Named set rather than setParams, unlike the sibling use cases; it must be called before the
     * observable is built.
     */
    public void set(String addressId) {
        mAddressId = addressId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (mAddressId == null || mAddressId.isEmpty()) return Observable.error(DomainErrorManager.getIllegalArgumentException("输入参数无效"));

        return mUserDataRepository.setUserDefaultAddress(mAddressId);
    }
}
