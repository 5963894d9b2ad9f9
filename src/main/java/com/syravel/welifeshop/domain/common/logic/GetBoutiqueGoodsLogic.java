/*
 * Loads a page of boutique goods by storing page and limit in setParams and handing them as
 * Strings to getBoutiqueGoods when the observable is built; until setParams runs, both are null
 * and are passed as null.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetBoutiqueGoodsLogic extends BaseCommonLogic {
   private String page,limit;

     public void setParams(String Page, String Limit)
     {
       page=Page;
       limit=Limit;
     }

    public GetBoutiqueGoodsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            CommonDataRepository commonDataRepository){
        super(threadExecutor,postExecutionThread,commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable(){
        return mCommonDataRepository.getBoutiqueGoods(page,limit);
    }
}
