/*
 * Queries products in a category with paging, plus show, order and sort strings. The short
 * setParams fills in the second id and the limit with defaults. The long setParams stores all
 * seven values for getProductByCategory.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductByCategoryLogic extends BaseShopLogic {

    private String mFcid;
    private String mScid;
    private int mLimit,mStart;
    private String mShow;
    private String mOrder,mSort;
    /**
     * The page size used by the five-argument setParams.
     */
    private final static int DEFAULT_LIMIT = 15;

    public GetProductByCategoryLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    public void setParams(String fcid, int start,String show,String order,String sort) {
        // For example, setParams("5", 30, show, order, sort) stores fcid "5", scid "1", start 30
        // and limit 15.
        setParams(fcid,"1",start,DEFAULT_LIMIT,show,order,sort);
    }

    /**
     * The last argument, asc, is stored in mSort and passed as the final repository argument.
     */
    public void setParams(String fcid, String scid, int start, int limit,String show,String order,String asc){
        this.mFcid = fcid;
        this.mScid = scid;
        this.mStart = start;
        this.mLimit = limit;
        this.mShow = show;
        this.mOrder = order;
        this.mSort = asc;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getProductByCategory(this.mFcid, this.mScid, this.mStart, this.mLimit,this.mShow,this.mOrder,this.mSort);
    }
}
