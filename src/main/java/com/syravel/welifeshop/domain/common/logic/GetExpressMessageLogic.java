/*
 * Fetches shipping information for an order through getExpressMessage, using a response type, the
 * order id and the order number. The only setter, setParamsByURLMode, fixes the type to "html" and
 * stores the two ids, so every request prepared through it asks for that form.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

public class GetExpressMessageLogic extends BaseCommonLogic {
   private String mRtype,mOrdersId,mOrderNo;

     public void setParamsByURLMode(String OrdersId,String OrderNo)
     {
         mRtype="html";//App h5网页显示
         mOrdersId=OrdersId;
         mOrderNo=OrderNo;
     }

    public GetExpressMessageLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  CommonDataRepository commonDataRepository){
        super(threadExecutor,postExecutionThread,commonDataRepository);
    }

    @Override
    protected Observable buildUseCaseObservable(){
        return mCommonDataRepository.getExpressMessage(mRtype,mOrdersId,mOrderNo);
    }
}
