/*
 * Binds an order to a WeiChuangBao order id through the shop repository, with a signature over the
 * request fields. Each of the two setters stores the order id, the other order id and a request
 * time, fixes the order type and computes the signature at once. Because of this, the signature
 * matches the values later sent by buildUseCaseObservable.
 */
package com.syravel.welifeshop.domain.shop.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.shop.repository.ShopDataRepository;
import com.syravel.welifeshop.domain.util.Md5Tool;

import rx.Observable;

public class WeiChuangBaoOrderBindingLogic extends BaseShopLogic {
    public WeiChuangBaoOrderBindingLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ShopDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread, dataRepository);
    }

    //订单id
    private String mOrderid;
    //提交时间
    private String mReqtime;
    //威传宝的订单id
    private String mWcbordersid;
    //签名
    private String mSignmsg;
    //订单类型
    private String mOrdertype;
    //普通的
    public void setParamsNor(String orderid, String wcbordersid, String reqtime) {
        mOrderid = orderid;
        mWcbordersid = wcbordersid;
        mReqtime = reqtime;
        mOrdertype="9";
        mSignmsg=getSignmsg();
    }

    //订单类型为11的绑定
    public void setParamsWangWuWuLiang(String orderid, String wcbordersid, String reqtime) {
        mOrderid = orderid;
        mWcbordersid = wcbordersid;
        mReqtime = reqtime;
        mOrdertype="11";
        mSignmsg=getSignmsg();
    }
    /**
     * For order A, other id W and time T under setParamsNor, this builds
     * "ordersid=A&wcbordersid=W&reqtime=T&ordertype=9" and passes it to Md5Tool.md5. The key order
     * and names are part of the signed text, and a null field is appended as "null".
     */
    private String getSignmsg(){
        //签名
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("ordersid="+mOrderid);
        stringBuffer.append("&wcbordersid="+mWcbordersid);
        stringBuffer.append("&reqtime="+mReqtime);
        stringBuffer.append("&ordertype="+mOrdertype);
        return Md5Tool.md5(stringBuffer.toString());
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mDataRepository.weiChuangBaoOrderBinding(mOrderid, mWcbordersid, mReqtime, mSignmsg, mOrdertype);
    }
}
