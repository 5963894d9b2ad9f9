/*
 * Passes one id string to the repository's collectionRemove. params sets the value, and it is read
 * when the observable is built.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class CollectionRemoveLogic extends BaseShopLogic {

    private String mID;

    public CollectionRemoveLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The string is stored unchanged, with no splitting, joining or checks done here.
     */
    public void params(String ids) {
        this.mID = ids;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.collectionRemove(mID);
    }
}
