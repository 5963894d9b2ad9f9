/*
 * Submits a goods review for an order through the shop repository. setParams copies eight strings
 * into fields, and buildUseCaseObservable forwards them to goodsComment in the same order, so
 * setParams has to run first. Nothing is validated or converted here.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class GoodsCommentLogic extends BaseShopLogic {
    public GoodsCommentLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }
    String mGoodsId;
    //订单id
    String mOrderId;
    String mBabyAndDescriptionMatch;
    String mSellerShippingSpeed;
    String mLogisticsCompanyService;
    String mLogisticsPersonService;
    String content_tag;
    String pic;

    /**
     * Each parameter maps to one field by position. The four star parameters land in the fields
     * named for match, shipping speed, company service and person service, so reordering the
     * arguments here swaps the values sent without any error.
     */
    public void setParams(String goods_id,
                                     String order_id,
                                     String babtTo_std_star,
                                     String seller_send_star,
                                     String supp_star,
                                     String fw_star,
                                     String content_tag,
                                     String pic) {
        this.mGoodsId=goods_id;
        this.mOrderId=order_id;
        this.mBabyAndDescriptionMatch=babtTo_std_star;
        this.mSellerShippingSpeed=seller_send_star;
        this.mLogisticsCompanyService=supp_star;
        this.mLogisticsPersonService=fw_star;
        this.content_tag=content_tag;
        this.pic=pic;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.goodsComment(mGoodsId,mOrderId,mBabyAndDescriptionMatch,mSellerShippingSpeed,mLogisticsCompanyService,mLogisticsPersonService,content_tag,pic);
    }
}
