/*
 * Loads paged product recommendations. Before each page request it runs a network check for
 * voucher mode, and only its callback issues the request. The request method and the result
 * subscriber share two fields, mCurrentStart and mIsMore. After a page whose start reaches the
 * reported total page count, later requests get an empty model at once. A request for start 1
 * lifts this again.
 */
package com.syravel.welifeshop.presentation.presenter.shop;

import android.app.Activity;
import android.content.Context;

import com.syravel.welifeshop.domain.shop.logic.GetProductRecommendLogic;
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.IProductRecommendFragmentView;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import moon.android.util.logging.Logger;

public class ProductRecommendPresenter {
    private static final String TAG_LOG = "ProductRecommendPresenter";
    private static final String ERROR_START = "数据异常";
    private Activity mContext;
    private IProductRecommendFragmentView mView;
    private final GetProductRecommendLogic mGetProductRecommendLogic;
    /**
     * Once set false, later calls return an empty model without a request until a call with
     * start 1 (the first page, as ProductRecommendFragment requests it) resets it.
     */
    private boolean mIsMore = true;
    /**
     * The start of the latest request; the subscriber reads it when a result arrives, so
     * overlapping requests compare against the most recent start.
     */
    private int mCurrentStart = 0;
    public ProductRecommendPresenter(GetProductRecommendLogic GetProductRecommendLogic) {
        mGetProductRecommendLogic = GetProductRecommendLogic;
    }

    public void setView(IProductRecommendFragmentView view, Context context) {
        mView = view;
        mContext = (Activity) context;
    }
    public void getProductRecommendList(final int start, final int limit) {

        // The page request runs only inside the callback passed to the voucher-mode check, not
        // directly from this method.
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                getProductRecommendListAfterChenkVoucher(start, limit);
            }
        });
    }

    private void getProductRecommendListAfterChenkVoucher(int start, int limit) {
        // mCurrentStart is set before the mIsMore test, so it also changes on calls that end up
        // returning the empty model.
        mCurrentStart = start;
        if (start == 1) {
            mIsMore = true;
        }
        if (!mIsMore ) {
            // Past the last page, the view receives a new empty model through the success path
            // rather than an error, and no request is made.
            mView.getRecommendSuccess(new ProductRecommendModel());
            return;
        }
        mGetProductRecommendLogic.setParams( start, limit);
        mGetProductRecommendLogic.execute(new ProductRecommendRefSubscriber(mContext));
    }


    public void unsubscribe() {
        mGetProductRecommendLogic.unsubscribe();
    }

    private class ProductRecommendRefSubscriber extends ShowLoadingSubscriber<ProductRecommendModel> {
        public ProductRecommendRefSubscriber(Context context) {

            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            mView.getRecommendFailed(e.getMessage());

        }

        @Override
        public void onNext1(ProductRecommendModel productRecommendModels) {
            try {
                // totalPage is parsed as an int. A null or non-numeric value throws, and the catch
                // turns it into a failure with ERROR_START. An exception from getRecommendSuccess
                // is handled the same way.
                int integer = Integer.valueOf(productRecommendModels.totalPage);
                Logger.debug(TAG_LOG,"当前页数"+integer);
                // For example, with start 3 and totalPage "3", 3 >= 3 sets mIsMore false but page
                // 3 is still delivered; a later call with start 4 then returns the empty model
                // without a request.
                if (mCurrentStart >= integer ) {
                    mIsMore = false;
                    Logger.debug(TAG_LOG,"已经没有数据1%s,数据2%s",mCurrentStart,integer);
                }
                mView.getRecommendSuccess(productRecommendModels);
            } catch (Exception e) {
                mView.getRecommendFailed(ERROR_START);
            }
        }
    }
}
