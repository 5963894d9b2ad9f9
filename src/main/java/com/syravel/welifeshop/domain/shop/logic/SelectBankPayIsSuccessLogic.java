/*
 * Asks the shop repository whether payment for an order succeeded, sending the order string with a
 * type code chosen by the setters.
 */
package com.syravel.welifeshop.domain.shop.logic;

import android.text.TextUtils;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;

import rx.Observable;

public class SelectBankPayIsSuccessLogic extends BaseShopLogic {

    public SelectBankPayIsSuccessLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }
    private String mOrder;
    public void setParams(String order){
        mOrder=order;
    }

    //支付类型
    private String mType;
    /**
     * Fixes the type to "2". Without this call the type stays null and is filled in when the
     * request is built.
     */
    public void setParamsByWeiDian(){
        mType="2";
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // Once filled in, mType keeps its value on this instance, so later builds send the same
        // type.
        if(TextUtils.isEmpty(mType)) {
            mType="1";//银行卡支付
        }
        return mDataRepository.selectBankPayIsSuccess(mOrder,mType);
    }

}
