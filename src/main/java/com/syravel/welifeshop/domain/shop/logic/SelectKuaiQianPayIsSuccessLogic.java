/*
 * Declares a BaseShopLogic subclass that passes the thread executor, post-execution thread and
 * shop repository to its parent and keeps a private order string.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

public class SelectKuaiQianPayIsSuccessLogic extends BaseShopLogic {

    public SelectKuaiQianPayIsSuccessLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }
    private String mOrder;
}
