/*
 * Fetches information for one store id: setParams stores it, and buildUseCaseObservable hands it
 * to getShopInfo.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetShopInfoLogic extends BaseShopLogic {
    private String mStoreID;

    public GetShopInfoLogic(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * The capitalised parameter name is only a local name. A null or empty id is stored as given
     * and passed on unchanged.
     */
    public void setParams(String StoreID) {
        mStoreID = StoreID;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getShopInfo(this.mStoreID);
    }
}
