/*
 * Gets the comment content tags for one product: setParams keeps the product id, and the build
 * passes it to getGoodsCommentContentTag. The id is not checked, so a null or empty id is sent as
 * it is.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetGoodsCommentContentTagLogic extends BaseCommonLogic {

    private String productID;

    public  void setParams(String ProductID) {
        productID = ProductID;
    }

    public GetGoodsCommentContentTagLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  CommonDataRepository commonDataRepository) {
        super(threadExecutor, postExecutionThread, commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mCommonDataRepository.getGoodsCommentContentTag(productID);
    }
}
