/*
 * Shared base for the shop use cases: it passes the thread executor and post-execution thread on
 * to UseCase and keeps one repository that every subclass queries.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

public class BaseShopLogic extends UseCase {

    /**
     * This field is final and protected, so subclasses read it directly when they build their
     * observable.
     */
    protected final ShopDataRepository mDataRepository;

    public BaseShopLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread);
        this.mDataRepository = shopDataRepository;
    }
}
