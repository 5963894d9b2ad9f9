/*
 * Sends a goods collection request to the shop repository. params stores an id and an operation
 * string, and buildUseCaseObservable later passes both unchanged to goodsCollection.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

//收藏商品接口
public class GoodsCollectionlogic extends BaseShopLogic{

    //商品id
    private  String mStoreId;
    //收藏操作类型
    private  String nOper;

    public GoodsCollectionlogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }
    /**
     * Call this before buildUseCaseObservable, which reads both fields when it builds the request.
     */
    public void params(String storeId,String nOper){
        this.mStoreId=storeId;
        this.nOper=nOper;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.goodsCollection(mStoreId,nOper);
    }
}
