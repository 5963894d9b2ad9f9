/*
 * Assembles the main page from child fragments inside a pull-to-refresh scroll container.
 * onCreateView inflates the page, wraps a content layout in a PullableScrollViewManager and adds
 * it to the page, then places the header and calls refs. refs builds a fresh carousel, news,
 * three-product, recommendation and entry fragment. Pulling down calls refs again and reports
 * completion at once. Pulling up goes through MoreM, which uses the recommendation fragment's
 * presenter to fetch six more items from that fragment's start offset and hands them back to it.
 * onHiddenChanged starts and stops the carousel as the page is shown or hidden.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.shop.model.ProductRecommendModel;
import com.syravel.welifeshop.external.view.pull.general.PullableScrollViewManager;
import com.syravel.welifeshop.presentation.presenter.shop.ProductRecommendPresenter;
import com.syravel.welifeshop.presentation.view.IProductRecommendFragmentView;

public class MainPageFragment extends BaseFragment {

    private MainHeadFragment mMainHeadFragment;
    private LoopViewFragment mLoopViewFragment;
    private MainNewsFragment mNewsFragment;
    private MainThreeProductFragment mMainThreeProductFragment;
    private ProductRecommendFragment mRecommendFragment;
    private EntryItemFragment mEntryItemFragment;
    private ViewGroup mContext;
    private PullableScrollViewManager mPullableScrollViewManager;

    public MainPageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mainpage, container, false);
        // Attaches the scrollable content before any child fragment is placed.
        getContextView(view, inflater);
        // Any exception while placing fragments is swallowed, and the page is returned without
        // those fragments.
        try {
            addMainHeadFragment();
            refs();
        } catch (Exception e) {
        }


        return view;
    }

    private void addMainHeadFragment() {
        // The field outlives the view, so the header is created and placed only once per instance,
        // even if onCreateView runs again.
        if (mMainHeadFragment == null) {
            mMainHeadFragment = new MainHeadFragment();
            replaceFragment(R.id.mp_head, mMainHeadFragment);
        }
    }

    private void addEntryItemFragment() {
        if (mEntryItemFragment == null) {
            mEntryItemFragment = new EntryItemFragment();
            replaceFragment(R.id.mp_layout_entry_item, mEntryItemFragment);
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the carousel while this page is hidden and restarts it when the page is shown
        // again.
        if (hidden) {
            mLoopViewFragment.stop();
        } else {
            mLoopViewFragment.start();
        }
    }

    private void getContextView(View view, LayoutInflater inflater) {
        // Inflated without a parent; the pull manager hosts it instead.
        View contextView = inflater.inflate(R.layout.fragment_mainpage_context, null);
        mPullableScrollViewManager = new PullableScrollViewManager(getActivity());
        mPullableScrollViewManager.addView(contextView);
        mPullableScrollViewManager.setPullListerner(new PullableScrollViewManager.onPullListener() {
            @Override public void ref() {
                refs();
                // Reports the refresh as done as soon as the new fragments are placed, not when
                // their data has loaded.
                mPullableScrollViewManager.completeRef(true);
            }

            @Override public void more() {
                MoreM moreM = new MoreM();
                moreM.more();
            }
        });
        mContext = (ViewGroup) view.findViewById(R.id.mp_layout_context);
        // The two -1 values are MATCH_PARENT, so the pullable view fills the container in both
        // directions.
        mContext.addView(mPullableScrollViewManager.getView(), -1, -1);
    }

    public void refs() {
        // On the first call there is nothing to remove. Later calls take out the previous
        // carousel, news, three-product and recommendation fragments before new ones go into the
        // same containers.
        if (mLoopViewFragment != null) {
            removeFragment();
        }
        mLoopViewFragment = new LoopViewFragment();
        mNewsFragment = new MainNewsFragment();
        mMainThreeProductFragment = new MainThreeProductFragment();
        mRecommendFragment = new ProductRecommendFragment();
        mEntryItemFragment = new EntryItemFragment();

        replaceFragment(R.id.mp_layout_loopview, mLoopViewFragment);
        replaceFragment(R.id.mp_layout_news, mNewsFragment);
        replaceFragment(R.id.mp_layout_three_product, mMainThreeProductFragment);
        replaceFragment(R.id.mp_layout_product_recommend, mRecommendFragment);
        replaceFragment(R.id.mp_layout_entry_item, mEntryItemFragment);
    }

    private void removeFragment() {
        removeFragment(mLoopViewFragment);
        removeFragment(mNewsFragment);
        removeFragment(mMainThreeProductFragment);
        removeFragment(mRecommendFragment);
    }

    /**
     * Acts as a temporary view for the recommendation presenter during a single load-more gesture,
     * and reports the outcome to the pull manager.
     */
    private class MoreM implements IProductRecommendFragmentView {

        public MoreM() {

        }

        public void more() {
            try {
                // Without a recommendation fragment or presenter there is nothing to load, so the
                // gesture is ended as failed.
                if (PresenterISNull()) {
                    mPullableScrollViewManager.completeMore(false);
                    return;
                }
                ProductRecommendPresenter mPresenter = mRecommendFragment.getProductRecommendPresenter();
                // Registers this MoreM as the view that receives the presenter's result.
                mPresenter.setView(this, getActivity());
                // Asks for six items starting at the offset the recommendation fragment reports.
                mPresenter.getProductRecommendList(mRecommendFragment.getStart(), 6);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean PresenterISNull() {
            if (mRecommendFragment == null) {
                return true;
            }
            ProductRecommendPresenter mPresenter = mRecommendFragment.getProductRecommendPresenter();
            if (mPresenter == null) {
                return true;
            }
            return false;
        }

        @Override
        public void getRecommendSuccess(ProductRecommendModel data) {
            // The gesture is completed before the size check, so an empty page still ends it; the
            // empty page then adds nothing to the list.
            mPullableScrollViewManager.completeMore(true);
            int size=data.productList.size();
            if(size==0)return;
            mRecommendFragment.loadMore(data);
        }

        @Override
        public void getRecommendFailed(String e) {
            // A failed request ends the load-more gesture as unsuccessful.
            mPullableScrollViewManager.completeMore(false);
        }

    }
}
