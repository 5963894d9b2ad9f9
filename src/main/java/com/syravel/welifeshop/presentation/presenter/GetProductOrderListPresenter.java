/*
 * Pages through product orders for one status. Each getProductOrder call asks the order logic for
 * the next window of mLimit entries starting at mStart. The subscriber appends the returned page
 * to a running list and hands the whole list to the view. The paging state (mStart, mIsMore and
 * the list) sits on the presenter and is shared with the subscriber, and initData resets it.
 * setParams must run before the first request, because the subscriber's context and the view
 * callbacks read those fields.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.order.entity.ProductOrderEntity;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderListLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetProductOrderListView;

import java.util.ArrayList;
import java.util.List;

public class GetProductOrderListPresenter {

    private final GetProductOrderListLogic mGetProductOrderListLogic;
    private IGetProductOrderListView mView;
    private Context mContext;

    /**
     * Page size sent with every request, and also the step by which mStart moves.
     */
    private int mLimit=8;
    private boolean mIsMore=true;
    private int mStart=0;
    private List<ProductOrderEntity> mProductOrderEntities=new ArrayList<>();

    public GetProductOrderListPresenter(GetProductOrderListLogic getProductOrderListLogic) {
        mGetProductOrderListLogic = getProductOrderListLogic;
    }
    public List<ProductOrderEntity> getOrder(){return mProductOrderEntities;}

    public void initData(){
        mIsMore=true;
        mStart=0;
        mProductOrderEntities=new ArrayList<>();
    }

    public void setParams(IGetProductOrderListView view,Context context){
        mView=view;
        mContext=context;
    }

    public void getProductOrder(String status){
        // Once an empty page has come back, no request is made; the view is just handed the list
        // it already has.
        if(mIsMore) {
            mGetProductOrderListLogic.setParams(status, mStart, mLimit);
            mGetProductOrderListLogic.execute(new GetProductOrderListSubscriber(mContext));
        }else {
            mView.getProductOrderListSuccess(mProductOrderEntities);
        }
    }

    private class GetProductOrderListSubscriber extends ShowLoadingSubscriber<List<ProductOrderEntity>>{


        public GetProductOrderListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            mView.getProductOrderListFailed(e.getMessage());
        }

        @Override
        public void onNext1(List<ProductOrderEntity> productOrderEntities) {
            // The offset moves on after every page, even an empty one; for example, pages at 0 and
            // 8 leave mStart at 16.
            mStart+=mLimit;
            // Only an empty page ends paging; a short page, such as 3 of 8, still allows another
            // request.
            if (productOrderEntities.size()==0){
                mIsMore=false;
            }
            mProductOrderEntities.addAll(productOrderEntities);
            mView.getProductOrderListSuccess(mProductOrderEntities);
        }
    }
}
