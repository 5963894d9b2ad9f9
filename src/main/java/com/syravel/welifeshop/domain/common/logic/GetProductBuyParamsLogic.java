/*
 * Fetches the buy parameters from a type, goods id, goods amount and cart id. setParams stores the
 * four values, and the build passes them in that order to getProductBuyParams. All four are
 * Strings with no checks, so any of them may be null or empty and is forwarded unchanged.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetProductBuyParamsLogic extends BaseCommonLogic {

    //下单需要传递的参数
     private String type,goods_id,goods_amount,cart_id;

     public  void setParams(String Type,String GoodsId,String GoodsAmount,String CartId)
     {
         type=Type;
         goods_id=GoodsId;
         goods_amount=GoodsAmount;
         cart_id=CartId;
     }

    public GetProductBuyParamsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     CommonDataRepository commonDataRepository){
        super(threadExecutor,postExecutionThread,commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable(){
        return mCommonDataRepository.getProductBuyParams(type,goods_id,goods_amount,cart_id);
    }

}
