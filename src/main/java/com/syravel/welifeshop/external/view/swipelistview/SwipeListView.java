package com.syravel.welifeshop.external.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways to show what lies under them (a delete button, say). A
 * row's front is its last child when the row is a ViewGroup with more than one child (the back
 * views come first), otherwise the row itself. Dragging it left opens it until offsetLeft of it
 * stays on screen (offsetRight for dragging right); let go past half way it snaps open, else
 * back. Only one row stays open: touching another row closes it. Like MyListView it is as tall as
 * all its rows, as it lies inside a cart shop row or a scrolling page.
 */
public class SwipeListView extends ListView {

    private final int mTouchSlop;
    private float mOffsetLeft;
    private float mOffsetRight;
    private long mAnimationTime = 200;

    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mSwiping;
    private View mFront;
    private View mOpened;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffsetLeft(float offsetLeft) {
        mOffsetLeft = offsetLeft;
    }

    public void setOffsetRight(float offsetRight) {
        mOffsetRight = offsetRight;
    }

    public void setAnimationTime(long animationTime) {
        mAnimationTime = animationTime;
    }

    /** Rows open by dragging only; a long press never opens them, so only false is supported. */
    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            return super.onTouchEvent(ev);
        }
        float open = ev.getX() - mDownX + mStartTranslation;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mFront.setTranslationX(Math.max(-openWidth(mOffsetLeft), Math.min(openWidth(mOffsetRight), open)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float x = mFront.getTranslationX();
                float target = 0;
                if (x < 0 && -x > openWidth(mOffsetLeft) / 2) {
                    target = -openWidth(mOffsetLeft);
                } else if (x > 0 && x > openWidth(mOffsetRight) / 2) {
                    target = openWidth(mOffsetRight);
                }
                slide(mFront, target);
                mOpened = target == 0 ? null : mFront;
                mSwiping = false;
                break;
        }
        return true;
    }

    /** Follows the touch; true once it has become a sideways drag of a row. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                mFront = position == INVALID_POSITION ? null : front(getChildAt(position - getFirstVisiblePosition()));
                if (mOpened != null && mOpened != mFront) {
                    slide(mOpened, 0);
                    mOpened = null;
                }
                mStartTranslation = mFront == null ? 0 : mFront.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (!mSwiping && mFront != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // The list stops scrolling and clicking this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
        }
        return mSwiping;
    }

    private static View front(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            return ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
        }
        return row;
    }

    private float openWidth(float offset) {
        return Math.max(0, getWidth() - offset);
    }

    private void slide(View front, float translationX) {
        front.animate().translationX(translationX).setDuration(mAnimationTime);
    }
}
