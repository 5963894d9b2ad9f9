package com.syravel.welifeshop.external.view.pull.general;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * A pull-to-refresh scroll view around one content view: pulling down calls ref(), pulling up at
 * the end calls more(). Each pull stays in its loading state until completeRef or completeMore.
 * setIsRef and setIsMore switch either pull on or off.
 */
public class PullableScrollViewManager {

    private final PullToRefreshScrollView mScrollView;
    private onPullListener mListener;
    private boolean mIsRef = true;
    private boolean mIsMore = true;

    public PullableScrollViewManager(Activity activity) {
        mScrollView = new PullToRefreshScrollView(activity);
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mListener != null) {
                    mListener.ref();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mListener != null) {
                    mListener.more();
                }
            }
        });
    }

    public void addView(View content) {
        mScrollView.getRefreshableView().addView(content);
    }

    public View getView() {
        return mScrollView;
    }

    public void setPullListerner(onPullListener listener) {
        mListener = listener;
    }

    public void setIsRef(boolean isRef) {
        mIsRef = isRef;
        updateMode();
    }

    public void setIsMore(boolean isMore) {
        mIsMore = isMore;
        updateMode();
    }

    private void updateMode() {
        if (mIsRef) {
            mScrollView.setMode(mIsMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mScrollView.setMode(mIsMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        }
    }

    /** Ends the pull-down; success or failure ends it the same way. */
    public void completeRef(boolean isSuccess) {
        mScrollView.onRefreshComplete();
    }

    /** Ends the pull-up; success or failure ends it the same way. */
    public void completeMore(boolean isSuccess) {
        mScrollView.onRefreshComplete();
    }

    public interface onPullListener {
        void ref();

        void more();
    }
}
