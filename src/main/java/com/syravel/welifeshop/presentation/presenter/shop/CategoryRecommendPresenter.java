/*
 * Loads the recommended categories through GetCategoryRecommendLogic and passes the list, or the
 * error message, to the fragment view. setView must run first, because it supplies the activity
 * that the loading subscriber is built with.
 */
package com.syravel.welifeshop.presentation.presenter.shop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.syravel.welifeshop.domain.shop.logic.GetCategoryRecommendLogic;
import com.syravel.welifeshop.domain.shop.model.CategoryRecommendModel;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.ICategoryRecommendFragmentView;

import java.util.List;

public class CategoryRecommendPresenter {
    private Activity mActivity;
    private ICategoryRecommendFragmentView mView;
    private final GetCategoryRecommendLogic mCategoryRecommendLogic;
    public CategoryRecommendPresenter(GetCategoryRecommendLogic GetCategoryRecommendLogic) {
        mCategoryRecommendLogic = GetCategoryRecommendLogic;
    }

    public void setView(ICategoryRecommendFragmentView view) {
        mView = view;
        // The view must be a support Fragment. Its activity is read once here, so setView needs to
        // run while the fragment is attached, or getActivity returns null.
        mActivity = ((Fragment)mView).getActivity();
    }
    public void getCategoryData() {
        // Each call creates a new subscriber that shows loading on the activity captured in
        // setView.
        mCategoryRecommendLogic.execute(new CategoryRecommendSubscriber(mActivity));
    }
    public void unSubscriber() {
        // Cancels through the logic's own unsubscribe.
        mCategoryRecommendLogic.unsubscribe();
    }
    private class CategoryRecommendSubscriber extends ShowLoadingSubscriber<List<CategoryRecommendModel>> {
        public CategoryRecommendSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {

        }

        @Override
        public void onError1(Throwable e) {
            // The view receives only the error's message, which may be null.
            mView.getCategoryFailed(e.getMessage());
        }

        @Override
        public void onNext1(List<CategoryRecommendModel> categoryRecommendListModel) {
            mView.getCategorySuccess(categoryRecommendListModel);
        }
    }


}
