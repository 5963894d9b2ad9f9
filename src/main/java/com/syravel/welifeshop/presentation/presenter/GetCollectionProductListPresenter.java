/*
 * Keeps its paging state between calls: the offset, a page size of 10 and the list built so far.
 * getCollectionProduct sends the current offset and limit, and the subscriber moves the offset by
 * the rows received before it notifies the view. Call setView before any request, since the
 * subscriber uses mView and mContext. An error leaves the offset and the list unchanged, so a
 * retry asks for the same page.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetCollectionProductLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetCollectionProductListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the saved products. Every page is added to one list, which the view gets each
 * time, so an adapter built on it only needs notifying. initData starts over with a new list.
 */
public class GetCollectionProductListPresenter {

    private final GetCollectionProductLogic mGetCollectionProductLogic;
    private IGetCollectionProductListView mView;
    private Context mContext;

    private int mLimit = 10;
    private int mStart = 0;
    private List<CollectionProductEntity> mProducts = new ArrayList<>();

    public GetCollectionProductListPresenter(GetCollectionProductLogic getCollectionProductLogic) {
        mGetCollectionProductLogic = getCollectionProductLogic;
    }

    public void setView(IGetCollectionProductListView view, Context context) {
        mView = view;
        mContext = context;
    }

    public void initData() {
        mStart = 0;
        // A new list instead of clear(): the list the view got last keeps its rows, so an adapter
        // still holding it shows the old rows until it gets the new list from the next success
        // call.
        mProducts = new ArrayList<>();
    }

    public void getCollectionProduct() {
        mGetCollectionProductLogic.params(mStart, mLimit);
        mGetCollectionProductLogic.execute(new GetCollectionProductSubscriber(mContext));
    }

    private class GetCollectionProductSubscriber extends ShowLoadingSubscriber<List<CollectionProductEntity>> {

        public GetCollectionProductSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.GetCollectionProductListFailed(e.getMessage());
        }

        @Override
        public void onNext1(List<CollectionProductEntity> products) {
            // The offset moves by the rows actually returned, not by mLimit: a last page of 3 rows
            // after 20 sets it to 23.
            mStart += products.size();
            mProducts.addAll(products);
            mView.GetCollectionProductListSuccess(mProducts);
        }
    }
}
