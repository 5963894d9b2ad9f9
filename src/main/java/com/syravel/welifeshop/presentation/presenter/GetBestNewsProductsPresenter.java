/*
 * A small paging loop. getBestNewsProducts sends the running offset to the logic, and each page
 * that comes back moves that offset by its size, joins the shared list and is reported to the
 * view. setView must be called before the first request, because the subscriber reads mView and
 * mContext. Nothing here resets the offset or the list, so they keep growing for the life of the
 * presenter.
 */
package com.syravel.welifeshop.presentation.presenter;

import android.content.Context;

import com.syravel.welifeshop.data.shop.entity.BestNewsProductsEntity;
import com.syravel.welifeshop.domain.shop.logic.GetBestNewsProductsLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IGetBestNewsProductsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the newest products (the logic asks ten at a time) and hands the view every page
 * loaded so far in one list; getProducts returns that same list.
 */
public class GetBestNewsProductsPresenter {

    private final GetBestNewsProductsLogic mGetBestNewsProductsLogic;
    private IGetBestNewsProductsView mView;
    private Context mContext;

    /**
     * Offset of the next page, moved by the size of each page received: 0, then 10 after a
     * ten-item page, then 14 after a four-item page.
     */
    private int mStart = 0;
    private List<BestNewsProductsEntity> mProducts = new ArrayList<>();

    public GetBestNewsProductsPresenter(GetBestNewsProductsLogic getBestNewsProductsLogic) {
        mGetBestNewsProductsLogic = getBestNewsProductsLogic;
    }

    public void setView(IGetBestNewsProductsView view, Context context) {
        mView = view;
        mContext = context;
    }

    public List<BestNewsProductsEntity> getProducts() {
        return mProducts;
    }

    public void getBestNewsProducts() {
        // The logic takes the offset as a string, so the int is turned into text, for example 20
        // into "20".
        mGetBestNewsProductsLogic.setParams(mStart + "");
        mGetBestNewsProductsLogic.execute(new GetBestNewsProductsSubscriber(mContext));
    }

    private class GetBestNewsProductsSubscriber extends ShowLoadingSubscriber<List<BestNewsProductsEntity>> {

        public GetBestNewsProductsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            mView.getBestNewsProductsFiled(e.getMessage());
        }

        @Override
        public void onNext1(List<BestNewsProductsEntity> products) {
            // An empty page leaves mStart unchanged, so the next call asks for the same offset
            // again and the view gets the unchanged list.
            mStart += products.size();
            mProducts.addAll(products);
            mView.getBestNewsProductsSuccess(mProducts);
        }
    }
}
