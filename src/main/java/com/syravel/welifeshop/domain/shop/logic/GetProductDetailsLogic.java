/*
 * Loads details for one product. The product id and goods type strings stored by setParams are
 * sent to getProductDetails.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GetProductDetailsLogic extends BaseShopLogic {

    private String mProductId;
    private String mGoodsType;

    public GetProductDetailsLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository shopDataRepository) {
        super(threadExecutor, postExecutionThread, shopDataRepository);
    }

    /**
     * Both values should be set before the observable is built. Either one left unset reaches the
     * repository as null.
     */
    public void setParams(String productId, String goodsType) {
        this.mProductId = productId;
        this.mGoodsType = goodsType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mDataRepository.getProductDetails(this.mProductId, this.mGoodsType);
    }
}
